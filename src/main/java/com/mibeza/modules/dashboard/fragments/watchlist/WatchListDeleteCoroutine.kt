/*
 * Deletes one watch-list entry, identified by watchlistKey, and passes each status to c.b with the
 * view model's genericResult. Unlike the fetch blocks, it sends LOADING after the network check
 * and before the request, so c.b receives LOADING and then either SUCCESS or ERROR. The key is
 * wrapped in a DeleteWatchListRequest, whose generated string map becomes the argument to
 * deleteWatchLater. Failed responses follow the same JSON error path as the fetch blocks.
 */
package com.mibeza.modules.dashboard.fragments.watchlist

import com.mibeza.model.DeleteWatchListRequest
import com.mibeza.model.GenericResponse
import java.util.LinkedHashMap
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class WatchListDeleteCoroutine(
    val viewModel: WatchListViewModel,
    val watchlistKey: String, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = invokeSuspend()

    suspend fun invokeSuspend() {
        // The offline check comes before LOADING, so without a connection c.b receives only the
        // single ERROR call.
        if (!viewModel.apiHelper.isNetworkAvailable()) {
            androidx.core.util.c.b("ERROR", null,
                "You are not connected to the internet", viewModel.genericResult
            )
            return
        }
        androidx.core.util.c.b("LOADING", null, null, viewModel.genericResult
        )

        viewModel.sessionRepository.getValue("SESSION_INSTALLATION_ID")

        val deleteWatchListRequest = DeleteWatchListRequest(watchlistKey)
        // A LinkedHashMap keeps the entries in the order the request object inserted them.
        val deleteWatchListRequestMap: LinkedHashMap<String, String> = deleteWatchListRequest.generateDeleteWatchListRequestMap()

        val deleteWatchListResponse = try {
            viewModel.mediaRepository.api.deleteWatchLater(deleteWatchListRequestMap)
        } catch (e: java.io.IOException) {
            androidx.core.util.c.b("ERROR", null, e.message, viewModel.genericResult
            )
            return
        }

        if (deleteWatchListResponse.isSuccessful) {

            androidx.core.util.c.b("SUCCESS",
                deleteWatchListResponse.body(), null, viewModel.genericResult
            )
        } else {
            val errorBody = deleteWatchListResponse.errorBody()
            if (errorBody != null) {
                val errorText = errorBody.string()
                if (errorText != null) {
                    val errorObj = try {
                        org.json.JSONObject(errorText)
                    } catch (e: org.json.JSONException) {
                        // Unlike the fetch blocks, an error body that is not valid JSON passes a
                        // null message rather than the parser's text.
                        androidx.core.util.c.b("ERROR", null, null, viewModel.genericResult
                        )
                        return
                    }
                    // Copy the root error object into the data field
                    if (errorObj.has("error")) {
                        // Copying error into data lets the message come from either key; data is
                        // overwritten only when error is present.
                        errorObj.put(
                            "data",
                            errorObj.getString("error")
                        )
                    }

                    val genericResponse = GenericResponse(
                        data = errorObj.optString("data"),
                        response = errorObj.optString("response"),
                        status = errorObj.optString("status")
                    )

                    // Only the data text reaches c.b; for a body of {"error":"Not
                    // found","status":"404"} the message is Not found.
                    androidx.core.util.c.b("ERROR", null, genericResponse.data, viewModel.genericResult
                    )
                }
            }
        }

    }

}
