/*
 * Saves the user's profile once the network is available and the session holds an installation id.
 * It builds a request from lastNameData, the stored country code and emailData, and sends it. At
 * each stage it passes a status string and updateResult to androidx.core.util.c.b.
 * SubmitSaveButtonCoroutine wraps the same call as a suspend lambda.
 */
package com.mibeza.modules.dashboard.fragments.user_profile

import com.mibeza.model.GenericResponse
import com.mibeza.model.UserProfileDataRequest
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import java.io.IOException

/**
 * Submit button save coroutine.
 */
suspend fun UserProfileViewModel.submitSaveButton() {
    if (!networkChecker.isNetworkAvailable()) {
        androidx.core.util.c.b("ERROR", null, "You are not connected to the internet", updateResult)
        return
    }

    //get installation_id from session
    sessionRepository.getValue("SESSION_INSTALLATION_ID") ?: return

    // LOADING is passed only after both early checks, so a missing installation id yields no
    // status at all.
    androidx.core.util.c.b("LOADING", null, null, updateResult)

    // Both !! throw if lastNameData or emailData is unset, so both must hold values before saving.
    val request =
        UserProfileDataRequest(lastNameData.value!!, sessionRepository.getValue("COUNTRY_CODE"), emailData.value!!)

    // Only IOException is caught; it ends the method with the exception message as the ERROR
    // detail.
    val response =
        try { apiRepository.api.updateUserProfile(request.generateUserProfileRequestMap()) } catch (e: IOException) { androidx.core.util.c.b("ERROR", null, e.message, updateResult); return }

    if (response.isSuccessful) {
        androidx.core.util.c.b("SUCCESS", response.body(), null, updateResult)
    } else {
        // A null error body makes no ERROR call. A body that isn't JSON falls back to an empty
        // object.
        response.errorBody()?.string()?.let { errorString ->
            val json = try { org.json.JSONObject(errorString) } catch (e: org.json.JSONException) { org.json.JSONObject() }
            // an "error" entry replaces the "data" entry
            if (json.has("error")) {
                // For example, {"error":"Invalid email","status":"fail"} makes "Invalid email" the
                // data string that is passed on.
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

/** The save as a coroutine block for Java's launch: SubmitSaveButtonCoroutine(viewModel, null). */
class SubmitSaveButtonCoroutine(val viewModel: UserProfileViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope is ignored; each invoke simply runs submitSaveButton on the held view model.
     */
    override suspend fun invoke(scope: CoroutineScope) = viewModel.submitSaveButton()
}
