/*
 * Sends a social login request in viewModelScope and reports its stages by calling c.b with
 * genericResult. The stages are "ERROR" when offline, then "LOADING", then "SUCCESS" or "ERROR".
 * On success, the email is saved to userRepository and the first-login flag is cleared. The error
 * message comes from the JSON error body in the same way as the auth check.
 */
package com.mibeza.modules.login_register.auth

import android.util.Log
import androidx.core.util.c
import androidx.lifecycle.viewModelScope
import com.mibeza.model.GenericResponse
import com.mibeza.model.SocialLoginApiRequest
import kotlinx.coroutines.launch
import java.io.IOException

fun SocialLoginViewModel.socialLoginCall(id: String, token: String, email: String) {
    viewModelScope.launch {
        if (!sessionManager.isNetworkAvailable()) {
            c.b("ERROR", null, "You are not connected to the internet", genericResult)
            return@launch
        }
        c.b("LOADING", null, null, genericResult)
        // The stored installation id is read before the request is built, because it is one of the
        // request fields.
        val installationId = userRepository.getValue("SESSION_INSTALLATION_ID")
        Log.d("social", "$id $installationId $installationId")

        // Besides the caller's id, token and email, the request carries the fixed values "IN" and
        // "mobile" and the view model's appVersion.
        val request = SocialLoginApiRequest(id, installationId, token, "IN", "mobile", email, appVersion)
        val requestMap = request.generateSocialLoginRequestMap()
        // An IOException from the call ends the coroutine, and the exception's message becomes the
        // error text. Other exceptions are not caught here.
        val result = try { authRepository.api.socialLogin(requestMap) } catch (e: IOException) { c.b("ERROR", null, e.message, genericResult); return@launch }
        if (result.isSuccessful) {
            // These values are stored before "SUCCESS" is passed on. That way, anything reacting
            // to success already finds the saved email and the cleared first-login flag.
            userRepository.putValue("USER_EMAIL", email)
            userRepository.setFirstLogin(false)
            c.b("SUCCESS", result.body(), null, genericResult)
        } else {
            val errorBody = result.errorBody()?.string()
            errorBody?.let {
                // An error body that is not JSON becomes an empty object, so the reported message
                // is the empty text returned by optString.
                val json = try { org.json.JSONObject(it) } catch (e: org.json.JSONException) { org.json.JSONObject() }
                if (json.has("error")) {
                    json.put("data", json.get("error"))
                }
                c.b("ERROR", null, GenericResponse(data = json.optString("data"), response = json.optString("response"), status = json.optString("status")).data, genericResult)
            }
        }
    }
}
