package com.mibeza.modules.login_register.auth

import android.util.Log
import androidx.core.util.c
import androidx.lifecycle.viewModelScope
import com.mibeza.model.GenericResponse
import com.mibeza.model.SocialLoginApiRequest
import kotlinx.coroutines.launch

fun SocialLoginViewModel.socialLoginCall(id: String, token: String, email: String) {
    viewModelScope.launch {
        if (!sessionManager.isNetworkAvailable()) {
            c.b("ERROR", null, "You are not connected to the internet", genericResult)
            return@launch
        }
        c.b("LOADING", null, null, genericResult)
        // With no stored installation id the coroutine stops here, after the loading state was
        // already posted.
        val installationId = userRepository.getString("SESSION_INSTALLATION_ID") ?: return@launch
        Log.d("social", "$id $installationId $installationId")

        val request = SocialLoginApiRequest(id, installationId, token, "IN", "mobile", email, pendingEmail)
        val requestMap = request.generateSocialLoginRequestMap()
        val result = authRepository.api.socialLogin(requestMap)
        if (result.isSuccessful) {
            // The email and guest flag are written before SUCCESS is posted, so observers reacting
            // to SUCCESS see the updated user state.
            userRepository.putString("USER_EMAIL", email)
            userRepository.setGuestUser(false)
            c.b("SUCCESS", result.body(), null, genericResult)
        } else {
            // A failure without an error body posts nothing, leaving genericResult in the loading
            // state.
            val errorBody = result.errorBody()?.string()
            errorBody?.let {
                val json = org.json.c(it)
                if (json.i("error")) {
                    json.A("data", json.h("error"))
                }
                // Only the data field is shown to the user as the error message.
                c.b("ERROR", null, GenericResponse(
                    json.a("data") as String?,
                    json.a("response") as String?,
                    json.a("status") as String?
                ).data, genericResult)
            }
        }
    }
}
