/*
 * Requests an OTP for the phone number held in statusData, using the stored installation id and
 * resend flag "0". It posts the body to responseData on success or the HTTP message to
 * phoneNumberData on failure. With no network or no id it returns without posting.
 */
package com.mibeza.modules.login_register.phone_number.phone_login_register

import com.mibeza.model.OtpLoginRequest

suspend fun LoginRegisterPhoneNumberViewModel.SubmitLoginFormCoroutine() {
    if (preferences.isNetworkAvailable()){
        val token = authRepository.getValue("SESSION_INSTALLATION_ID")
        if (token != null) {
            // statusData must hold a value, otherwise the !! throws before any request is sent.
            val request = OtpLoginRequest(statusData.value!!, "ott886", token, "IN", "0")

            val result = repository.api.requestOtpLogin(request.generateOtpLoginRequestMap())
            if (result.isSuccessful) {
                responseData.postValue(result.body())
            } else {
                phoneNumberData.postValue(result.message())
            }
        }
    }
}
