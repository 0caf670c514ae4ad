package com.mibeza.modules.login_register.email.forgot_password

import android.text.TextUtils
import android.util.Patterns
import androidx.core.util.c
import androidx.lifecycle.ViewModel
import androidx.lifecycle.h0
import androidx.lifecycle.viewModelScope
import com.mibeza.data.repository.ApiHolder
import com.mibeza.model.ForgotPassword
import com.mibeza.model.GenericResponse
import com.mibeza.utils.NetworkConnectivityChecker
import com.mibeza.utils.Resource
import java.util.regex.Pattern
import kotlinx.coroutines.launch

class ForgotPasswordViewModel(
    val repository: ApiHolder,
    val networkChecker: NetworkConnectivityChecker
) : ViewModel() {

    val emailOrMobile = h0<String>()
    val forgotPasswordResult = h0<Resource<GenericResponse>>()
    val errorMessage = h0<String>()
    var submittedIdentifier = ""

    fun submitForgotPassword() {
        // Digits and hyphens only, so "98765-43210" counts as a mobile number and anything else is
        // checked as an email.
        val pattern = Pattern.compile("^[0-9-]+$")
        var isValid = true

        // A missing value turns into the text "null", so it is treated like empty input.
        if (emailOrMobile.d().toString() != "null" && emailOrMobile.d().toString().isNotEmpty()) {
            if (pattern.matcher(emailOrMobile.d().toString().trim()).matches()) {
                val mobile = emailOrMobile.d()
                // The length is taken from the untrimmed value with hyphens included: "98765-4321"
                // passes at 10 characters, but " 9876543210" fails at 11.
                if (mobile == null || mobile.length != 10) {
                    errorMessage.l("Mobile Number should be of 10 digits")
                    isValid = false
                }
            } else {
                val email = emailOrMobile.d().toString().trim()
                if (TextUtils.isEmpty(email) || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                    errorMessage.l("Valid email id is required")
                    isValid = false
                }
            }
        } else {
            errorMessage.l("Enter email or mobile number")
            isValid = false
        }

        if (isValid) {
            viewModelScope.launch {
                if (!networkChecker.isNetworkAvailable()) {
                    // When offline, ERROR is posted without a loading state first.
                    c.b("ERROR", null, "You are not connected to the internet", forgotPasswordResult)
                    return@launch
                }
                forgotPasswordResult.l(Resource("LOADING", null, null))
                // Both branches store the same trimmed value.
                if (Pattern.compile("^[0-9-]+$").matcher(emailOrMobile.d().toString().trim()).matches()) {
                    submittedIdentifier = emailOrMobile.d().toString().trim()
                } else {
                    submittedIdentifier = emailOrMobile.d().toString().trim()
                }
                val request = ForgotPassword(submittedIdentifier)
                val result = repository.api.forgotPassword(request.generateForgotPasswordRequestMap())
                if (result.isSuccessful) {
                    c.b("SUCCESS", result.body(), null, forgotPasswordResult)
                } else {
                    // With no error body nothing is posted, so the loading state remains.
                    result.errorBody()?.string()?.let { errorString ->
                        val errorJson = org.json.c(errorString)
                        if (errorJson.i("error")) errorJson.A("data", errorJson.h("error"))
                        c.b("ERROR", null, GenericResponse(
                            errorJson.a("data") as String?,
                            errorJson.a("response") as String?,
                            errorJson.a("status") as String?
                        ).data, forgotPasswordResult)
                    }
                }
            }
        }
    }
}
