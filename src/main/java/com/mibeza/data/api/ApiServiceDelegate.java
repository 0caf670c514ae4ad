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

/** Forwards every ApiService call to the Retrofit service. */
public   final class ApiServiceDelegate implements ApiService {

    /**
     * This is the only collaborator; every method below forwards its call to it.
     */
    public final RetrofitApiService service;

    public ApiServiceDelegate(RetrofitApiService service) {
        this.service = service;
    }

    /** Method that fetches the countries list. */
    @Override
    public Object fetchRegions(LinkedHashMap<String, String> queryParams, Continuation<? super Response<CountriesResponse>> continuation) {
        // Countries come from a form POST to "region", with every map entry as a field.
        return service.fetchRegions(queryParams,continuation);
    }

    /** Fetch the user profile.  */
    @Override
    public Object fetchUserProfile(Continuation<? super Response<UserProfileDataResponse>> continuation) {
        // Return the callee's value unchanged: it may be the coroutine-suspended marker, and
        // wrapping or replacing it would break resumption.
        return service.fetchUserProfile(continuation);
    }

    /** Method that fetch the Ticket history. */
    @Override
    public Object fetchTicketHistory(Continuation<? super Response<TicketDataResponse>> continuation) {
        return service.fetchTicketHistory(continuation);
    }

    /** Method that will update the user profile. */
    @Override
    public Object updateUserProfile(LinkedHashMap<String, String> queryParams, Continuation<? super Response<GenericResponse>> continuation) {
        // Sent as a PUT form to "user-profile", the path that fetchUserProfile reads with GET.
        return service.updateUserProfile(queryParams,continuation);
    }

    /**Method that will upload a file part. */
    @Override
    public Object uploadFile(MultipartBody.Part model, Continuation<? super Response<GenericResponse>> continuation) {
        // Sent as a multipart POST containing only this part.
        return service.uploadFile(model,continuation);
    }

    /** Method that fetch the series data. */
    @Override
    public Object fetchSeriesSubData(LinkedHashMap<String, String> queryParams, Continuation<? super Response<SeriesResponse>> continuation) {
        return service.fetchSeriesSubData(queryParams,continuation);
    }

    /** Method that will Fetch the home Data. */
    @Override
    public Object fetchHomePage(int page, Continuation<? super Response<HomeDataResponse>> continuation) {
        // page goes out as the form field "page"; fetchHome reaches the same endpoint with an
        // arbitrary map.
        return service.fetchHomePage(page,continuation);
    }

    /** Method that will Fetch the home Data. */
    @Override
    public Object fetchHome(LinkedHashMap<String, String> queryParams, Continuation<? super Response<HomeDataResponse>> continuation) {
        return service.fetchHome(queryParams,continuation);
    }

    /** Method that will Fetch the category info. */
    @Override
    public Object fetchCategoryInfo(String image_type, int page, String category_id, Continuation<? super Response<Categoryinfo>> continuation) {
        // Sent as the form fields "image_type", "page" and "category_id".
        return service.fetchCategoryInfo(image_type,page,category_id,continuation);
    }

    /** Method that will Fetch data of ViewMore. */
    @Override
    public Object fetchCategoryViewMore(String category_type, int page, String category_id,Continuation<? super Response<ViewMoredata>> continuation) {
        // category_id goes out under the field name "categoryid", unlike the "category_id" in
        // fetchCategoryInfo; the same "category-data" endpoint also serves fetchCategoryData.
        return service.fetchCategoryViewMore(category_type,page,category_id,continuation);
    }

    /** Method that will Fetch the video info. */
    @Override
    public Object fetchVideoInfo(LinkedHashMap<String, String> queryParams, Continuation<? super Response<VideoInfoResponse>> continuation) {
        return service.fetchVideoInfo(queryParams,continuation);
    }

    /** Method that will Fetch data for Transaction list. */
    @Override
    public Object fetchTransactionHistory(Continuation<? super Response<TransactionHistoryResponse>> continuation) {
        return service.fetchTransactionHistory(continuation);
    }

