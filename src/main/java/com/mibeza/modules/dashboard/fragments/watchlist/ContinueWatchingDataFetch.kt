package com.mibeza.modules.dashboard.fragments.watchlist

import com.mibeza.model.GenericResponse
import org.json.JSONObject

/**
 * Offline returns before LOADING and before the session key is removed.
 */
suspend fun ContinueWatchingViewModel.getContinueData() {
    if (!apiHelper.isConnected()) {
        androidx.core.util.c.b(
            "ERROR", null,
            "You are not connected to the internet",
            continueWatchingData
        )
        return
    }
    androidx.core.util.c.b("LOADING", null, null, continueWatchingData)
    // Cleared on each connected call, before the request and whatever its result.
    sessionRepository.remove("SESSION_INSTALLATION_ID")
        val response = mediaRepository.api.getContinueWatching()
        if (response.isSuccessful) {
            androidx.core.util.c.b("SUCCESS", response.body(), null, continueWatchingData)
        } else {
            response.errorBody()?.let { error ->
                error.string().let {
                    // The body is read once by string(); a non-JSON body throws and leaves this
                    // function.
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
                }
            }
        }
}
