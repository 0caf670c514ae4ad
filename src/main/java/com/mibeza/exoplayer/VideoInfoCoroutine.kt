/*
 * Requests information about one video and reports the outcome on videoInfoLiveData. The request
 * is built from the video id, URL and media type, plus the installation id read from the session
 * store. When offline, a fixed ERROR is sent and no request is made; otherwise LOADING comes
 * before the call. A thrown IOException sends ERROR with its message. A successful response passes
 * its whole body on as SUCCESS. A failed one posts a Resource whose data is the error body decoded
 * by Moshi.
 */
package com.mibeza.exoplayer

import com.mibeza.model.VideoInfoRequest
import com.mibeza.model.VideoInfoResponse
import com.mibeza.utils.Resource
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.io.IOException

class VideoInfoCoroutine(
    private val viewModel: ExoplayerViewModel,
    private val videoId: String,
    private val videoUrl: String,
    private val mediaType: String
) {

    suspend operator fun invoke() {
        val videoInfoLiveData = viewModel.videoInfoLiveData
        if (!viewModel.networkMonitor.isNetworkAvailable()) {
            androidx.core.util.c.b("ERROR", null, "You are not connected to the internet", videoInfoLiveData)
        } else {
            androidx.core.util.c.b("LOADING", null, null, videoInfoLiveData)
            viewModel.sessionStore.getValue("SESSION_INSTALLATION_ID")
            // This stored installation id is the value placed in the request map.
            val sessionInstallationId =
                viewModel.sessionStore.getValue("SESSION_INSTALLATION_ID")

            val request =
                VideoInfoRequest(videoId, videoUrl, sessionInstallationId, mediaType).generateVideoInfoRequestMap()

            val response = try { viewModel.repository.api.fetchVideoInfo(request) } catch (e: IOException) { androidx.core.util.c.b("ERROR", null, e.message, videoInfoLiveData); return }
            if (response.isSuccessful) {
                androidx.core.util.c.b("SUCCESS", response.body(), null, videoInfoLiveData)
            } else {
                // The error body is parsed as the same VideoInfoResponse type used for success,
                // and the message is left empty. A null error body, or JSON that
                // does not fit the class leaves the data null.
                videoInfoLiveData.postValue(
                    Resource(
                        "ERROR",
                        runCatching {
                            // A new Moshi instance with the Kotlin reflection adapter factory is
                            // built for each failed response. runCatching also absorbs the
                            // null-assertion failure and any Moshi decoding exception.
                            Moshi.Builder().add(KotlinJsonAdapterFactory()).build().adapter(VideoInfoResponse::class.java)
                                .fromJson(response.errorBody()!!.string())
                        }.getOrNull(),
                        ""
                    )
                )
            }
        }
    }

}
