/*
 * Fetches the same video information as VideoInfoCoroutine, but reports to messageLiveData and
 * passes on only a message instead of the whole response. The request carries the video id, URL,
 * media type and the stored installation id. When offline, a fixed ERROR is sent without a
 * request. Otherwise LOADING comes before the call. An IOException sends ERROR with its text, and
 * a failed response posts ERROR with the HTTP status message.
 */
package com.mibeza.exoplayer

import com.mibeza.model.VideoInfoRequest
import com.mibeza.utils.Resource
import java.io.IOException

class VideoInfoUpdatedCoroutine(
    private val viewModel: ExoplayerViewModel,
    private val videoId: String,
    private val videoUrl: String,
    private val mediaType: String
) {

    suspend operator fun invoke() {
        // Despite the local name, every update in this method goes to messageLiveData.
        val videoInfoLiveData = viewModel.messageLiveData
        if (!viewModel.networkMonitor.isNetworkAvailable()) {
            androidx.core.util.c.b("ERROR", null, "You are not connected to the internet", videoInfoLiveData)
        } else {
            androidx.core.util.c.b("LOADING", null, null, videoInfoLiveData)
            viewModel.sessionStore.getValue("SESSION_INSTALLATION_ID")
            val sessionInstallationId =
                viewModel.sessionStore.getValue("SESSION_INSTALLATION_ID")

            val request =
                VideoInfoRequest(
                    videoId,
                    videoUrl,
                    sessionInstallationId,
                    mediaType
                ).generateVideoInfoRequestMap()

            val response = try { viewModel.repository.api.fetchVideoInfo(request) } catch (e: IOException) { androidx.core.util.c.b("ERROR", null, e.message, videoInfoLiveData); return }
            if (response.isSuccessful) {
                // Only the first entry's message is kept. A null body, a null list or an empty
                // list gives a null message.
                videoInfoLiveData.postValue(Resource("SUCCESS", response.body()?.video_info_data?.firstOrNull()?.message, null))
            } else {
                // response.message() is the HTTP reason phrase. It can be empty, for example under
                // HTTP/2, so the error text may be blank.
                videoInfoLiveData.postValue(Resource("ERROR", null, response.message()))
            }
        }
    }

}
