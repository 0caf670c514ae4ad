/*
 * Fetches the seasons of one series by id and reports progress and results through c.b into
 * seasonsResult. It starts with "LOADING" and ends with "SUCCESS" and the body, or "ERROR" and a
 * message. FetchSeasonsCoroutine runs this inside the view model's viewModelScope, so the fetch is
 * cancelled when that scope is cleared.
 */
package com.mibeza.modules.seasons

import androidx.core.util.c

import com.mibeza.model.GenericResponse
import com.mibeza.model.SeriesRequest

import org.json.JSONObject
import org.json.JSONException
import java.io.IOException
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

suspend fun SeasonsViewModel.SeasonsDataCoroutine(series_id: String) {
    if (!appHelper.isNetworkAvailable()){
        c.b("ERROR", null, "You are not connected to the internet", seasonsResult)
        return
    }
    // "LOADING" is sent only after the network check, so an offline caller goes straight to
    // "ERROR" without a loading state.
    c.b("LOADING", null, null, seasonsResult)
    mediaRepository.getValue("SESSION_INSTALLATION_ID")

    val request: SeriesRequest = SeriesRequest(series_id)

    val result = try {
        seriesRepository.api.fetchSeriesSubData(request.generateSeasonsRequestMap())
    } catch (e: IOException) {
        c.b("ERROR", null, e.message, seasonsResult)
        return
    }

    if (result.isSuccessful) {
        c.b("SUCCESS", result.body(), null, seasonsResult)
    } else {
        val errorBody = result.errorBody()?.string()
        if (errorBody != null) {
            val mainObject = try {
                JSONObject(errorBody)
            } catch (e: JSONException) {
                // Unlike the transaction history flow, a malformed error body reports the JSON
                // parser's own exception message.
                c.b("ERROR", null, e.message, seasonsResult)
                return
            }
            // Some error bodies carry the message under "error" instead of "data"
            if (mainObject.has("error"))
                // get keeps the value's JSON type, and optString then turns it into text, so
                // {"error":42} gives data "42".
                mainObject.put("data", mainObject.get("error"))
            val response = GenericResponse(
                data = mainObject.optString("data"),
                response = mainObject.optString("response"),
                status = mainObject.optString("status")
            )

            // If the error body is null, this branch is skipped and "LOADING" stays as the last
            // state reported.
            c.b("ERROR", null, response.data, seasonsResult)
        }
    }
}

/**
 * Starts SeasonsDataCoroutine in the view model's scope (SeasonsActivity).
 */
class FetchSeasonsCoroutine(private val viewModel: SeasonsViewModel, private val id: String) {
    /**
     * Returns the Job from launch, so a caller can cancel or join this fetch.
     */
    fun launch() = viewModel.viewModelScope.launch { viewModel.SeasonsDataCoroutine(id) }
}
