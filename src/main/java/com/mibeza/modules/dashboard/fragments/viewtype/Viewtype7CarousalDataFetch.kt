package com.mibeza.modules.dashboard.fragments.viewtype

import com.mibeza.model.GenericResponse
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException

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
        val response = try { repository.api.fetchCategoryInfo("h",0,categoryId) } catch (e: IOException) { androidx.core.util.c.b("ERROR", null, e.message, categoryState); return }
        if (response.isSuccessful) {
            androidx.core.util.c.b("SUCCESS", response.body(), null, categoryState)
        } else {
            // With a null error body, nothing follows the LOADING call.
            response.errorBody()?.let { error ->
                error.string().let {
                    // string() reads the body once; a body that is not JSON makes this constructor
                    // throw; it is then read as an empty object.
                    val jObjError = try { JSONObject(it) } catch (e: JSONException) { JSONObject() }
                    // the server may report the message under "error" instead of "data"
                    if (jObjError.has("error"))
                        jObjError.put("data", jObjError.getString("error"))
                    // Missing keys fall back to empty strings; only data is used.
                    androidx.core.util.c.b(
                        "ERROR", null,
                        GenericResponse(
                            data = jObjError.optString("data"),
                            response = jObjError.optString("response"),
                            status = jObjError.optString("status")
                        ).data,
                        categoryState
                    )
                }
            }
        }
}
