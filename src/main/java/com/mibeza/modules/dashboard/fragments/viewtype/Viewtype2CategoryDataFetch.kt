/*
 * Fetches category data for Viewtype2ViewModel and passes each stage to c.b with the categories
 * target. When offline it passes ERROR with a fixed message; otherwise it passes LOADING, then
 * either SUCCESS with the response body or ERROR with a message. The request payload is built from
 * categoryId and two "0" values. An IOException from the call ends the fetch with the exception's
 * localized message. Viewtype2FetchJob runs the suspend fetch in the view model's scope, so the
 * fetch lives only as long as that scope.
 */
package com.mibeza.modules.dashboard.fragments.viewtype

import com.mibeza.model.CategoryDataRequest
import com.mibeza.model.GenericResponse
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

suspend fun Viewtype2ViewModel.getCategoryData() {
    if (!sessionManager.isNetworkAvailable()) {
        androidx.core.util.c.b(
            "ERROR", null,
            "You are not connected to the internet",
            categories
        )
        return
    }
    androidx.core.util.c.b("LOADING", null, null, categories)
    settingsRepository.getValue("SESSION_INSTALLATION_ID")
        val payload
                = CategoryDataRequest(categoryId, "0", "0").
        generateCategoryRequestMap()
        val response = try {
            repository.api.fetchCategoryData(payload)
        } catch (e: IOException) {
            androidx.core.util.c.b("ERROR", null, e.localizedMessage, categories)
            return
        }
        // Any non-2xx response takes the error branch, and if its error body is null nothing is
        // passed after LOADING.
        if (response.isSuccessful) {
            androidx.core.util.c.b("SUCCESS", response.body(), null, categories)
        } else {
            response.errorBody()?.let { error ->
                error.string().let {
                    val jObjError = try { JSONObject(it) } catch (e: JSONException) { JSONObject() }
                    // the server may report the message under "error" instead of "data"
                    if (jObjError.has("error"))
                        // For example, {"error":"expired"} passes "expired" on and overwrites any
                        // existing data value; with neither key present, optString gives an empty
                        // string.
                        jObjError.put("data", jObjError.getString("error"))
                    // Only data reaches the ERROR call; missing or non-string values are
                    // read as strings.
                    androidx.core.util.c.b(
                        "ERROR", null,
                        GenericResponse(
                            data = jObjError.optString("data"),
                            response = jObjError.optString("response"),
                            status = jObjError.optString("status")
                        ).data,
                        categories
                    )
                }
            }
        }
}

/**
 * Starts getCategoryData in the view model's scope (Viewtype2Fragment).
 */
class Viewtype2FetchJob(private val viewModel: Viewtype2ViewModel) {
    fun launch() = viewModel.viewModelScope.launch { viewModel.getCategoryData() }
}
