/*
 * Holds the sign-up form fields as LiveData. generateotp either sends a signup OTP request or
 * posts one message to errorMessage. Input made only of digits and dashes is treated as a mobile
 * number; anything else is treated as an email. That choice sets otpType, email and mobileNumber
 * before the GenerateOTP request is built. Progress and outcome go to otpResult, and a successful
 * send saves the contact and name in PreferenceStore. A non-empty COUNTRY_CODE must already be
 * stored, or no request is sent.
 */
package com.mibeza.modules.login_register.email.register

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.facebook.internal.f
import com.mibeza.data.repository.ApiHolder
import com.mibeza.data.repository.PreferenceStore
import com.mibeza.model.GenerateOTP
import com.mibeza.model.GenericResponse
import com.mibeza.model.SendOtpResponse
import com.mibeza.utils.NetworkConnectivityChecker
import com.mibeza.utils.Resource
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException
import java.util.regex.Pattern
import javax.inject.Inject

class SignUpEmailViewModel @Inject constructor(val repository: ApiHolder, val connectivityChecker: NetworkConnectivityChecker,
val sessionPrefs: PreferenceStore ) :
    ViewModel() {
    val emailOrPhone = MutableLiveData<String>()
    val password = MutableLiveData<String>()
    val confirmPassword = MutableLiveData<String>()
    val username = MutableLiveData<String>()
    val errorMessage = MutableLiveData<String>()

    val liveDataImpl = MutableLiveData<String>()

    val otpResult = MutableLiveData<Resource<SendOtpResponse>>()

    /**
     * These are overwritten on each request. With otpType 2, email holds the input; with otpType
     * 1, mobileNumber holds the MOBILE_CODE preference plus the input. The unused one is blanked.
     */
    var email = ""
    var mobileNumber = ""
    var otpType = ""

    fun generateotp() {
        val pattern = Pattern.compile("^[0-9-]+$")
        // Calling toString on a null LiveData value gives the text null, so the error branch
        // treats "null" as empty.
        val name = username.value.toString()
        val emailorphone = emailOrPhone.value.toString()
        val pass = password.value.toString()
        val confirmPass = confirmPassword.value.toString()

        // The request runs only when none of these alternatives holds: f.h failing on the name;
        // input that fails f.f and is not digits-and-dashes; f.g or f.i failing on the passwords;
        // an empty COUNTRY_CODE; or digits-and-dashes input that is not 10 digits once dashes are
        // removed. For example, 98-765-43210 strips to 10 digits and passes the last test, while
        // 12345 strips to 5 and goes to the else branch.
        if (!(!f.h(name.trim()) || ( !f.f(emailorphone.trim()) && !pattern.matcher((emailorphone).trim()).matches()) || !f.g(
                pass.trim()) || !f.i(
                pass.trim(), confirmPass.trim()) || !(sessionPrefs.getValue("COUNTRY_CODE")).isNotEmpty()
                || (pattern.matcher((emailorphone).trim()).matches() && emailorphone.trim().replace("-", "").length != 10))) {

            viewModelScope.launch {

                if (!connectivityChecker.isNetworkAvailable()) {
                    androidx.core.util.c.b("ERROR", null, "You are not connected to the internet", otpResult)
                    return@launch
                }
                otpResult.value = Resource("LOADING", null, null)

                // This re-reads emailOrPhone at launch time instead of using the snapshot above,
                // and dashes stay in mobileNumber.
                if(Pattern.compile("^[0-9-]+$").matcher(emailOrPhone.value.toString().trim()).matches()) {
                    otpType = "1"
                    mobileNumber =
                        sessionPrefs.getValue("MOBILE_CODE") + emailOrPhone.value.toString().trim()
                    email = ""
                }
                else {
                    otpType = "2"
                    email = emailOrPhone.value.toString().trim()
                    mobileNumber = ""
                }


                val generateOTPRequest = GenerateOTP(
                    email, mobileNumber, "0",otpType,sessionPrefs.getValue("COUNTRY_CODE"))

                try {
                val response = repository.api.sendSignupOtp(
                    generateOTPRequest.generateOTPRequestMap()
                )

                if (response.isSuccessful) {
                    // Preferences are written before SUCCESS is posted, so an observer reacting to
                    // it can already read them. USER_EMAIL receives the input whether it is an
                    // email or a mobile number.
                    sessionPrefs.putValue("USER_EMAIL", emailOrPhone.value.toString().trim())
                    sessionPrefs.putValue("USER_NAME", username.value.toString().trim())
                    androidx.core.util.c.b("SUCCESS", response.body(), null, otpResult)
                } else {
                    // As in the activity, data is taken from the error field when present, and a
                    // malformed body lands in the JSONException handler below.
                    val json  = response.errorBody()?.string()?.let { JSONObject(it) }
                    if (json != null) {
                        if (json.has("error")) {
                            json.put("data", json.get("error"))
                        }
                    }
                    json?.let {
                        androidx.core.util.c.b(
                            "ERROR", null,
                            GenericResponse(data = json.optString("data"), response = json.optString("response"), status = json.optString("status")).data,
                            otpResult
                        )
                    }
                }
                } catch (e: IOException) {
                    androidx.core.util.c.b("ERROR", null, "Unable to reach the server", otpResult)
                } catch (e: JSONException) {
                    androidx.core.util.c.b("ERROR", null, "Unexpected response from the server", otpResult)
                }
            }

        } else
        {
            // Only the first matching case sets a message. Missing name, contact, password and
            // confirmation are reported in that order, before the country and name-format checks.
            when {
                name == "null" || name.isEmpty() -> {
                    errorMessage.value = "Enter name"
                }
                emailorphone == "null" || emailorphone.isEmpty() -> {
                    errorMessage.value = "Enter email or mobile number"
                }
                pass == "null" || pass.isEmpty() -> {
                    errorMessage.value = "Enter password"
                }
                confirmPass == "null" || confirmPass.isEmpty() -> {
                    errorMessage.value = "Enter confirm password"
                }

                sessionPrefs.getValue("COUNTRY_CODE").isEmpty() -> {
                    errorMessage.value = "Please select country"
                }

                !f.h(name.trim()) -> {
                    errorMessage.value ="Username character length must be greater than 6 characters& less than 32 characters and should not contain any space & Special characters"
                }
                else -> {
                    // Digits-and-dashes input is checked only against the 10-digit length rule and
                    // never against f.f, matching the guard above.
                    if (pattern.matcher((emailorphone).trim()).matches()) {
                        if (emailorphone.trim().replace("-", "").length != 10) {
                            errorMessage.value = "Mobile Number should be of 10 digits"
                            return
                        }
                    } else if (!f.f(emailorphone.trim())) {
                        errorMessage.value = "Valid email id is required"
                        return
                    }
                    // Both password checks run; a later failure replaces the earlier message
                    if (!f.g(pass.trim())) {
                        errorMessage.value = "Password must contain atleast 6 to 32 characters"
                    }
                    if (!f.i(pass.trim(), confirmPass.trim())) {
                        errorMessage.value = "Password doesn't match"
                    }
                }

            }
        }
    }
}
