package com.mibeza.modules.dashboard.fragments.watchlist

import com.mibeza.model.DeleteWatchListRequest
import com.mibeza.model.GenericResponse
import java.util.LinkedHashMap

/**
 * Deletes the watchlist entry named by watchlistKey and reports each stage on genericResult.
 */
class WatchListDeleteCoroutine(
    val viewModel: WatchListViewModel,
    val watchlistKey: String) {
    suspend fun invokeSuspend() {
        if (!viewModel.apiHelper.isConnected) {
            androidx.core.util.c.b("ERROR", null,
                "You are not connected to the internet", viewModel.genericResult
            )
            return
        }
        // LOADING is posted only after the connectivity check, so an offline call goes straight to
        // ERROR without a LOADING state.
        androidx.core.util.c.b("LOADING", null, null, viewModel.genericResult
        )

        viewModel.sessionRepository.get("SESSION_INSTALLATION_ID")

        // The key is sent as the map built by the request model, not as a bare string.
        val deleteWatchListRequest = DeleteWatchListRequest(watchlistKey)
        val deleteWatchListRequestMap: LinkedHashMap<String, String> = deleteWatchListRequest.generateDeleteWatchListRequestMap()

        val deleteWatchListResponse = viewModel.mediaRepository.api.deleteWatchList(deleteWatchListRequestMap)

        if (deleteWatchListResponse.isSuccessful) {

            androidx.core.util.c.b("SUCCESS",
                deleteWatchListResponse.body(), null, viewModel.genericResult
            )
        } else {
            val errorBody = deleteWatchListResponse.errorBody()
            if (errorBody != null) {
                val errorText = errorBody.string()
                if (errorText != null) {
                    val errorObj = org.json.c(errorText)
                    // Copy the root error object into the data field
                    if (errorObj.i("error")) {
                        errorObj.A(
                            "data",
                            errorObj.h("error")
                        )
                    }

                    val genericResponse = GenericResponse(
                        errorObj.a("data") as String?,
                        errorObj.a("response") as String?,
                        errorObj.a("status") as String?
                    )

                    // Only the error text reaches genericResult. The response and status values
                    // read above are not passed on.
                    androidx.core.util.c.b("ERROR", null, genericResponse.data, viewModel.genericResult
                    )
                }
            }
        }

    }

}
