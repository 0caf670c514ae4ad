/*
 * Runs as a coroutine block that loads the user's watch history through the view model's media
 * repository API and passes one outcome to c.b along with viewModel.watchHistoryData. Control ends
 * early with an ERROR when no network is available or the call throws IOException. A successful
 * response passes its body with a SUCCESS tag, while a failed one has its error body parsed as
 * JSON and its data text passed with an ERROR tag.
 */
package com.mibeza.modules.dashboard.fragments.watchlist

import com.mibeza.model.GenericResponse
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class WatchHistoryWatchLaterJob(val viewModel: WatchHistoryViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = invokeSuspend()

    suspend fun invokeSuspend() {
        // Checked before any request, so being offline yields an ERROR with a fixed message and no
        // API call at all.
        if (!viewModel.apiHelper.isNetworkAvailable())
        {
            androidx.core.util.c.b("ERROR", null, "You are not connected to the internet", viewModel.watchHistoryData)
            return
        }

        viewModel.sessionRepository.getValue("SESSION_INSTALLATION_ID")
        val watchHistoryApiResponse = try {
            viewModel.mediaRepository.api.fetchUserHistory()
        } catch (e: java.io.IOException) {
            androidx.core.util.c.b("ERROR", null, e.message, viewModel.watchHistoryData)
            return
        }

        if (watchHistoryApiResponse.isSuccessful) {
            androidx.core.util.c.b("SUCCESS", watchHistoryApiResponse.body(), null, viewModel.watchHistoryData)
        } else {
            val errorBody = watchHistoryApiResponse.errorBody()
            // If errorBody() is null, a failed response ends here with no further call to c.b.
            if (errorBody != null) {
                val errorText = errorBody.string()
                if (errorText != null) {
                    val errorObj = try {
                        org.json.JSONObject(errorText)
                    } catch (e: org.json.JSONException) {
                        androidx.core.util.c.b("ERROR", null, e.message, viewModel.watchHistoryData)
                        return
                    }
                    // Copy the root error object into the data field
                    if (errorObj.has("error")) {
                        // For a body like {"error":"Expired","data":"x"}, data becomes Expired, so
                        // an error key always wins over an existing data key.
                        errorObj.put("data", errorObj.getString("error"))
                    }
                    // optString gives empty text for absent keys, so a body with neither error nor
                    // data passes empty text as the message.
                    val genericResponse = GenericResponse(data = errorObj.optString("data"), response = errorObj.optString("response"), status = errorObj.optString("status"))

                    androidx.core.util.c.b("ERROR", null, genericResponse.data, viewModel.watchHistoryData)
                }
            }
        }
    }
}
