/*
 * Collects a six-box OTP, an email or 10-digit mobile identifier, and a new password with its
 * confirmation. After checking them, it sends a reset request in viewModelScope. Validation
 * failures post messages to errorMessage. The request's stages go into resetPasswordResult:
 * "ERROR" via c.b when offline, on IOException or for a server error; a posted "LOADING"; and
 * "SUCCESS" with the body.
 */
package com.mibeza.modules.login_register.email.forgot_password

import androidx.core.util.c
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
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

    /**
     * One value per OTP box. They are joined in order, otp1 first, to form the code.
     */
    val otp1 = MutableLiveData<String>()
    val otp2 = MutableLiveData<String>()
    val otp3 = MutableLiveData<String>()
    val otp4 = MutableLiveData<String>()
    val otp5 = MutableLiveData<String>()
    val otp6 = MutableLiveData<String>()
    val emailOrMobile = MutableLiveData<String>()
    val newPassword = MutableLiveData<String>()
    val confirmPassword = MutableLiveData<String>()
    val errorMessage = MutableLiveData<String>()
    /**
     * Set from the trimmed identifier just before the request is sent.
     */
    var submittedIdentifier = ""
    val resetPasswordResult = MutableLiveData<Resource<GenericResponse>>()

    fun submitResetPassword() {
        val pattern = Pattern.compile("^[0-9-]+$")
        var isAValid = true

        // Submission is rejected if any check fails. The identifier fails when it is not digits
        // and hyphens and f.f returns false, or when it is digits and hyphens but not 10 digits.
        // The passwords and OTP fail when f.g, f.i or f.k returns false.
        if ((!f.f(emailOrMobile.value.toString().trim()) && !pattern.matcher(emailOrMobile.value.toString().trim()).matches())
            || (pattern.matcher(emailOrMobile.value.toString().trim()).matches()
                && emailOrMobile.value.toString().trim().replace("-", "").length != 10)
            || !f.g(newPassword.value.toString().trim())
            || !f.i(newPassword.value.toString().trim(),
                confirmPassword.value.toString().trim())
            || !f.k(arrayOf(otp1.value, otp2.value, otp3.value, otp4.value, otp5.value, otp6.value))
        ) {
            // This message is posted outside the when below, so a second message can follow it in
            // the same call. With postValue, only the latest value is kept until the main thread
            // runs.
            if (!f.k(arrayOf(otp1.value, otp2.value, otp3.value, otp4.value, otp5.value, otp6.value)))
                errorMessage.postValue("Invalid OTP")
            // Only the first failing identifier check is reported; password checks run only for a valid identifier
            when {
                // A null field turns into the text "null" through toString, so an unset field
                // lands here.
                emailOrMobile.value.toString().equals("null") || emailOrMobile.value.toString().isEmpty() -> {
                    errorMessage.postValue("Enter email or mobile number")
                }
                // Only the digits are counted, as on the forgot-password screen.
                pattern.matcher(emailOrMobile.value.toString().trim()).matches()
                        && emailOrMobile.value.toString().trim().replace("-", "").length != 10 -> {
                    errorMessage.postValue("Mobile Number should be of 10 digits")
                }
                !pattern.matcher(emailOrMobile.value.toString().trim()).matches()
                        && !f.f(emailOrMobile.value.toString().trim()) -> {
                    errorMessage.postValue("Valid email id is required")
                }
                else -> {
                    // Both password checks run, so both messages can be posted in one call.
                    if(!f.g(newPassword.value.toString().trim())) {
                        errorMessage.postValue("Password must contain atleast 6 to 32 characters")
                    }
                    if(!f.i(newPassword.value.toString().trim(),
                            confirmPassword.value.toString().trim())) {
                        errorMessage.postValue("Password doesn't match")
                    }
                }
            }
            // Set whatever message was chosen, so no request is sent.
            isAValid = false
        }

        if (isAValid) {
            viewModelScope.launch {
                if (!networkChecker.isNetworkAvailable()) {
                    c.b("ERROR", null, "You are not connected to the internet", resetPasswordResult)
                    return@launch
                }
                // Posted after the network check, so an offline attempt never shows "LOADING".
                resetPasswordResult.postValue(Resource("LOADING", null, null))
                // Both branches give the trimmed input with any hyphens kept. For example,
                // "98-7654-3210" is sent as is.
                val identifier = if (Pattern.compile("^[0-9-]+$").matcher(emailOrMobile.value.toString().trim()).matches()) {
                    emailOrMobile.value.toString().trim()
                } else {
                    emailOrMobile.value.toString().trim()
                }
                submittedIdentifier = identifier
                // The code is built from all six input boxes.
                val request = ResetPassword(submittedIdentifier, otp1.value + otp2.value + otp3.value + otp4.value + otp5.value + otp6.value, newPassword.value!!)
                val result = try {
                    repository.api.resetPassword(request.generateResetPasswordRequestMap())
                } catch (e: java.io.IOException) {
                    // An IOException ends the coroutine with a fixed message instead of the
                    // exception text.
                    c.b("ERROR", null, "Something went wrong. Please try again", resetPasswordResult)
                    return@launch
                }
                if (result.isSuccessful) {
                    c.b("SUCCESS", result.body(), null, resetPasswordResult)
                } else {
                    result.errorBody()?.string()?.let { errorString ->
                        val errorJson = try {
                            org.json.JSONObject(errorString)
                        } catch (e: org.json.JSONException) {
                            // For a body that is not JSON, the fixed message is reported, and
                            // return@let leaves only this block, skipping the two lines below.
                            c.b("ERROR", null, "Something went wrong. Please try again", resetPasswordResult)
                            return@let
                        }
                        // An "error" key overrides "data". For example, {"error":"OTP expired"}
                        // reports "OTP expired".
                        if (errorJson.has("error")) errorJson.put("data", errorJson.get("error"))
                        c.b("ERROR", null, GenericResponse(data = errorJson.optString("data"), response = errorJson.optString("response"), status = errorJson.optString("status")).data, resetPasswordResult)
                    }
                }
            }
        }
    }
}
