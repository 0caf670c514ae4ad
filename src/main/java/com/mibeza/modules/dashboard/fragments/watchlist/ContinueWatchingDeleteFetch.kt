package com.mibeza.modules.dashboard.fragments.watchlist

import com.mibeza.model.DeleteContinueWatchingRequest
import com.mibeza.model.GenericResponse
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * movieId is sent as entryid; offline, this returns after one ERROR call with no request.
 */
suspend fun ContinueWatchingViewModel. deleteContinueWatching(movieId: String) {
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
                = DeleteContinueWatchingRequest(
            entryid = movieId
        ).generateDeleteContinueWatchingRequestMap()
        val response = try { mediaRepository.api.deleteContinueWatching(payload) } catch (e: IOException) { androidx.core.util.c.b("ERROR", null, e.message, genericResult); return }
        if (response.isSuccessful) {
            androidx.core.util.c.b("SUCCESS", response.body(), null, genericResult)
        } else {
            // No ERROR call follows LOADING when the failed response has no error body.
            response.errorBody()?.let { error ->
                error.string().let {
                    try {
                    val jObjError = JSONObject(it)
                    // the server may report the message under "error" instead of "data"
                    if (jObjError.has("error"))
                        jObjError.put("data", jObjError.getString("error"))
                    // data, response and status must each be a string in the error JSON, or ERROR
                    // is posted with no message.
                    androidx.core.util.c.b(
                        "ERROR", null,
                        GenericResponse(
                            data = jObjError.get("data") as String,
                            response = jObjError.get("response") as String,
                            status = jObjError.get("status") as String
                        ).data,
                        genericResult
                    )
                    } catch (e: JSONException) {
                        androidx.core.util.c.b("ERROR", null, null, genericResult)
                    } catch (e: ClassCastException) {
                        androidx.core.util.c.b("ERROR", null, null, genericResult)
                    }
                }
            }
        }
}

/** The delete as a coroutine block for Java's launch: ContinueWatchingDeleteJob(viewModel, entryId, null). */
class ContinueWatchingDeleteJob(val viewModel: ContinueWatchingViewModel, val movieId: String, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.deleteContinueWatching(movieId)
}