    /** Method that will Fetch data for category list. */
    @Override
    public Object fetchCategoryData(LinkedHashMap<String, String> queryParams, Continuation<? super Response<CategoryDataResponse>> continuation) {
        return service.fetchCategoryData(queryParams,continuation);
    }

    /** Method that will Fetch data for search list. */
    @Override
    public Object search(LinkedHashMap<String, String> queryParams, Continuation<? super Response<SearchDataResponse>> continuation) {
        return service.search(queryParams,continuation);
    }
    /** Method that will Fetch data for User History endpoint. */
    @Override
    public Object fetchUserHistory(Continuation<? super Response<WatchHistory>> continuation) {
        return service.fetchUserHistory(continuation);
    }
    /** Method that will Fetch data for the watchlater list. */
    @Override
    public Object fetchWatchLater(Continuation<? super Response<WatchlistDataResponse>> continuation) {
        return service.fetchWatchLater(continuation);
    }

    /** Method that will Fetch the continue watching list. */
    @Override
    public Object fetchContinueWatching(Continuation<? super Response<ContinueWatchingResponse>> continuation) {
        return service.fetchContinueWatching(continuation);
    }

    /** Method that will Delete watch later item. */
    @Override
    public Object deleteWatchLater(LinkedHashMap<String, String> queryParams, Continuation<? super Response<GenericResponse>> continuation) {
        // Only "entryid" is read and sent as a query parameter; if the key is absent, get returns
        // null and Retrofit omits the parameter.
        return service.deleteWatchLater(queryParams.get("entryid"),continuation);
    }

    /** Method that will Delete  User History item. */
    @Override
    public Object deleteUserHistory(LinkedHashMap<String, String> queryParams, Continuation<? super Response<GenericResponse>> continuation) {
        // Same "entryid" rule as deleteWatchLater; any other keys in the map are ignored.
        return service.deleteUserHistory(queryParams.get("entryid"),continuation);
    }

    /** Method that will Delete the continue watching item. */
    @Override
    public Object deleteContinueWatching(LinkedHashMap<String, String> queryParams, Continuation<? super Response<GenericResponse>> continuation) {
        // Same "entryid" rule; this DELETE shares its path with the POST in
        // updateContinueWatching.
        return service.deleteContinueWatching(queryParams.get("entryid"),continuation);
    }

    /** Method that will Logout the session. */
    @Override
    public Object logout(LinkedHashMap<String, String> queryParams,Continuation<? super Response<GenericResponse>> continuation) {
        return service.logout(queryParams,continuation);
    }

    /** Method that will create Ticket. */
    @Override
    public Object createTicket(LinkedHashMap<String, String> queryParams, Continuation<? super Response<TicketResponse>> continuation) {
        return service.createTicket(queryParams,continuation);
    }

    /** Method that will check the current authentication. */
    @Override
    public Object checkAuth(LinkedHashMap<String, String> queryParams, Continuation<? super Response<AuthCheckResponse>> continuation) {
        return service.checkAuth(queryParams,continuation);
    }

    /** Fetch Pdf data.  */
    @Override
    public Object fetchPdfDownload(Continuation<? super Response<PdfdataResponse>> continuation) {
        return service.fetchPdfDownload(continuation);
    }

    /** Post to the OTP login endpoint.  */
    @Override
    public Object requestOtpLogin(LinkedHashMap<String, String> queryParams, Continuation<? super Response<GenericResponse>> continuation) {
        // Same "otp-login" endpoint as submitOtpLogin; only the map contents differ.
        return service.requestOtpLogin(queryParams,continuation);
    }

    /** Post to the signup login endpoint for an OTP.  */
    @Override
    public Object sendSignupOtp(LinkedHashMap<String, String> queryParams, Continuation<? super Response<SendOtpResponse>> continuation) {
        // Same "signup-login" endpoint as verifyOtp, but the reply is parsed as SendOtpResponse.
        return service.sendSignupOtp(queryParams,continuation);
    }

