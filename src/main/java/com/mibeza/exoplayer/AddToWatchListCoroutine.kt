/*
 * Adds one video to the watch-later list through the repository API and reports each stage on the
 * view model's watchlistLiveData. The network check comes first. When offline, only an ERROR with
 * a fixed message is passed on and no request is made. Otherwise LOADING goes out and the request
 * map is built from the video id alone. The result is SUCCESS with the response body, or ERROR
 * with either the IOException message or the text taken from the JSON error body.
 */
package com.mibeza.exoplayer

import com.mibeza.model.AddToWatchLatergRequest
import com.mibeza.model.GenericResponse
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException

class AddToWatchListCoroutine(private val viewModel: ExoplayerViewModel, private val videoId: String) {

    suspend operator fun invoke() {
        val watchlistLiveData = viewModel.watchlistLiveData
        if (!viewModel.networkMonitor.isNetworkAvailable()) {
            androidx.core.util.c.b("ERROR", null, "You are not connected to the internet", watchlistLiveData)
        } else {
            androidx.core.util.c.b("LOADING", null, null, watchlistLiveData)

            viewModel.sessionStore.getValue("SESSION_INSTALLATION_ID")

            val request =
                AddToWatchLatergRequest(videoId).generateAddToWatchLatergRequestRequestMap()

            // When the call throws an IOException, ERROR is sent with the exception's message and
            // invoke returns at once, because response has no value to examine.
            val response = try { viewModel.repository.api.addWatchLater(request) } catch (e: IOException) { androidx.core.util.c.b("ERROR", null, e.message, watchlistLiveData); return }
            if (response.isSuccessful) {
                androidx.core.util.c.b("SUCCESS", response.body(), null, watchlistLiveData)
            } else {
                // A failed response with no error body sends nothing after LOADING.
                if (response.errorBody() != null) {
                    // Error text that is not valid JSON falls back to an empty object, so the
                    // ERROR message becomes an empty string. For example, an HTML error page gives
                    // "".
                    val errorJson = try { JSONObject(response.errorBody()!!.string()) } catch (e: JSONException) { JSONObject() }
                    // An "error" entry replaces the "data" message
                    if (errorJson.has("error")) {
                        errorJson.put("data", errorJson.get("error"))
                    }
                    // Only the data text reaches observers; a missing data, response or
                    // status entry is read as an empty string.
                    androidx.core.util.c.b(
                        "ERROR",
                        null,
                        GenericResponse(
                            data = errorJson.optString("data"),
                            response = errorJson.optString("response"),
                            status = errorJson.optString("status")
                        ).data,
                        watchlistLiveData
                    )

                }
            }
        }
    }

}
