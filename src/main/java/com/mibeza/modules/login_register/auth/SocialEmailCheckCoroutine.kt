/*
 * Checks an email against the auth endpoint in viewModelScope and reports each stage by calling
 * c.b with authCheckResult. With no network it passes "ERROR" and stops. Otherwise it passes
 * "LOADING", then either "SUCCESS" with the response body or "ERROR" with a message taken from the
 * error body.
 */
package com.mibeza.modules.login_register.auth

import androidx.core.util.c
import androidx.lifecycle.viewModelScope
import com.mibeza.model.AuthCheckRequest
import com.mibeza.model.GenericResponse
import kotlinx.coroutines.launch

fun AuthViewModel.socialEmailCheck(emailId: String) {
    viewModelScope.launch {
        // The network check comes before "LOADING", so an offline attempt never reports a loading
        // state.
        if (!sessionManager.isNetworkAvailable()) {
            c.b("ERROR", null, "You are not connected to the internet", authCheckResult)
            return@launch
        }
        c.b("LOADING", null, null, authCheckResult)
        userRepository.getValue("SESSION_INSTALLATION_ID")

        // The email is the only input. It is turned into the request map that checkAuth receives.
        val request = AuthCheckRequest(emailId)
        val requestMap = request.generateAuthCheckRequestMap()
        val result = authRepository.api.checkAuth(requestMap)
        if (result.isSuccessful) {
            c.b("SUCCESS", result.body(), null, authCheckResult)
        } else {
            val errorBody = result.errorBody()?.string()
            errorBody?.let {
                val json = org.json.JSONObject(it)
                // An "error" key wins over "data". For example, {"error":"x","data":"y"} gives the
                // message "x", and a body with neither key gives the empty text returned by
                // optString.
                if (json.has("error")) {
                    json.put("data", json.get("error"))
                }
                c.b("ERROR", null, GenericResponse(data = json.optString("data"), response = json.optString("response"), status = json.optString("status")).data, authCheckResult)
            }
        }
    }
}
