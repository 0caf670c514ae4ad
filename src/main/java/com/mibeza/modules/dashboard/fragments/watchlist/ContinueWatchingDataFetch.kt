package com.mibeza.modules.dashboard.fragments.watchlist

import com.mibeza.model.GenericResponse
import org.json.JSONObject
import java.io.IOException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Offline returns before LOADING and before the session key is read.
 */
suspend fun ContinueWatchingViewModel.getContinueData() {
    if (!apiHelper.isNetworkAvailable()) {
        androidx.core.util.c.b(
            "ERROR", null,
            "You are not connected to the internet",
            continueWatchingData
        )
        return
    }
    androidx.core.util.c.b("LOADING", null, null, continueWatchingData)
    sessionRepository.getValue("SESSION_INSTALLATION_ID")
        val response = try { mediaRepository.api.fetchContinueWatching() } catch (e: IOException) { androidx.core.util.c.b("ERROR", null, e.message, continueWatchingData); return }
        if (response.isSuccessful) {
            androidx.core.util.c.b("SUCCESS", response.body(), null, continueWatchingData)
        } else {
            response.errorBody()?.let { error ->
                error.string().let {
                    // The body is read once by string(); a non-JSON or incomplete body is reported
                    // as a generic error.
                    try {
                    val jObjError = JSONObject(it)
                    // the server may report the message under "error" instead of "data"
                    if (jObjError.has("error"))
                        // Overwrites any data value, so error takes precedence when both keys
                        // exist.
                        jObjError.put("data", jObjError.getString("error"))
                    androidx.core.util.c.b(
                        "ERROR", null,
                        GenericResponse(
                            data = jObjError.get("data") as String,
                            response = jObjError.get("response") as String,
                            status = jObjError.get("status") as String
                        ).data,
                        continueWatchingData
                    )
                    } catch (e: Exception) {
                        androidx.core.util.c.b("ERROR", null, "Something went wrong", continueWatchingData)
                    }
                }
            }
        }
}

/** The fetch as a coroutine block for Java's launch: ContinueWatchingFetchJob(viewModel, null). */
class ContinueWatchingFetchJob(val viewModel: ContinueWatchingViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.getContinueData()
}
