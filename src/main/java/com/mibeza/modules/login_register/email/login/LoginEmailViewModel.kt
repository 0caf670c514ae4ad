/*
 * Checks what the user typed on the login screen and requests a sign-up OTP. sendOtp first uses a
 * digits-and-hyphens pattern to decide whether the input is a mobile number or an email. If the
 * input fails its check, sendOtp sets errorMessage and stops. Otherwise it launches a coroutine
 * that checks the network and a stored installation ID. It then builds an OtpVerification request
 * with the appVersion, androidId and countryCode set by the activity, calls sendSignupOtp and
 * passes each outcome with otpResult to c.b. A successful call also stores the trimmed input in
 * the preference store.
 */
package com.mibeza.modules.login_register.email.login

import android.text.TextUtils
import android.util.Patterns
import androidx.core.util.c
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mibeza.data.repository.ApiHolder
import com.mibeza.data.repository.PreferenceStore
import com.mibeza.model.GenericResponse
import com.mibeza.model.OtpVerification
import com.mibeza.model.SendOtpResponse
import com.mibeza.utils.NetworkConnectivityChecker
import com.mibeza.utils.Resource
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException
import java.util.regex.Pattern

class LoginEmailViewModel(
    private val userRepository: ApiHolder,
    private val networkChecker: NetworkConnectivityChecker,
    private val sessionRepository: PreferenceStore
) : ViewModel() {

    /**
     * Bound to the layout input; it stays null until the user types, and sendOtp treats null as
     * empty.
     */
    val emailOrMobile = MutableLiveData<String>()
    /**
     * Both fields are rewritten on each send, so only one of them is non-empty in a request.
     */
    var mobileNumber = ""
    var email = ""
    var appVersion = ""
    var androidId = ""
    var countryCode = ""

    val errorMessage = MutableLiveData<String>()
    val otpResult = MutableLiveData<Resource<SendOtpResponse>>()



    fun sendOtp() {


        var moveToScreen = true
        val pattern: Pattern = Pattern.compile("^[0-9-]+$")

        // toString() of a null value gives "null", so this test catches an unset field as well as
        // an empty one.
        if (emailOrMobile.value.toString() == "null" || emailOrMobile.value.toString().isEmpty()) {
            errorMessage.value = "Enter email or mobile number"
            moveToScreen = false
        } else if (pattern.matcher(emailOrMobile.value.toString().trim()).matches()) {

            // Only digits are counted, so hyphens and surrounding spaces do not make up for a
            // missing digit.
            if (emailOrMobile.value == null || emailOrMobile.value!!.count { it.isDigit() } != 10) {
                // For example, "98765-43210" passes with ten digits, while "98765" or
                // "98765-432100" set this message.
                errorMessage.value = "Mobile Number should be of 10 digits"
                moveToScreen = false
            }
        } else {
            // Input made only of spaces reaches this branch because the first check does not trim;
            // trimmed, it is empty and gets the email message.
            val target = emailOrMobile.value.toString().trim()
            if (TextUtils.isEmpty(target.trim()) || !Patterns.EMAIL_ADDRESS.matcher(target.trim()).matches()) {
                errorMessage.value = "Valid email id is required"
                moveToScreen = false
            }
        }



        // Failed validation returns without touching otpResult, so its observer sees nothing for
        // bad input.
        if (moveToScreen) {
            viewModelScope.launch {

                if(!networkChecker.isNetworkAvailable()){
                    // No LOADING is posted before this check, so an offline attempt goes straight
                    // to ERROR.
                    c.b("ERROR", null, "You are not connected to the internet", otpResult)
                    return@launch
                }

                c.b("LOADING", null, null, otpResult)
                // An error is posted before returning here, so otpResult does not stay at LOADING.
                if (sessionRepository.getValue("SESSION_INSTALLATION_ID") == null) {
                    c.b("ERROR", null, "Something went wrong, please try again", otpResult)
                    return@launch
                }

                // The input is classified again with the same pattern used in validation, so this
                // branch matches the check already passed; the first request field is "1" for
                // mobile input and "2" for email input.
                val value: String
                val mobilePattern: Pattern = Pattern.compile("^[0-9-]+$")
                if (mobilePattern.matcher(emailOrMobile.value.toString().trim()).matches()) {
                    value = "1"
                    // Hyphens are kept, so "98765-43210" becomes "9198765-43210".
                    mobileNumber = "91" + emailOrMobile.value.toString().trim()
                    email = ""
                } else {
                    value = "2"
                    mobileNumber = ""
                    email = emailOrMobile.value.toString().trim()
                }


                 val requestBody = OtpVerification(
                    value,
                    email,
                    mobileNumber,
                    androidId,
                    "0",
                    "0",
                    "mobile",
                    countryCode,
                    appVersion
                ).generateOtpVerificationRequest()

                // Only IOException is caught here; any other exception leaves the coroutine
                // without posting to otpResult.
                val response = try {
                    userRepository.api.sendSignupOtp(requestBody)
                } catch (e: IOException) {
                    c.b("ERROR", null, "Something went wrong, please try again", otpResult)
                    return@launch
                }

                if (response.isSuccessful) {
                    // Stores the trimmed raw input, without the 91 prefix added to mobileNumber.
                    sessionRepository.putValue("USER_EMAIL", emailOrMobile.value.toString().trim())
                    c.b("SUCCESS", response.body(), null, otpResult)
                } else {
                    // If there is no error body, nothing is posted and otpResult stays at LOADING.
                    val errorBody = response.errorBody()?.string()
                    errorBody?.let {
                        val jsonObject = try {
                            JSONObject(errorBody)
                        } catch (e: JSONException) {
                            c.b("ERROR", null, "Something went wrong, please try again", otpResult)
                            // return@let leaves only the let block, and nothing follows it, so the
                            // coroutine ends here.
                            return@let
                        }
                        // An "error" value is copied into "data", so either key gives the same
                        // message; when both are present, "error" wins.
                        if(jsonObject.has("error")) {
                            jsonObject.put("data", jsonObject["error"])
                        }
                        // optString gives an empty string for a missing key, so a body with
                        // neither "data" nor "error" posts an empty message.
                        val data = jsonObject.optString("data")
                        val bodyResponse = jsonObject.optString("response")
                        val modCode = jsonObject.optString("status")

                        // This local hides the response above, and only its data field is used.
                        val response = GenericResponse(data = data, response = bodyResponse, status = modCode)
                        c.b("ERROR", null, response.data, otpResult)
                    }
                }

            }
        }
    }


}
