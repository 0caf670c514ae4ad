package com.mibeza.exoplayer

import com.mibeza.model.VideoInfoRequest
import com.mibeza.utils.Resource

class VideoInfoUpdatedCoroutine(
    private val viewModel: ExoplayerViewModel,
    private val videoId: String,
    private val videoUrl: String,
    private val mediaType: String
) {

    suspend operator fun invoke() {
        // Results go to messageLiveData, not videoInfoLiveData, so observers of the full info see
        // no update.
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

            val response = viewModel.repository.api.fetchVideoInfo(request)
            if (response.isSuccessful) {
                // Only the first entry's message is kept. A null body or list gives a null
                // message, but an empty list throws at get(0).
                videoInfoLiveData.postValue(Resource("SUCCESS", response.body()?.video_info_data?.get(0)?.message, null))
            } else {
                videoInfoLiveData.postValue(Resource("SUCCESS", response.body()?.video_info_data?.get(0)?.message, null))
            }
        }
    }

}
