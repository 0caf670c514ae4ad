package com.mibeza.modules.dashboard.fragments.watchlist

import com.mibeza.model.DeleteWatchHistoryRequest
import com.mibeza.model.GenericResponse
import org.json.JSONObject
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * movieId becomes entryid in the payload; no request is made while offline.
 */
suspend fun WatchHistoryViewModel.deleteWatchHistory(movieId: String) {
    if (!apiHelper.isNetworkAvailable()) {
        androidx.core.util.c.b(
            "ERROR", null,
            "You are not connected to the internet",
            genericResult
        )
        return
    }
    androidx.core.util.c.b("LOADING", null, null, genericResult)
    sessionRepository.getValue("SESSION_INSTALLATION_ID")
        val payload
                = DeleteWatchHistoryRequest(
            entryid = movieId
        ).generateDeleteWatchHistoryRequestMap()
        val response = mediaRepository.api.deleteUserHistory(payload)
        if (response.isSuccessful) {
            androidx.core.util.c.b("SUCCESS", response.body(), null, genericResult)
        } else {
            response.errorBody()?.let { error ->
                error.string().let {
                    // A body that is not a JSON object makes this throw, and the exception
                    // propagates.
                    val jObjError = JSONObject(it)
                    // the server may report the message under "error" instead of "data"
                    if (jObjError.has("error"))
                        jObjError.put("data", jObjError.getString("error"))
                    // Only data is passed on, yet a missing or non-string response or status
                    // throws here.
                    androidx.core.util.c.b(
                        "ERROR", null,
                        GenericResponse(
                            data = jObjError.get("data") as String,
                            response = jObjError.get("response") as String,
                            status = jObjError.get("status") as String
                        ).data,
                        genericResult
                    )
                }
            }
        }
}

/** The delete as a coroutine block for Java's launch: WatchHistoryDeleteFetch(viewModel, entryId, null). */
class WatchHistoryDeleteFetch(val viewModel: WatchHistoryViewModel, val movieId: String, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.deleteWatchHistory(movieId)
}