    /**Submit Otp. */
    @Override
    public Object submitOtpLogin(LinkedHashMap<String, String> queryParams,Continuation<? super Response<GenericResponse>> continuation) {
        // Identical request to requestOtpLogin apart from the map passed in.
        return service.submitOtpLogin(queryParams,continuation);
    }

    /** Submit the Otp and signup. */
    @Override
    public Object verifyOtp(LinkedHashMap<String, String> queryParams,Continuation<? super Response<VerifyOtpResponse>> continuation) {
        // Same endpoint as sendSignupOtp; the reply is parsed as VerifyOtpResponse.
        return service.verifyOtp(queryParams,continuation);
    }


    /** Post request to send data to social login end point. */
    @Override
    public Object socialLogin(LinkedHashMap<String, String> queryParams,Continuation<? super Response<GenericResponse>> continuation) {
        // The path carries a v2 prefix and is resolved relative to the Retrofit base URL.
        return service.socialLogin(queryParams,continuation);
    }

    /**Method that will reset a new password.*/
    @Override
    public Object resetPassword(LinkedHashMap<String, String> queryParams,Continuation<? super Response<GenericResponse>> continuation) {
        return service.resetPassword(queryParams,continuation);
    }

    /** Method that will post a forgot password request.*/
    @Override
    public Object forgotPassword(LinkedHashMap<String, String> queryParams,Continuation<? super Response<GenericResponse>> continuation) {
        return service.forgotPassword(queryParams,continuation);
    }

    /** Method that will add the video to watch later list. */
    @Override
    public Object addWatchLater(LinkedHashMap<String, String> queryParams,Continuation<? super Response<GenericResponse>> continuation) {
        // Form POST to "watch-later"; removal uses a DELETE on the same path with an entryid
        // query.
        return service.addWatchLater(queryParams,continuation);
    }

    /** Method that will update the continue watching entry. */
    @Override
    public Object updateContinueWatching(LinkedHashMap<String, String> queryParams, Continuation<? super Response<GenericResponse>> continuation) {
        // Form POST to "continue-watching"; the GET and DELETE on that path are
        // fetchContinueWatching and deleteContinueWatching.
        return service.updateContinueWatching(queryParams,continuation);
    }

    /** Method that will get data for live feed api. */
    @Override
    public Object fetchLiveFeed(Continuation<? super Response<Live_FeedResponse>> continuation) {
        return service.fetchLiveFeed(continuation);
    }

    /** Fetch response for left menu and tab header. */
    @Override
    public Object fetchMenu(LinkedHashMap<String, String> queryParams,Continuation<? super Response<LeftMenuAndTabHeaderResponse>> continuation) {
        return service.fetchMenu(queryParams,continuation);
    }

    /** Method that will get the subscription data. */
    @Override
    public Object fetchPlans(Continuation<? super Response<SubscriptionResponse>> continuation) {
        return service.fetchPlans(continuation);
    }

    /** Post request to the Payment API to get the Hash key.  */
    @Override
    public Object fetchPayuHash(LinkedHashMap<String, String> queryParams, Continuation<? super Response<HashKeyResponse>> continuation) {
        return service.fetchPayuHash(queryParams,continuation);
    }

    /** Post request to the Payu response endpoint.  */
    @Override
    public Object submitPayuResponse(Map<String, String> body, Continuation<? super Response<GenericResponse>> continuation) {
        // The raw cast is needed because the Retrofit method takes
        // Continuation<Response<GenericResponse>> without a wildcard; the ? super bound already
        // ensures this continuation accepts that response.
        return service.submitPayuResponse(body,(Continuation) continuation);
    }

    /** get the related videos. */
    @Override
    public Object fetchRelatedVideos(LinkedHashMap<String, String> queryParams, Continuation<? super Response<RelatedDataResponse>> continuation) {
        return service.fetchRelatedVideos(queryParams,continuation);
    }

    /** Get the authentication token. */
    @Override
    public Object fetchToken(Continuation<? super Response<Token>> continuation) {
        // The token endpoint is v2/gettoken, fetched with GET and no parameters.
        return service.fetchToken(continuation);
    }
}
