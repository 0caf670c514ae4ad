package com.mibeza.modules.login_register.email.forgot_password

import androidx.core.util.c
import androidx.lifecycle.ViewModel
import androidx.lifecycle.h0
import androidx.lifecycle.viewModelScope
import com.facebook.internal.f
import com.mibeza.data.repository.ApiHolder
import com.mibeza.model.GenericResponse
import com.mibeza.model.ResetPassword
import com.mibeza.utils.NetworkConnectivityChecker
import com.mibeza.utils.Resource
import java.util.regex.Pattern
import kotlinx.coroutines.launch

class ResetPasswordViewModel(
    val repository: ApiHolder,
    val networkChecker: NetworkConnectivityChecker
) : ViewModel() {

    val otp1 = h0<String>()
    val otp2 = h0<String>()
    val otp3 = h0<String>()
    val otp4 = h0<String>()
    val otp5 = h0<String>()
    val otp6 = h0<String>()
    val emailOrMobile = h0<String>()
    val newPassword = h0<String>()
    val confirmPassword = h0<String>()
    val errorMessage = h0<String>()
    var submittedIdentifier = ""
    val resetPasswordResult = h0<Resource<GenericResponse>>()

    fun submitResetPassword() {
        val pattern = Pattern.compile("^[0-9-]+$")
        var isAValid = true

        // The detailed checks below run only when this combined check fails; otherwise the request
        // is sent.
        if ((!f.f(emailOrMobile.d().toString().trim()) && !pattern.matcher(emailOrMobile.d().toString().trim()).matches())
            || !f.g(newPassword.d().toString().trim())
            || !f.i(newPassword.d().toString().trim(),
                confirmPassword.d().toString().trim())
        ) {
            // This can post alongside one of the messages below, so more than one message may be
            // posted in turn.
            if (!f.k(arrayOf(otp1.d(), otp2.d(), otp3.d(), otp4.d(), otp5.d(), otp6.d())))
                errorMessage.l("Invalid OTP")
            // Only the first failing identifier check is reported; password checks run only for a valid identifier
            when {
                emailOrMobile.d().toString().equals("null") || emailOrMobile.d().toString().isEmpty() -> {
                    errorMessage.l("Enter email or mobile number")
                }
                // Length is measured on the untrimmed value, hyphens included, as on the
                // forgot-password screen.
                pattern.matcher(emailOrMobile.d().toString().trim()).matches()
                        && (emailOrMobile.d().isNullOrEmpty() || emailOrMobile.d()!!.length != 10) -> {
                    errorMessage.l("Mobile Number should be of 10 digits")
                }
                !pattern.matcher(emailOrMobile.d().toString().trim()).matches()
                        && !f.f(emailOrMobile.d().toString().trim()) -> {
                    errorMessage.l("Valid email id is required")
                }
                else -> {
                    // Both password checks can post in turn, so a short, mismatched password
                    // produces two messages.
                    if(!f.g(newPassword.d().toString().trim())) {
                        errorMessage.l("Password must contain atleast 6 to 32 characters")
                    }
                    if(!f.i(newPassword.d().toString().trim(),
                            confirmPassword.d().toString().trim())) {
                        errorMessage.l("Password doesn't match")
                    }
                }
            }
            // Any failure of the combined check blocks the request, even when the branch above
            // posted no message.
            isAValid = false
        }

        if (isAValid) {
            viewModelScope.launch {
                if (!networkChecker.isNetworkAvailable()) {
                    // When offline, ERROR is posted without a loading state first.
                    c.b("ERROR", null, "You are not connected to the internet", resetPasswordResult)
                    return@launch
                }
                resetPasswordResult.l(Resource("LOADING", null, null))
                // Both branches give the same trimmed value.
                val identifier = if (Pattern.compile("^[0-9-]+$").matcher(emailOrMobile.d().toString().trim()).matches()) {
                    emailOrMobile.d().toString().trim()
                } else {
                    emailOrMobile.d().toString().trim()
                }
                submittedIdentifier = identifier
                // The code is built from the first four input boxes only; otp5 and otp6 are not
                // sent.
                val request = ResetPassword(submittedIdentifier, otp1.d() + otp2.d() + otp3.d() + otp4.d(), newPassword.d())
                val result = repository.api.resetPassword(request.generateResetPasswordRequestMap())
                if (result.isSuccessful) {
                    c.b("SUCCESS", result.body(), null, resetPasswordResult)
                } else {
                    // With no error body nothing is posted, so resetPasswordResult keeps the
                    // loading state.
                    result.errorBody()?.string()?.let { errorString ->
                        val errorJson = org.json.c(errorString)
                        if (errorJson.i("error")) errorJson.A("data", errorJson.h("error"))
                        c.b("ERROR", null, GenericResponse(
                            errorJson.a("data") as String?,
                            errorJson.a("response") as String?,
                            errorJson.a("status") as String?
                        ).data, resetPasswordResult)
                    }
                }
            }
        }
    }
}
