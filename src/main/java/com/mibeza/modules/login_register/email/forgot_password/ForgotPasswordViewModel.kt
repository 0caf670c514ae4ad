/*
 * Validates the text in emailOrMobile as either a 10-digit mobile number or an email address.
 * Failures are posted to errorMessage. A valid value is sent to the forgot-password API in
 * viewModelScope, and the stages go into forgotPasswordResult. Offline, network-failure and server
 * errors are reported as "ERROR" via c.b. "LOADING" is posted first and "SUCCESS" carries the
 * response body.
 */
package com.mibeza.modules.login_register.email.forgot_password

import android.text.TextUtils
import android.util.Patterns
import androidx.core.util.c
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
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

    /**
     * Read as the user's input when submitting. The activity also reads it after success.
     */
    val emailOrMobile = MutableLiveData<String>()
    val forgotPasswordResult = MutableLiveData<Resource<GenericResponse>>()
    val errorMessage = MutableLiveData<String>()
    /**
     * Written by the coroutine just before the request, and again by the activity on success.
     */
    var submittedIdentifier = ""

    fun submitForgotPassword() {
        // Input made only of digits and hyphens counts as a mobile number. Anything else is
        // checked as an email.
        val pattern = Pattern.compile("^[0-9-]+$")
        var isValid = true

        // A null value turns into the text "null" through toString, so this check treats an unset
        // field as empty.
        if (emailOrMobile.value.toString() != "null" && emailOrMobile.value.toString().isNotEmpty()) {
            if (pattern.matcher(emailOrMobile.value.toString().trim()).matches()) {
                // For example, "98-7654-3210" becomes "9876543210", 10 characters, and passes,
                // while "98765" fails.
                val mobile = emailOrMobile.value?.trim()?.replace("-", "")
                // The length is taken from the trimmed digits only, so hyphens and surrounding
                // spaces are not counted.
                if (mobile == null || mobile.length != 10) {
                    errorMessage.postValue("Mobile Number should be of 10 digits")
                    isValid = false
                }
            } else {
                // Input of only spaces passes the untrimmed emptiness check above and fails the
                // pattern. It lands here as "" and gets "Valid email id is required".
                val email = emailOrMobile.value.toString().trim()
                // Inner spaces also route here. "987 654 3210" fails the digit pattern and is
                // rejected as an invalid email.
                if (TextUtils.isEmpty(email) || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                    errorMessage.postValue("Valid email id is required")
                    isValid = false
                }
            }
        } else {
            errorMessage.postValue("Enter email or mobile number")
            isValid = false
        }

        if (isValid) {
            viewModelScope.launch {
                if (!networkChecker.isNetworkAvailable()) {
                    c.b("ERROR", null, "You are not connected to the internet", forgotPasswordResult)
                    return@launch
                }
                // "LOADING" is posted only after the network check, so an offline attempt goes
                // straight to "ERROR".
                forgotPasswordResult.postValue(Resource("LOADING", null, null))
                if (Pattern.compile("^[0-9-]+$").matcher(emailOrMobile.value.toString().trim()).matches()) {
                    submittedIdentifier = emailOrMobile.value.toString().trim()
                } else {
                    submittedIdentifier = emailOrMobile.value.toString().trim()
                }
                // The identifier is sent trimmed but with any hyphens kept. Only the length check
                // above counts digits without them.
                val request = ForgotPassword(submittedIdentifier)
                // An IOException ends the coroutine with a fixed message instead of the exception
                // text.
                val result = try {
                    repository.api.forgotPassword(request.generateForgotPasswordRequestMap())
                } catch (e: java.io.IOException) {
                    c.b("ERROR", null, "Unable to reach the server, please try again", forgotPasswordResult)
                    return@launch
                }
                if (result.isSuccessful) {
                    c.b("SUCCESS", result.body(), null, forgotPasswordResult)
                } else {
                    result.errorBody()?.string()?.let { errorString ->
                        val errorJson = try {
                            org.json.JSONObject(errorString)
                        } catch (e: org.json.JSONException) {
                            // A body that is not JSON is replaced by an object holding a fixed
                            // message, so an error is still shown.
                            org.json.JSONObject().put("data", "Something went wrong, please try again")
                        }
                        // As in the login calls, an "error" key overrides "data". Missing
                        // "response" and "status" keys become empty texts.
                        if (errorJson.has("error")) errorJson.put("data", errorJson.get("error"))
                        c.b("ERROR", null, GenericResponse(data = errorJson.optString("data"), response = errorJson.optString("response"), status = errorJson.optString("status")).data, forgotPasswordResult)
                    }
                }
            }
        }
    }
}
