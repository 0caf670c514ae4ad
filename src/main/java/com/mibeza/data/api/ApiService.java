package com.mibeza.data.api;

import com.mibeza.model.AuthCheckResponse;
import com.mibeza.model.CategoryDataResponse;
import com.mibeza.model.Categoryinfo;
import com.mibeza.model.ContinueWatchingResponse;
import com.mibeza.model.CountriesResponse;
import com.mibeza.model.GenericResponse;
import com.mibeza.model.HomeDataResponse;
import com.mibeza.model.LeftMenuAndTabHeaderResponse;
import com.mibeza.model.Live_FeedResponse;
import com.mibeza.model.PdfdataResponse;
import com.mibeza.model.RelatedDataResponse;
import com.mibeza.model.SearchDataResponse;
import com.mibeza.model.SendOtpResponse;
import com.mibeza.model.SeriesResponse;
import com.mibeza.model.TicketDataResponse;
import com.mibeza.model.TicketResponse;
import com.mibeza.model.Token;
import com.mibeza.model.TransactionHistoryResponse;
import com.mibeza.model.UserProfileDataResponse;
import com.mibeza.model.VerifyOtpResponse;
import com.mibeza.model.VideoInfoResponse;
import com.mibeza.model.ViewMoredata;
import com.mibeza.model.WatchHistory;
import com.mibeza.model.WatchlistDataResponse;
import com.mibeza.model.dummy.HashKeyResponse;
import com.mibeza.model.dummy.SubscriptionResponse;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.coroutines.Continuation;

import okhttp3.MultipartBody;

import retrofit2.Response;

/** Remote API operations exposed to the rest of the app. */
public interface ApiService {

     /**
      * Each method is a Kotlin suspend function seen from Java: it returns either the Response or
      * the coroutine-suspended marker, and the continuation receives the value later.
      */
     Object fetchUserProfile(Continuation<? super Response<UserProfileDataResponse>> continuation);

     Object fetchTicketHistory(Continuation<? super Response<TicketDataResponse>> continuation);

     /**
      * Map-based calls send every entry as a form field in insertion order; Retrofit rejects null
      * keys and values.
      */
     Object updateUserProfile(LinkedHashMap<String, String> queryParams,Continuation<? super Response<GenericResponse>> continuation);

     /**
      * Sent as a multipart request containing only this part.
      */
     Object uploadFile(MultipartBody.Part model,Continuation<? super Response<GenericResponse>> continuation);

     Object fetchSeriesSubData(LinkedHashMap<String, String> queryParams,Continuation<? super Response<SeriesResponse>> continuation);

     /**
      * Posts to the same "home" endpoint as fetchHome, with only the page number as a form field.
      */
     Object fetchHomePage(int page,Continuation<? super Response<HomeDataResponse>> continuation);

     Object fetchHome(LinkedHashMap<String, String> queryParams,Continuation<? super Response<HomeDataResponse>> continuation);

     /**
      * Two String arguments flank page, so swapped values still compile; keep the type first and
      * the id last.
      */
     Object fetchCategoryInfo(String image_type , int page,String category_id,Continuation<? super Response<Categoryinfo>> continuation);

     Object fetchCategoryViewMore(String category_type , int page,String category_id,Continuation<? super Response<ViewMoredata>> continuation);

     Object fetchVideoInfo(LinkedHashMap<String, String> queryParams,Continuation<? super Response<VideoInfoResponse>> continuation);

     Object fetchTransactionHistory(Continuation<? super Response<TransactionHistoryResponse>> continuation);

     Object fetchCategoryData(LinkedHashMap<String, String> queryParams,Continuation<? super Response<CategoryDataResponse>> continuation);

     Object search(LinkedHashMap<String, String> queryParams,Continuation<? super Response<SearchDataResponse>> continuation);

     Object fetchUserHistory(Continuation<? super Response<WatchHistory>> continuation);
     Object fetchWatchLater(Continuation<? super Response<WatchlistDataResponse>> continuation);
     Object fetchContinueWatching(Continuation<? super Response<ContinueWatchingResponse>> continuation);
     /**
      * The delete calls read only the "entryid" key from the map; any other entries are dropped.
      */
     Object deleteWatchLater(LinkedHashMap<String, String> queryParams,Continuation<? super Response<GenericResponse>> continuation);
     Object deleteUserHistory(LinkedHashMap<String, String> queryParams, Continuation<? super Response<GenericResponse>> continuation);
     Object deleteContinueWatching(LinkedHashMap<String, String> queryParams,Continuation<? super Response<GenericResponse>> continuation);
     Object logout(LinkedHashMap<String, String> queryParams,Continuation<? super Response<GenericResponse>> continuation);
     Object createTicket(LinkedHashMap<String, String> queryParams,Continuation<? super Response<TicketResponse>> continuation);
     Object checkAuth(LinkedHashMap<String, String> queryParams,Continuation<? super Response<AuthCheckResponse>> continuation);
     Object fetchPdfDownload(Continuation<? super Response<PdfdataResponse>> continuation);
     /**
      * submitOtpLogin and requestOtpLogin post to the same endpoint; only the map contents tell
      * the requests apart.
      */
     Object submitOtpLogin(LinkedHashMap<String, String> queryParams, Continuation<? super Response<GenericResponse>> continuation);
     /**
      * verifyOtp and sendSignupOtp share one endpoint but parse the reply into different types.
      */
     Object verifyOtp(LinkedHashMap<String, String> queryParams, Continuation<? super Response<VerifyOtpResponse>> continuation);
     Object sendSignupOtp(LinkedHashMap<String, String> queryParams, Continuation<? super Response<SendOtpResponse>> continuation);
     Object socialLogin(LinkedHashMap<String, String> queryParams,Continuation<? super Response<GenericResponse>> continuation);
     Object resetPassword(LinkedHashMap<String, String> queryParams,Continuation<? super Response<GenericResponse>> continuation);
     Object forgotPassword(LinkedHashMap<String, String> queryParams,Continuation<? super Response<GenericResponse>> continuation);
     Object requestOtpLogin(LinkedHashMap<String, String> queryParams,Continuation<? super Response<GenericResponse>> continuation);
     Object addWatchLater(LinkedHashMap<String, String> queryParams,Continuation<? super Response<GenericResponse>> continuation);
     Object updateContinueWatching(LinkedHashMap<String, String> queryParams, Continuation<? super Response<GenericResponse>> continuation);
     Object fetchLiveFeed(Continuation<? super Response<Live_FeedResponse>> continuation);
     Object fetchRegions(LinkedHashMap<String, String> queryParams, Continuation<? super Response<CountriesResponse>> continuation);
     Object fetchMenu(LinkedHashMap<String, String> queryParams,Continuation<? super Response<LeftMenuAndTabHeaderResponse>> continuation);
     Object fetchPlans(Continuation<? super Response<SubscriptionResponse>> continuation);
     Object fetchPayuHash(LinkedHashMap<String, String> queryParams,Continuation<? super Response<HashKeyResponse>> continuation);
     /**
      * This map is sent as the request body through the converter, not as form fields like the
      * other maps.
      */
     Object submitPayuResponse(Map<String,String> body,Continuation<? super Response<GenericResponse>> continuation);
     Object fetchRelatedVideos(LinkedHashMap<String, String> queryParams, Continuation<? super Response<RelatedDataResponse>> continuation);
     Object fetchToken(Continuation<? super Response<Token>> continuation);
}
