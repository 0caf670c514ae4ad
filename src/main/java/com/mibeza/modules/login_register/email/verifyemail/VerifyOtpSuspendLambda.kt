package com.mibeza.modules.login_register.email.verifyemail

import com.mibeza.model.GenericResponse
import com.mibeza.model.OtpVerification
import com.mibeza.utils.Resource
import org.json.JSONObject

/**
 * This follows the same flow as resendOtp, but sends isLogin "1" and the entered code as
 * isRemotelyVerify, with no installation ID check.
 */
internal suspend fun VerifyEmailViewModel.verifyOtp() {
    if (!networkHelper.isConnected()) {
        verifyOtpResult.postValue(Resource("ERROR", null, "You are not connected to the internet"))
    } else {
        verifyOtpResult.postValue(Resource("LOADING", null, null))
        val request = OtpVerification(
            identifierType = resolveIdentifierType(this),
            identifier = userIdentifier,
            countryCode = phoneNumber,
            deviceId = androidId,
            isLogin = "1",
            isRemotelyVerify = combinedOtp,
            platform = "mobile",
            customer = countryCode,
            appVersion = appVersion
        ).generateOtpVerificationRequest()
        val response = authRepository.apiService.verifyOtp(request)
        if (response.isSuccessful) {
            verifyOtpResult.postValue(Resource("SUCCESS", response.body(), null))
        } else {
            // With no error body, nothing further is posted after LOADING.
            response.errorBody()?.string()?.let { errorString ->
                val jsonObj = JSONObject(errorString)
                // The message may come under "error"; move it to "data"
                if (jsonObj.has("error"))
                    jsonObj.put("data", jsonObj.get("error"))
                val errorCode = GenericResponse(
                    jsonObj.get("data") as String,
                    jsonObj.get("response") as String,
                    jsonObj.get("status") as String
                )
                // The shown message is "data", overwritten by "error" when present.
                verifyOtpResult.postValue(Resource("ERROR", null, errorCode.data))
            }
        }
    }
}
