/*
 * Loads the live feed for Viewtype8ViewModel and passes each stage to c.b with liveFeedState. When
 * offline it passes ERROR with a fixed message; otherwise it passes LOADING, then either SUCCESS
 * with the body or ERROR with a message. The request takes no parameters, and an IOException ends
 * the fetch with the exception's message. Viewtype8LiveFeedDataFetch launches the fetch in the
 * view model's scope.
 */
package com.mibeza.modules.dashboard.fragments.viewtype

import com.mibeza.model.GenericResponse
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

suspend fun Viewtype8ViewModel.getLiveFeedData() {
    if (!sessionManager.isNetworkAvailable()) {
        androidx.core.util.c.b(
            "ERROR", null,
            "You are not connected to the internet",
            liveFeedState
        )
        return
    }
    androidx.core.util.c.b("LOADING", null, null, liveFeedState)
    settingsRepository.getValue("SESSION_INSTALLATION_ID")
    val response = try { repository.api.fetchLiveFeed() } catch (e: IOException) { androidx.core.util.c.b("ERROR", null, e.message, liveFeedState); return }
        // A non-2xx response goes to the error branch, and if its error body is null nothing
        // follows LOADING.
        if (response.isSuccessful) {
            androidx.core.util.c.b("SUCCESS", response.body(), null, liveFeedState)
        } else {
            response.errorBody()?.let { error ->
                error.string().let {
                    // A non-JSON error body is treated as an empty JSON object.
                    val jObjError = try { JSONObject(it) } catch (e: JSONException) { JSONObject() }
                    // the server may report the message under "error" instead of "data"
                    if (jObjError.has("error"))
                        // For example, {"error":"down","status":"fail"} passes "down" on; if
                        // neither error nor data is present, the message is an empty string.
                        jObjError.put("data", jObjError.getString("error"))
                    androidx.core.util.c.b(
                        "ERROR", null,
                        GenericResponse(
                            data = jObjError.optString("data"),
                            response = jObjError.optString("response"),
                            status = jObjError.optString("status")
                        ).data,
                        liveFeedState
                    )
                }
            }
        }
}

/**
 * Starts getLiveFeedData in the view model's scope (ViewType8Fragment).
 */
class Viewtype8LiveFeedDataFetch(private val viewModel: Viewtype8ViewModel) {
    /**
     * Each call starts a new coroutine and returns its Job.
     */
    fun launch() = viewModel.viewModelScope.launch { viewModel.getLiveFeedData() }
}
