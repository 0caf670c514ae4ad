/*
 * Declares the app's remote operations as suspend functions, each resolving to a retrofit2
 * Response around one model type, so a caller gets the status code and, for a successful reply,
 * the parsed body from the same object. Most calls that need input take a LinkedHashMap of string
 * parameters, which keeps entries in the order the caller inserted them. A few take plain
 * arguments, a multipart part or a Map instead. Read and write operations for the same list come
 * in groups, such as fetchWatchLater with addWatchLater and deleteWatchLater.
 */
package com.mibeza.data.api

import com.mibeza.model.AuthCheckResponse
import com.mibeza.model.CategoryDataResponse
import com.mibeza.model.Categoryinfo
import com.mibeza.model.ContinueWatchingResponse
import com.mibeza.model.CountriesResponse
import com.mibeza.model.GenericResponse
import com.mibeza.model.HomeDataResponse
import com.mibeza.model.LeftMenuAndTabHeaderResponse
import com.mibeza.model.Live_FeedResponse
import com.mibeza.model.PdfdataResponse
import com.mibeza.model.RelatedDataResponse
import com.mibeza.model.SearchDataResponse
import com.mibeza.model.SendOtpResponse
import com.mibeza.model.SeriesResponse
import com.mibeza.model.TicketDataResponse
import com.mibeza.model.TicketResponse
import com.mibeza.model.Token
import com.mibeza.model.TransactionHistoryResponse
import com.mibeza.model.UserProfileDataResponse
import com.mibeza.model.VerifyOtpResponse
import com.mibeza.model.VideoInfoResponse
import com.mibeza.model.ViewMoredata
import com.mibeza.model.WatchHistory
import com.mibeza.model.WatchlistDataResponse
import com.mibeza.model.dummy.HashKeyResponse
import com.mibeza.model.dummy.SubscriptionResponse

import java.util.LinkedHashMap

import okhttp3.MultipartBody

import retrofit2.Response

/** Remote API operations exposed to the rest of the app. */
interface ApiService {

     /**
      * Each method is a Kotlin suspend function: seen from Java it takes a trailing Continuation
      * and returns either the Response or the coroutine-suspended marker.
      */
     suspend fun fetchUserProfile(): Response<UserProfileDataResponse>

     suspend fun fetchTicketHistory(): Response<TicketDataResponse>

     /**
      * Profile changes go in as string pairs, while a file goes through uploadFile; both return
      * GenericResponse.
      */
     suspend fun updateUserProfile(queryParams: LinkedHashMap<String, String>): Response<GenericResponse>

     /**
      * Takes one MultipartBody.Part that the caller has already built with its form name and body.
      */
     suspend fun uploadFile(model: MultipartBody.Part): Response<GenericResponse>

     suspend fun fetchSeriesSubData(queryParams: LinkedHashMap<String, String>): Response<SeriesResponse>

     /**
      * Page-number form of the home request; fetchHome returns the same HomeDataResponse from a
      * parameter map instead.
      */
     suspend fun fetchHomePage(page: Int): Response<HomeDataResponse>

     suspend fun fetchHome(queryParams: LinkedHashMap<String, String>): Response<HomeDataResponse>

     /**
      * Takes its three values as separate arguments; fetchCategoryViewMore has the same shape but
      * returns ViewMoredata.
      */
     suspend fun fetchCategoryInfo(image_type: String, page: Int, category_id: String): Response<Categoryinfo>

     suspend fun fetchCategoryViewMore(category_type: String, page: Int, category_id: String): Response<ViewMoredata>

     suspend fun fetchVideoInfo(queryParams: LinkedHashMap<String, String>): Response<VideoInfoResponse>

     suspend fun fetchTransactionHistory(): Response<TransactionHistoryResponse>

     suspend fun fetchCategoryData(queryParams: LinkedHashMap<String, String>): Response<CategoryDataResponse>

     suspend fun search(queryParams: LinkedHashMap<String, String>): Response<SearchDataResponse>

     /**
      * These three fetches take no arguments; each has a delete counterpart below that takes a
      * parameter map and returns GenericResponse.
      */
     suspend fun fetchUserHistory(): Response<WatchHistory>
     suspend fun fetchWatchLater(): Response<WatchlistDataResponse>
     suspend fun fetchContinueWatching(): Response<ContinueWatchingResponse>
     suspend fun deleteWatchLater(queryParams: LinkedHashMap<String, String>): Response<GenericResponse>
     suspend fun deleteUserHistory(queryParams: LinkedHashMap<String, String>): Response<GenericResponse>
     suspend fun deleteContinueWatching(queryParams: LinkedHashMap<String, String>): Response<GenericResponse>
     suspend fun logout(queryParams: LinkedHashMap<String, String>): Response<GenericResponse>
     suspend fun createTicket(queryParams: LinkedHashMap<String, String>): Response<TicketResponse>
     suspend fun checkAuth(queryParams: LinkedHashMap<String, String>): Response<AuthCheckResponse>
     suspend fun fetchPdfDownload(): Response<PdfdataResponse>
     /**
      * Of the OTP calls, only verifyOtp and sendSignupOtp return their own response types;
      * requestOtpLogin and submitOtpLogin return GenericResponse.
      */
     suspend fun submitOtpLogin(queryParams: LinkedHashMap<String, String>): Response<GenericResponse>
     suspend fun verifyOtp(queryParams: LinkedHashMap<String, String>): Response<VerifyOtpResponse>
     suspend fun sendSignupOtp(queryParams: LinkedHashMap<String, String>): Response<SendOtpResponse>
     suspend fun socialLogin(queryParams: LinkedHashMap<String, String>): Response<GenericResponse>
     suspend fun resetPassword(queryParams: LinkedHashMap<String, String>): Response<GenericResponse>
     suspend fun forgotPassword(queryParams: LinkedHashMap<String, String>): Response<GenericResponse>
     suspend fun requestOtpLogin(queryParams: LinkedHashMap<String, String>): Response<GenericResponse>
     suspend fun addWatchLater(queryParams: LinkedHashMap<String, String>): Response<GenericResponse>
     suspend fun updateContinueWatching(queryParams: LinkedHashMap<String, String>): Response<GenericResponse>
     suspend fun fetchLiveFeed(): Response<Live_FeedResponse>
     suspend fun fetchRegions(queryParams: LinkedHashMap<String, String>): Response<CountriesResponse>
     suspend fun fetchMenu(queryParams: LinkedHashMap<String, String>): Response<LeftMenuAndTabHeaderResponse>
     suspend fun fetchPlans(): Response<SubscriptionResponse>
     suspend fun fetchPayuHash(queryParams: LinkedHashMap<String, String>): Response<HashKeyResponse>
     /**
      * Unlike the other map-taking calls, this one accepts any read-only Map, so the order of its
      * entries depends on the Map the caller passes.
      */
     suspend fun submitPayuResponse(body: Map<String, String>): Response<GenericResponse>
     suspend fun fetchRelatedVideos(queryParams: LinkedHashMap<String, String>): Response<RelatedDataResponse>
     /**
      * Takes no input and returns a Token model.
      */
     suspend fun fetchToken(): Response<Token>
}
