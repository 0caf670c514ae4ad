package com.mibeza.modules.dashboard.fragments.watchlist

import com.mibeza.model.GenericResponse

/**
 * Fetches the watchlist and posts the result to watchlistData. Unlike the delete flow, no LOADING
 * state is posted first.
 */
class WatchListWatchLaterCoroutine(
    val viewModel: WatchListViewModel) {

    suspend fun invokeSuspend() {

        if (!viewModel.apiHelper.isConnected) {
            androidx.core.util.c.b("ERROR", null, "You are not connected to the internet", viewModel.watchlistData)
            return
        }

        viewModel.sessionRepository.get("SESSION_INSTALLATION_ID")
        val watchlistDataApiResponse = viewModel.mediaRepository.api.watchlistData()

        if (watchlistDataApiResponse.isSuccessful) {
            // The body is passed through unchecked, so a successful response with an empty body
            // still posts SUCCESS.
            androidx.core.util.c.b("SUCCESS", watchlistDataApiResponse.body(), null, viewModel.watchlistData)
        } else {

            val errorBody = watchlistDataApiResponse.errorBody()
            // A failed response with no error body or null text posts no ERROR for this call.
            if (errorBody != null) {
                val errorText = errorBody.string()
                if (errorText != null) {
                    val errorObj = org.json.c(errorText)
                    // Copy the root error object into the data field
                    if (errorObj.i("error")) {
                        errorObj.A("data", errorObj.h("error"))
                    }

                    val genericResponse = GenericResponse(
                        errorObj.a("data") as String?,
                        errorObj.a("response") as String?,
                        errorObj.a("status") as String?
                    )

                    androidx.core.util.c.b("ERROR", null, genericResponse.data, viewModel.watchlistData)
                }
            }
        }

    }

}
