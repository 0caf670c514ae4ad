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
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Query;

/** Retrofit endpoints, declared as suspend-style methods taking a Continuation. */
public interface RetrofitApiService {

    /**Fetch the Region.  */
    @FormUrlEncoded
    @POST("region")
    Object fetchRegions(@FieldMap LinkedHashMap<String, String> queryParams, Continuation<? super Response<CountriesResponse>> continuation);


    /**Fetch the User Profile.  */
    @GET("user-profile")
    Object fetchUserProfile(Continuation<? super Response<UserProfileDataResponse>> continuation);

    /**Fetch the Ticket History.  */
    @GET("ticket-history")
    Object fetchTicketHistory(Continuation<? super Response<TicketDataResponse>> continuation);

    /**Update Profile.*/
    @FormUrlEncoded
    @PUT(value = "user-profile")
    Object updateUserProfile(@FieldMap LinkedHashMap<String, String> queryParams, Continuation<? super Response<GenericResponse>> continuation);

    /**Post the file to server. */
    @Multipart
    @POST(value = "upload")
    Object uploadFile(@Part MultipartBody.Part model, Continuation<? super Response<GenericResponse>> continuation);

    /** Fetch series Details. */
    @FormUrlEncoded
    @POST(value = "series-sub-data")
    Object fetchSeriesSubData(@FieldMap LinkedHashMap<String, String> queryParams, Continuation<? super Response<SeriesResponse>> continuation);

    /** Fetch the Home Data. */
    @FormUrlEncoded
    @POST("home")
    Object fetchHomePage(@Field("page") int page, Continuation<? super Response<HomeDataResponse>> continuation);

    /** Fetch the Home Data. */
    @FormUrlEncoded
    @POST("home")
    Object fetchHome(@FieldMap LinkedHashMap<String,String> queryParams, Continuation<? super Response<HomeDataResponse>> continuation);

    /** Fetch Category Info. */
    @FormUrlEncoded
    @POST("category-info")
    Object fetchCategoryInfo(@Field("image_type") String image_type , @Field("page") int page, @Field("category_id") String category_id, Continuation<? super Response<Categoryinfo>> continuation);

    /** Fetch View More . */
    @FormUrlEncoded
    @POST("category-data")
    Object fetchCategoryViewMore(@Field("category_type") String category_type , @Field("page") int page, @Field("categoryid") String category_id,Continuation<? super Response<ViewMoredata>> continuation);

    /** Fetch video info . */
    @FormUrlEncoded
    @POST("video-info")
    Object fetchVideoInfo( @FieldMap LinkedHashMap<String,String> queryParams,Continuation<? super Response<VideoInfoResponse>> continuation);

    /** Fetch Transaction History . */
    @GET("transaction-history")
    Object fetchTransactionHistory(Continuation<? super Response<TransactionHistoryResponse>> continuation);

    /** Category data . */
    @FormUrlEncoded
    @POST("category-data")
    Object fetchCategoryData(@FieldMap LinkedHashMap<String,String> queryParams,Continuation<? super Response<CategoryDataResponse>> continuation);

    /** search . */
    @FormUrlEncoded
    @POST("search")
    Object search(@FieldMap LinkedHashMap<String,String> queryParams,Continuation<? super Response<SearchDataResponse>> continuation);

    /** Fetch User History. */
    @GET("user-history")
    Object fetchUserHistory(Continuation<? super Response<WatchHistory>> continuation);
    /** Fetch Watch later list. */
    @GET("watch-later")
    Object fetchWatchLater(Continuation<? super Response<WatchlistDataResponse>> continuation);

    /** Fetch continue watching video list . */
    @GET("continue-watching")
    Object fetchContinueWatching(Continuation<? super Response<ContinueWatchingResponse>> continuation);

    /** Delete Watch later item. */
    @DELETE("watch-later")
    Object deleteWatchLater(@Query("entryid") String entryid, Continuation<? super Response<GenericResponse>> continuation);

    /** Delete history item. */
    @DELETE("user-history")
    Object deleteUserHistory(@Query("entryid") String entryid, Continuation<? super Response<GenericResponse>> continuation);

    /** Delete continue watching item. */
    @DELETE("continue-watching")
    Object deleteContinueWatching(@Query("entryid") String entryid, Continuation<? super Response<GenericResponse>> continuation);

