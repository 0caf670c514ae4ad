package com.mibeza.modules.dashboard.fragments.watchlist

import com.mibeza.model.DeleteWatchHistoryRequest
import com.mibeza.model.GenericResponse
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException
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
        val response = try {
            mediaRepository.api.deleteUserHistory(payload)
        } catch (e: IOException) {
            androidx.core.util.c.b("ERROR", null, e.message, genericResult)
            return
        }
        if (response.isSuccessful) {
            androidx.core.util.c.b("SUCCESS", response.body(), null, genericResult)
        } else {
            response.errorBody()?.let { error ->
                error.string().let {
                    try {
                    // A body that is not a JSON object makes this throw, and it is reported
                    // as an error.
                    val jObjError = JSONObject(it)
                    // the server may report the message under "error" instead of "data"
                    if (jObjError.has("error"))
                        jObjError.put("data", jObjError.getString("error"))
                    // Only data is passed on; response and status fall back to empty
                    // strings.
                    androidx.core.util.c.b(
                        "ERROR", null,
                        GenericResponse(
                            data = jObjError.get("data") as String,
                            response = jObjError.optString("response"),
                            status = jObjError.optString("status")
                        ).data,
                        genericResult
                    )
                    } catch (e: JSONException) {
                        androidx.core.util.c.b("ERROR", null, e.message, genericResult)
                    }
                }
            }
        }
}

/** The delete as a coroutine block for Java's launch: WatchHistoryDeleteFetch(viewModel, entryId, null). */
class WatchHistoryDeleteFetch(val viewModel: WatchHistoryViewModel, val movieId: String, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.deleteWatchHistory(movieId)
}
