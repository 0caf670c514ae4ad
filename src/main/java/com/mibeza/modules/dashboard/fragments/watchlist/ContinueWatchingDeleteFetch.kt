package com.mibeza.modules.dashboard.fragments.watchlist

import com.mibeza.model.DeleteContinueWatchingRequest
import com.mibeza.model.GenericResponse
import org.json.JSONObject

/**
 * movieId is sent as assetId; offline, this returns after one ERROR call with no request.
 */
suspend fun ContinueWatchingViewModel. deleteContinueWatching(movieId: String) {
    if (!apiHelper.isConnected()) {
        androidx.core.util.c.b(
            "ERROR", null,
            "You are not connected to the internet",
            genericResult
        )
        return
    }
    androidx.core.util.c.b("LOADING", null, null, genericResult)
    // Removed before the delete is sent, even if the delete then fails.
    sessionRepository.remove("SESSION_INSTALLATION_ID")
        val payload
                = DeleteContinueWatchingRequest(
            assetId = movieId
        ).generateDeleteContinueWatchingRequestMap()
        val response = mediaRepository.api.deleteContinueWatching(payload)
        if (response.isSuccessful) {
            androidx.core.util.c.b("SUCCESS", response.body(), null, genericResult)
        } else {
            // No ERROR call follows LOADING when the failed response has no error body.
            response.errorBody()?.let { error ->
                error.string().let {
                    val jObjError = JSONObject(it)
                    // the server may report the message under "error" instead of "data"
                    if (jObjError.has("error"))
                        jObjError.put("data", jObjError.getString("error"))
                    // data, response and status must each be a string in the error JSON, or this
                    // throws.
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
