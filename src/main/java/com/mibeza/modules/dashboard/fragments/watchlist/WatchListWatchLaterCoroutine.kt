/*
 * Loads the watch-later list for a WatchListViewModel and passes the result to c.b with its
 * watchlistData. It follows the same offline, IOException, success and JSON-error paths as the
 * history fetch, and it sends no LOADING status before the request. WatchListWatchLaterCoroutine
 * holds the logic as a plain class. WatchListCoroutine wraps it as a suspend (CoroutineScope) ->
 * Unit block for launching.
 */
package com.mibeza.modules.dashboard.fragments.watchlist

import com.mibeza.model.GenericResponse
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class WatchListWatchLaterCoroutine(
    val viewModel: WatchListViewModel) {

    suspend fun invokeSuspend() {

        if (!viewModel.apiHelper.isNetworkAvailable()) {
            androidx.core.util.c.b("ERROR", null, "You are not connected to the internet", viewModel.watchlistData)
            return
        }

        viewModel.sessionRepository.getValue("SESSION_INSTALLATION_ID")
        // An IOException ends the run after an ERROR carrying the exception message; any other
        // exception propagates to the caller.
        val watchlistDataApiResponse = try { viewModel.mediaRepository.api.fetchWatchLater() } catch (e: java.io.IOException) { androidx.core.util.c.b("ERROR", null, e.message, viewModel.watchlistData); return }

        if (watchlistDataApiResponse.isSuccessful) {
            androidx.core.util.c.b("SUCCESS", watchlistDataApiResponse.body(), null, viewModel.watchlistData)
        } else {

            val errorBody = watchlistDataApiResponse.errorBody()
            // Without an error body, or with null error text, a failed response passes nothing to
            // c.b.
            if (errorBody != null) {
                val errorText = errorBody.string()
                if (errorText != null) {
                    val errorObj = try { org.json.JSONObject(errorText) } catch (e: org.json.JSONException) { androidx.core.util.c.b("ERROR", null, e.message, viewModel.watchlistData); return }
                    // Copy the root error object into the data field
                    if (errorObj.has("error")) {
                        // For {"error":"Session expired"} this sets data to Session expired, which
                        // becomes the ERROR message below.
                        errorObj.put("data", errorObj.getString("error"))
                    }

                    val genericResponse = GenericResponse(
                        data = errorObj.optString("data"),
                        response = errorObj.optString("response"),
                        status = errorObj.optString("status")
                    )

                    androidx.core.util.c.b("ERROR", null, genericResponse.data, viewModel.watchlistData)
                }
            }
        }

    }

}

/** The fetch as a coroutine block for Java's launch: WatchListCoroutine(viewModel, null). */
class WatchListCoroutine(val viewModel: WatchListViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope is ignored, and each invocation builds a fresh WatchListWatchLaterCoroutine, so
     * separate runs share only the view model.
     */
    override suspend fun invoke(scope: CoroutineScope) = WatchListWatchLaterCoroutine(viewModel).invokeSuspend()
}
