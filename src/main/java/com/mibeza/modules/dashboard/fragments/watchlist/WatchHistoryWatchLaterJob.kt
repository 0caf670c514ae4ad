package com.mibeza.modules.dashboard.fragments.watchlist

import com.mibeza.model.GenericResponse

class WatchHistoryWatchLaterJob(val viewModel: WatchHistoryViewModel) {
    suspend fun invokeSuspend() {
        // When offline, no request is made and watchHistoryData gets an ERROR with a fixed
        // message.
        if (!viewModel.apiHelper.isConnected)
        {
            androidx.core.util.c.b("ERROR", null, "You are not connected to the internet", viewModel.watchHistoryData)
            return
        }

        viewModel.sessionRepository.get("SESSION_INSTALLATION_ID")
        val watchHistoryApiResponse = viewModel.mediaRepository.api.watchHistory()

        // Non-2xx responses go to the else branch. If there is no error body or its text is null,
        // nothing more is posted to watchHistoryData.
        if (watchHistoryApiResponse.isSuccessful) {
            androidx.core.util.c.b("SUCCESS", watchHistoryApiResponse.body(), null, viewModel.watchHistoryData)
        } else {
            val errorBody = watchHistoryApiResponse.errorBody()
            if (errorBody != null) {
                val errorText = errorBody.string()
                if (errorText != null) {
                    val errorObj = org.json.c(errorText)
                    // Copy the root error object into the data field
                    if (errorObj.i("error")) {
                        errorObj.A("data", errorObj.h("error"))
                    }
                    // The message comes from "data", which the copy above replaces whenever an
                    // "error" key exists.
                    val genericResponse = GenericResponse(errorObj.a("data") as String?, errorObj.a("response") as String?, errorObj.a("status") as String?)

                    androidx.core.util.c.b("ERROR", null, genericResponse.data, viewModel.watchHistoryData)
                }
            }
        }
    }
}
