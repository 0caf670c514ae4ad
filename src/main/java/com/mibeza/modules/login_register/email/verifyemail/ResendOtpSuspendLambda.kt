/*
 * Requests a new signup OTP and reports its progress through sendOtpResult as ERROR, LOADING or
 * SUCCESS Resources. It first checks connectivity, then posts LOADING and needs a stored
 * SESSION_INSTALLATION_ID before it builds an OtpVerification request and calls sendSignupOtp.
 */
package com.mibeza.modules.login_register.email.verifyemail

import com.mibeza.model.GenericResponse
import com.mibeza.model.OtpVerification
import com.mibeza.utils.Resource
import org.json.JSONException
import org.json.JSONObject

internal suspend fun VerifyEmailViewModel.resendOtp() {
    if (!networkHelper.isNetworkAvailable()) {
        sendOtpResult.postValue(Resource("ERROR", null, "You are not connected to the internet"))
    } else {
        sendOtpResult.postValue(Resource("LOADING", null, null))
        // With no installation id stored, the call ends after LOADING and sends no request.
        if (preferenceStore.getValue("SESSION_INSTALLATION_ID") == null) {
            return
        }
        // Tag "0" and otp "0" mark this as a send request rather than a check of a typed code.
        val request = OtpVerification(
            accountType = VerifyEmailViewModel.resolveIdentifierType(this),
            email = userIdentifier,
            mobile = phoneNumber,
            uuid = androidId,
            tag = "0",
            otp = "0",
            type = "mobile",
            country = countryCode,
            version = appVersion
        ).generateOtpVerificationRequest()
        val response = authRepository.api.sendSignupOtp(request)
        if (response.isSuccessful) {
            sendOtpResult.postValue(Resource("SUCCESS", response.body(), null))
        } else {
            // A null error body posts nothing; a body that isn't JSON posts the HTTP status
            // message instead.
            response.errorBody()?.string()?.let { errorString ->
                val jsonObj = try { JSONObject(errorString) } catch (e: JSONException) { sendOtpResult.postValue(Resource("ERROR", null, response.message())); return@let }
                // The message may come under "error"; move it to "data"
                if (jsonObj.has("error"))
                    // An "error" value overwrites any "data" value already in the body.
                    jsonObj.put("data", jsonObj.get("error"))
                val errorCode = GenericResponse(data = jsonObj.optString("data"), response = jsonObj.optString("response"), status = jsonObj.optString("status"))
                sendOtpResult.postValue(Resource("ERROR", null, errorCode.data))
            }
        }
    }
}
