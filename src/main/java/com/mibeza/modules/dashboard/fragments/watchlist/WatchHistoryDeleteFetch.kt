package com.mibeza.modules.dashboard.fragments.watchlist

import com.mibeza.model.DeleteWatchHistoryRequest
import com.mibeza.model.GenericResponse
import org.json.JSONObject

/**
 * movieId becomes assetId in the payload; no request is made while offline.
 */
suspend fun WatchHistoryViewModel.deleteWatchHistory(movieId: String) {
    if (!apiHelper.isConnected()) {
        androidx.core.util.c.b(
            "ERROR", null,
            "You are not connected to the internet",
            genericResult
        )
        return
    }
    androidx.core.util.c.b("LOADING", null, null, genericResult)
    // Removed on every connected call before the delete, whatever its result.
    sessionRepository.remove("SESSION_INSTALLATION_ID")
        val payload
                = DeleteWatchHistoryRequest(
            assetId = movieId
        ).generateDeleteWatchHistoryRequestMap()
        val response = mediaRepository.api.deleteWatchHistory(payload)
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