    /** Logout the user. */
    @FormUrlEncoded
    @POST("logout")
    Object logout(@FieldMap LinkedHashMap<String, String> queryParams, Continuation<? super Response<GenericResponse>> continuation);

    /** Create ticket. */
    @FormUrlEncoded
    @POST("ticket")
    Object createTicket(@FieldMap LinkedHashMap<String, String> queryParams, Continuation<? super Response<TicketResponse>> continuation);

    /** Check Auth. */
    @FormUrlEncoded
    @POST("auth-check")
    Object checkAuth(@FieldMap LinkedHashMap<String, String> queryParams, Continuation<? super Response<AuthCheckResponse>> continuation);

    /** Fetch Pdf data. */
    @GET("pdf-download")
    Object fetchPdfDownload(Continuation<? super Response<PdfdataResponse>> continuation);
    /** Post to the OTP login endpoint.  */
    @FormUrlEncoded
    @POST("otp-login")
    Object requestOtpLogin(@FieldMap LinkedHashMap<String, String> queryParams, Continuation<? super Response<GenericResponse>> continuation);
    /** Post to the signup login endpoint for an OTP.  */
    @FormUrlEncoded
    @POST(value ="signup-login")
    Object sendSignupOtp(@FieldMap LinkedHashMap<String, String> queryParams, Continuation<? super Response<SendOtpResponse>> continuation);
    /** Submit the Otp.  */
    @FormUrlEncoded
    @POST("otp-login")
    Object submitOtpLogin(@FieldMap LinkedHashMap<String, String> queryParams, Continuation<? super Response<GenericResponse>> continuation);
    /** Submit the Otp and signup. */
    @FormUrlEncoded
    @POST("signup-login")
    Object verifyOtp(@FieldMap LinkedHashMap<String, String> queryParams, Continuation<? super Response<VerifyOtpResponse>> continuation);
    /**Post Request to SocialLogin. */
    @FormUrlEncoded
    @POST("v2/social-login")
    Object socialLogin(@FieldMap LinkedHashMap<String, String> queryParams, Continuation<? super Response<GenericResponse>> continuation);
    /**Submit the reset Password. */
    @FormUrlEncoded
    @POST("v1/reset-password")
    Object resetPassword(@FieldMap LinkedHashMap<String, String> queryParams, Continuation<? super Response< GenericResponse>> continuation);

    /**Submit a forgot password request. */
    @FormUrlEncoded
    @POST("v1/forgot-password")
    Object forgotPassword(@FieldMap LinkedHashMap<String, String> queryParams, Continuation<? super Response< GenericResponse>> continuation);

    /** Add the Video to watch List.*/
    @FormUrlEncoded
    @POST("watch-later")
    Object addWatchLater(@FieldMap LinkedHashMap<String, String> queryParams, Continuation<? super Response< GenericResponse>> continuation);
    /**Update continue watching
     * @param queryParams */
    @FormUrlEncoded
    @POST("continue-watching")
    Object updateContinueWatching(@FieldMap LinkedHashMap<String, String> queryParams, Continuation<? super Response<GenericResponse>> continuation);
    /**Fetch the live feed */
    @GET("live-feed")
    Object fetchLiveFeed( Continuation<? super Response< Live_FeedResponse>> continuation);

    /** API call for menu left and tab header */
    @FormUrlEncoded
    @POST("menu")
    Object fetchMenu(@FieldMap LinkedHashMap<String, String> queryParams , Continuation<? super Response< LeftMenuAndTabHeaderResponse>> continuation);

    /** API call for plans and details */
    @GET("plans-detail")
    Object fetchPlans( Continuation<? super Response< SubscriptionResponse>> continuation);

    /** Post request to the Payment API to get the Hash key.  */
    @FormUrlEncoded
    @POST("payu-hash-api")
    Object fetchPayuHash(@FieldMap LinkedHashMap<String, String> queryParams , Continuation<? super Response<HashKeyResponse>> continuation);

    /** Post request to the Payu response endpoint.  */
    @POST("payu-response")
    Object submitPayuResponse(@Body Map<String,String> body , Continuation<Response<GenericResponse>> continuation);

    /** get the related videos. */
    @FormUrlEncoded
    @POST("related-video")
    Object fetchRelatedVideos(@FieldMap LinkedHashMap<String, String> queryParams , Continuation<? super Response<RelatedDataResponse>> continuation);

    /** Get the authentication token. */
    @GET("v2/gettoken")
    Object fetchToken(Continuation<? super Response<Token>> continuation);

}
