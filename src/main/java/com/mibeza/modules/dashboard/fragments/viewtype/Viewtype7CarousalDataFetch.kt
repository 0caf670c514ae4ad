package com.mibeza.modules.dashboard.fragments.viewtype

import com.mibeza.model.GenericResponse
import org.json.JSONObject

suspend fun Viewtype7ViewModel.getCarousalData() {
    if (!sessionManager.isNetworkAvailable()) {
        androidx.core.util.c.b(
            "ERROR", null,
            "You are not connected to the internet",
            categoryState
        )
        return
    }
    androidx.core.util.c.b("LOADING", null, null, categoryState)
    settingsRepository.getValue("SESSION_INSTALLATION_ID")
        val response = repository.api.fetchCategoryInfo("h",0,categoryId)
        if (response.isSuccessful) {
            androidx.core.util.c.b("SUCCESS", response.body(), null, categoryState)
        } else {
            // With a null error body, nothing follows the LOADING call.
            response.errorBody()?.let { error ->
                error.string().let {
                    // string() reads the body once; a body that is not JSON makes this constructor
                    // throw out of the function.
                    val jObjError = JSONObject(it)
                    // the server may report the message under "error" instead of "data"
                    if (jObjError.has("error"))
                        jObjError.put("data", jObjError.getString("error"))
                    // Missing response or status keys fall back to empty strings; only data is used.
                    androidx.core.util.c.b(
                        "ERROR", null,
                        GenericResponse(
                            data = jObjError.get("data") as String,
                            response = jObjError.optString("response"),
                            status = jObjError.optString("status")
                        ).data,
                        categoryState
                    )
                }
            }
        }
}
