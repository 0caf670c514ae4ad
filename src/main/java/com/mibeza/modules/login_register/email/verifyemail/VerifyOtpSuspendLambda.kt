/*
 * Sends the code the user entered for checking and reports progress through verifyOtpResult as
 * ERROR, LOADING or SUCCESS Resources. It follows the same steps as resendOtp but needs no stored
 * installation id, sends tag "1" with combinedOtp, and calls verifyOtp.
 */
package com.mibeza.modules.login_register.email.verifyemail

import com.mibeza.model.GenericResponse
import com.mibeza.model.OtpVerification
import com.mibeza.utils.Resource
import org.json.JSONException
import org.json.JSONObject

internal suspend fun VerifyEmailViewModel.verifyOtp() {
    if (!networkHelper.isNetworkAvailable()) {
        verifyOtpResult.postValue(Resource("ERROR", null, "You are not connected to the internet"))
    } else {
        verifyOtpResult.postValue(Resource("LOADING", null, null))
        // Only tag and otp differ from the resend request, so the server tells the two calls apart
        // by them.
        val request = OtpVerification(
            accountType = VerifyEmailViewModel.resolveIdentifierType(this),
            email = userIdentifier,
            mobile = phoneNumber,
            uuid = androidId,
            tag = "1",
            otp = combinedOtp,
            type = "mobile",
            country = countryCode,
            version = appVersion
        ).generateOtpVerificationRequest()
        val response = authRepository.api.verifyOtp(request)
        if (response.isSuccessful) {
            verifyOtpResult.postValue(Resource("SUCCESS", response.body(), null))
        } else {
            // A null error body posts nothing after LOADING.
            response.errorBody()?.string()?.let { errorString ->
                val jsonObj = try {
                    JSONObject(errorString)
                } catch (e: JSONException) {
                    // Returning from let skips the key mapping below, so only one ERROR is posted.
                    verifyOtpResult.postValue(Resource("ERROR", null, response.message()))
                    return@let
                }
                // The message may come under "error"; move it to "data"
                if (jsonObj.has("error"))
                    jsonObj.put("data", jsonObj.get("error"))
                // A missing key gives optString's default instead of throwing.
                val errorCode = GenericResponse(data = jsonObj.optString("data"), response = jsonObj.optString("response"), status = jsonObj.optString("status"))
                verifyOtpResult.postValue(Resource("ERROR", null, errorCode.data))
            }
        }
    }
}
