/*
 * Backs the player screen with LiveData streams that each carry a Resource status of LOADING,
 * SUCCESS or ERROR. addToContinueWatching runs its own request in viewModelScope and posts to
 * genericLiveData; the value comes from the API result, a parsed error body or a thrown exception.
 * The suspend loaders hand work to helper objects that are built with this view model and invoked
 * at once, so callers must run them from a coroutine. Per their docs, the results land on the
 * matching LiveData fields.
 */
package com.mibeza.exoplayer

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mibeza.data.repository.ApiHolder
import com.mibeza.data.repository.PreferenceStore
import com.mibeza.model.AddToContinueWatchingRequest
import com.mibeza.model.GenericResponse
import com.mibeza.model.RelatedDataResponse
import com.mibeza.model.VideoInfoResponse
import com.mibeza.utils.NetworkConnectivityChecker
import com.mibeza.utils.Resource
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException

class ExoplayerViewModel(
    val repository: ApiHolder,
    val networkMonitor: NetworkConnectivityChecker,
    val sessionStore: PreferenceStore
) : ViewModel() {

    val videoInfoLiveData = MutableLiveData<Resource<VideoInfoResponse>>()
    val messageLiveData = MutableLiveData<Resource<String>>()
    val relatedDataLiveData = MutableLiveData<Resource<RelatedDataResponse>>()
    val genericLiveData = MutableLiveData<Resource<GenericResponse>>()
    val watchlistLiveData = MutableLiveData<Resource<GenericResponse>>()

    /**
     * Connectivity is checked before LOADING is posted, so an offline call posts only the fixed
     * ERROR message.
     */
    fun addToContinueWatching(videoId: String, timeDuration: String) {
        viewModelScope.launch {
            if (networkMonitor.isNetworkAvailable()) {
                genericLiveData.postValue(Resource("LOADING", null, null))
                sessionStore.getValue("SESSION_INSTALLATION_ID")
                val requesteModel = AddToContinueWatchingRequest(videoId, timeDuration)
                val requestMap = requesteModel.generateAddToContinueWatchingRequestMap()

                try {
                val result = repository.api.updateContinueWatching(requestMap)
                if (result.isSuccessful) {
                    genericLiveData.postValue(Resource("SUCCESS", result.body(), null))
                } else {
                    // If the error body is absent, nothing is posted after the LOADING value that
                    // was already sent.
                    val errorString = result.errorBody()?.string()
                    if (errorString != null) {
                        // Malformed JSON throws JSONException here, and the catch below posts it
                        // as ERROR.
                        val jsonObj = JSONObject(errorString)
                        // the server may send its message under "error" instead of "data"
                        if (jsonObj.has("error")) {
                            jsonObj.put("data", jsonObj.get("error"))
                        }
                        // get throws JSONException for a missing key, and the String casts throw
                        // ClassCastException for other types; both end as ERROR with the exception
                        // message.
                        val errorResponse = GenericResponse(
                            data = jsonObj.get("data") as String,
                            response = jsonObj.get("response") as String,
                            status = jsonObj.get("status") as String
                        )
                        // Observers read the server text from message, since an ERROR carries no
                        // data.
                        genericLiveData.postValue(Resource("ERROR", null, errorResponse.data))
                    }
                }
                } catch (e: IOException) {
                    // Network failures from the call, or from reading the error body, surface as
                    // ERROR with the exception message.
                    genericLiveData.postValue(Resource("ERROR", null, e.message))
                } catch (e: JSONException) {
                    genericLiveData.postValue(Resource("ERROR", null, e.message))
                } catch (e: ClassCastException) {
                    genericLiveData.postValue(Resource("ERROR", null, e.message))
                }
            } else {
                genericLiveData.postValue(Resource("ERROR", null, "You are not connected to the internet"))
            }
        }
    }

    /** Posts video-info to videoInfoLiveData (VideoInfoCoroutine). */
    suspend fun loadVideoInfo(entryId: String, categoryId: String, screenCheck: String) {
        // The helper is built with this view model and invoked immediately, so it runs in the
        // caller's coroutine.
        VideoInfoCoroutine(this, entryId, categoryId, screenCheck)()
    }

    /** Posts the entry's message from video-info to messageLiveData (the premium recheck). */
    suspend fun loadVideoInfoMessage(entryId: String, categoryId: String, screenCheck: String) {
        VideoInfoUpdatedCoroutine(this, entryId, categoryId, screenCheck)()
    }

    /** Posts related-video to relatedDataLiveData. */
    suspend fun fetchRelatedVideos(entryId: String) {
        RelatedVideoCoroutine(this, entryId)()
    }

    /** Posts watch-later to watchlistLiveData. */
    suspend fun addToWatchList(entryId: String) {
        AddToWatchListCoroutine(this, entryId)()
    }

}
