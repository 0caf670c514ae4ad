package com.mibeza.modules.dashboard.fragments.viewtype

import com.mibeza.model.CategoryDataRequest
import com.mibeza.model.GenericResponse
import org.json.JSONObject

/**
 * Offline, this returns after one ERROR call and sends no request; otherwise LOADING comes before
 * the request.
 */
suspend fun Viewtype2ViewModel.getCategoryData() {
    if (!sessionManager.isConnected()) {
        androidx.core.util.c.b(
            "ERROR", null,
            "You are not connected to the internet",
            categories
        )
        return
    }
    androidx.core.util.c.b("LOADING", null, null, categories)
    // Removed on every connected call before the request, so it is gone even if the request then
    // fails.
    settingsRepository.remove("SESSION_INSTALLATION_ID")
        val payload
                = CategoryDataRequest(categoryId, "0", "0").
        generateCategoryRequestMap()
        val response = repository.api.getCategoryData(payload)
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
