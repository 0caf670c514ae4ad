package com.mibeza.modules.dashboard.fragments.viewtype

import com.mibeza.model.GenericResponse
import com.mibeza.model.HomeDataRequest
import com.mibeza.model.HomeDataResponse
import okhttp3.ResponseBody
import retrofit2.Response
import java.io.IOException

/**
 * Helper class responsible for loading home data for a [ViewType1ViewModel].
 *
 * This class encapsulates the logic for fetching data from the API and updating the ViewModel's
 * `homeState` with the loading, success, or error states.
 */
class ViewType1HomeDataLoader(
    private val viewModel: ViewType1ViewModel, private val pageNumber: Int
) {

    /**
     * Suspends the execution and loads the home data.
     *
     * This function checks network connectivity, initiates a network call, and updates the `homeState`
     * in the ViewModel based on the response. It handles three possible states:
     * - `LOADING` when the request begins.
     * - `SUCCESS` when the data is successfully fetched.
     * - `ERROR` when there is no connection or the server returns an error.
     */
    suspend fun load() {
        // When offline, ERROR is published and no request is made.
        if (!viewModel.sessionManager.isNetworkAvailable()) {
            androidx.core.util.c.b(
                "ERROR",
                null,
                "You are not connected to the internet",
                viewModel.homeState
            )
        } else {
            // LOADING is published before the request, so observers see it first.
            androidx.core.util.c.b("LOADING", null, null, viewModel.homeState)

            // Get the session installation ID from the settings repository
            viewModel.settingsRepository.getValue(
                "SESSION_INSTALLATION_ID"
            )

            // Generate request body from home data request
            val homeDataRequest = HomeDataRequest(pageNumber.toString().trim()).generateHomeRequestMap()
            // An IOException from this call posts ERROR; other exceptions propagate to the caller.
            val response: Response<HomeDataResponse> = try { viewModel.repository.api.fetchHome(homeDataRequest) } catch (e: IOException) { androidx.core.util.c.b("ERROR", null, e.message, viewModel.homeState); return }

            // Handle successful response
            if (response.isSuccessful) {
                // A successful response can still carry a null body, which is passed on as is.
                androidx.core.util.c.b("SUCCESS", response.body(), null, viewModel.homeState)
            } else {
                // Handle error response
                val responseBody: ResponseBody? = response.errorBody()
                var baseResponse: GenericResponse? = null

                if (responseBody != null) {
                    // OkHttp's ResponseBody.string() consumes the body, so it can be read only
                    // once.
                    baseResponse = try {
                        responseBody.string()?.let { errorResponse ->
                            val json = org.json.JSONObject(errorResponse)
                            if (json.has("error")) {
                                json.put("data", json.get("error"))
                            }
                            GenericResponse(
                                data = json.optString("data"),
                                response = json.optString("response"),
                                status = json.optString("status")
                            )
                        }
                    } catch (e: org.json.JSONException) {
                        // A body that is not JSON still ends the load with ERROR.
                        androidx.core.util.c.b("ERROR", null, null, viewModel.homeState)
                        null
                    }
                }

                // With no error body, no ERROR is published and homeState keeps its LOADING value.
                if (baseResponse != null) {
                    androidx.core.util.c.b(
                        "ERROR",
                        null,
                        baseResponse.data,
                        viewModel.homeState
                    )
                }
            }
        }
    }
}
