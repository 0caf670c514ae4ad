/*
 * Uploads one multipart image with the same flow as the profile save: a network check, then an
 * installation id check, then LOADING and the upload call. It ends with SUCCESS and the body, or
 * ERROR with a message.
 */
package com.mibeza.modules.dashboard.fragments.user_profile

import com.mibeza.model.GenericResponse
import okhttp3.MultipartBody
import java.io.IOException

/**
 * Upload image coroutine.
 *
 * @param imagePart image part to upload
 */
suspend fun UserProfileViewModel.uploadImage(imagePart: MultipartBody.Part) {
    // Returning here skips the LOADING status, so the caller sees only this ERROR.
    if (!networkChecker.isNetworkAvailable()) {
        androidx.core.util.c.b("ERROR", null, "You are not connected to the internet", updateResult)
        return
    }


    //get installation_id from session
    sessionRepository.getValue("SESSION_INSTALLATION_ID") ?: return
    androidx.core.util.c.b("LOADING", null, null, updateResult)

    // Other exceptions than IOException propagate to the caller.
    val response =
        try { apiRepository.api.uploadFile(imagePart) } catch (e: IOException) { androidx.core.util.c.b("ERROR", null, e.message, updateResult); return }

    if (response.isSuccessful) {
        androidx.core.util.c.b("SUCCESS", response.body(), null, updateResult)
    } else {
        // A null error body produces no status call after LOADING.
        response.errorBody()?.string()?.let { errorString ->
            val json = try { org.json.JSONObject(errorString) } catch (e: org.json.JSONException) { org.json.JSONObject() }
            // an "error" entry replaces the "data" entry
            if (json.has("error")) {
                // An "error" entry overrides any "data" entry, so the error text is what gets
                // passed.
                json.put("data", json.getString("error"))
            }
            androidx.core.util.c.b(
                "ERROR",
                null,
                GenericResponse(
                    data = json.optString("data"),
                    response = json.optString("response"),
                    status = json.optString("status")
                ).data,
                updateResult
            )
        }
    }
}
