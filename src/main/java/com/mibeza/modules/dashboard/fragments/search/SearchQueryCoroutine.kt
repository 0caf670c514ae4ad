/*
 * Runs one search request for SearchViewModel and passes the outcome, tagged "SUCCESS" or "ERROR",
 * to c.b along with model.searchResult. It checks the network first and only then calls the API. A
 * successful response forwards the body. A failed response has its error body parsed as JSON to
 * extract a message, falling back to the HTTP status message.
 */
package com.mibeza.modules.dashboard.fragments.search

import com.mibeza.model.GenericResponse
import com.mibeza.model.SearchDataRequest
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException

suspend fun searchQueryCoroutine(model: SearchViewModel, query: String) {
    // When there is no network, a fixed error message is reported and no request is made.
    if (!model.apiHelper.isNetworkAvailable()) {
        androidx.core.util.c.b(
            "ERROR", null, "You are not connected to the internet", model.searchResult
        )
        return
    }
    model.settingsRepository.getValue("SESSION_INSTALLATION_ID")
    // An IOException is reported with its message; other exceptions propagate to the coroutine
    // that launched this.
    val response = try { model.repository.api.search(SearchDataRequest(query).generateSearchRequestMap()) } catch (e: IOException) { androidx.core.util.c.b("ERROR", null, e.message, model.searchResult); return }
    if (response.isSuccessful) {
        androidx.core.util.c.b(
            "SUCCESS", response.body(), null, model.searchResult
        )
    } else {
        // Get the parsed error object from the response body.
        val errorBody = response.errorBody()?.string()
        // If the error body is null, nothing at all is reported for the failed response.
        errorBody?.apply {
            try {
                val jsonObj = JSONObject(errorBody)
                if (jsonObj.has("error")) {
                    // This copies "error" into "data" so both body shapes share one path; for
                    // example, {"error":"x","response":"r","status":"s"} yields data "x".
                    jsonObj.put("data", jsonObj.get("error"))
                }
                val errorResponse = GenericResponse(
                    data = jsonObj.getString("data"),
                    response = jsonObj.getString("response"),
                    status = jsonObj.getString("status")
                )
                androidx.core.util.c.b(
                    "ERROR", null, errorResponse.data, model.searchResult
                )
            } catch (e: JSONException) {
                // This runs when the body is not JSON or lacks data, response or status.
                androidx.core.util.c.b(
                    "ERROR", null, response.message(), model.searchResult
                )
            }
        }
    }
}
