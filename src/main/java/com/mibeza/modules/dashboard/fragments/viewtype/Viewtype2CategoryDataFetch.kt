package com.mibeza.modules.dashboard.fragments.viewtype

import com.mibeza.model.CategoryDataRequest
import com.mibeza.model.GenericResponse
import org.json.JSONObject
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Offline, this returns after one ERROR call and sends no request; otherwise LOADING comes before
 * the request.
 */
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
        val response = repository.api.fetchCategoryData(payload)
        if (response.isSuccessful) {
            androidx.core.util.c.b("SUCCESS", response.body(), null, categories)
        } else {
            response.errorBody()?.let { error ->
                error.string().let {
                    val jObjError = JSONObject(it)
                    // the server may report the message under "error" instead of "data"
                    if (jObjError.has("error"))
                        jObjError.put("data", jObjError.getString("error"))
                    // Only data reaches the ERROR call, but response and status must also be
                    // strings or this throws.
                    androidx.core.util.c.b(
                        "ERROR", null,
                        GenericResponse(
                            data = jObjError.get("data") as String,
                            response = jObjError.get("response") as String,
                            status = jObjError.get("status") as String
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
