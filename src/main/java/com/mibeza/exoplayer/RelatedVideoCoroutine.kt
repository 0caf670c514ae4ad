/*
 * Fetches the videos related to one video id through the repository API and reports LOADING,
 * SUCCESS or ERROR on relatedDataLiveData. When offline, a fixed ERROR message is sent and no
 * request is made. An IOException ends the call with its message. An error body that is not JSON
 * ends it with the HTTP status message. A JSON error body supplies its data text. Unlike the
 * watch-later flow, unparsable error text is replaced by response.message() rather than an empty
 * object.
 */
package com.mibeza.exoplayer

import com.mibeza.model.GenericResponse
import com.mibeza.model.RelatedVideoRequest
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException

class RelatedVideoCoroutine(private val viewModel: ExoplayerViewModel, private val videoId: String) {

    suspend operator fun invoke() {
        val relatedDataLiveData = viewModel.relatedDataLiveData
        if (!viewModel.networkMonitor.isNetworkAvailable()) {
            androidx.core.util.c.b("ERROR", null, "You are not connected to the internet", relatedDataLiveData)
        } else {
            androidx.core.util.c.b("LOADING", null, null, relatedDataLiveData)

            viewModel.sessionStore.getValue("SESSION_INSTALLATION_ID")

            val request =
                RelatedVideoRequest(videoId).generateRelatedVideoRequestMap()

            val response = try {
                viewModel.repository.api.fetchRelatedVideos(request)
            } catch (e: IOException) {
                androidx.core.util.c.b("ERROR", null, e.message, relatedDataLiveData)
                // The return skips all response handling, since response is unassigned when the
                // call throws.
                return
            }
            if (response.isSuccessful) {
                androidx.core.util.c.b("SUCCESS", response.body(), null, relatedDataLiveData)
            } else {
                // A failed response with no error body sends nothing after LOADING.
                if (response.errorBody() != null) {
                    val errorJson = try {
                        JSONObject(response.errorBody()!!.string())
                    } catch (e: JSONException) {
                        // Here the reason phrase from the HTTP status line stands in for the body.
                        // It can be empty, for example under HTTP/2.
                        androidx.core.util.c.b("ERROR", null, response.message(), relatedDataLiveData)
                        return
                    }
                    // An "error" entry replaces the "data" message
                    if (errorJson.has("error")) {
                        errorJson.put("data", errorJson.get("error"))
                    }
                    // The String cast fails when data is absent or not a string; only data
                    // is passed on.
                    androidx.core.util.c.b(
                        "ERROR",
                        null,
                        GenericResponse(
                            data = errorJson.get("data") as String,
                            response = errorJson.optString("response"),
                            status = errorJson.optString("status")
                        ).data,
                        relatedDataLiveData
                    )

                }
            }
        }
    }

}
