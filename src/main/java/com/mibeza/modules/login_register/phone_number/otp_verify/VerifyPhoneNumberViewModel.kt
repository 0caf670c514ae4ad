/*
 * Collects six entered OTP digits and, once all are filled, submits them with the phone number and
 * the stored installation id as a login request. The result arrives on verificationResult when the
 * HTTP call succeeds. The server's message goes to errorMessage when it fails, and the exception
 * message goes there on an IOException. A blank digit sets "Invalid OTP" at once, with no request
 * made. With no network or no stored id, nothing is posted at all.
 */
package com.mibeza.modules.login_register.phone_number.otp_verify

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.mibeza.data.repository.ApiHolder
import com.mibeza.data.repository.PreferenceStore
import com.mibeza.model.GenericResponse
import com.mibeza.model.OtpLoginRequest
import com.mibeza.utils.NetworkConnectivityChecker

import kotlinx.coroutines.launch
import java.io.IOException

class VerifyPhoneNumberViewModel(val authRepository: ApiHolder, val connectivityChecker: NetworkConnectivityChecker, val sessionRepository: PreferenceStore) :
    ViewModel() {

    val otpDigit1 = MutableLiveData<String>()
    val otpDigit2 = MutableLiveData<String>()
    val otpDigit3 = MutableLiveData<String>()
    val otpDigit4 = MutableLiveData<String>()
    val otpDigit5 = MutableLiveData<String>()
    val otpDigit6 = MutableLiveData<String>()
    val phoneNumber = MutableLiveData<String>()
    val errorMessage = MutableLiveData<String>()
    val verificationResult = MutableLiveData<GenericResponse>()

    fun generateOrVerifyOTP(resendOtp : String) {

        val otpDigits = listOf(
            otpDigit1.value,
            otpDigit2.value,
            otpDigit3.value,
            otpDigit4.value,
            otpDigit5.value,
            otpDigit6.value
        )
        // Every digit must be non-null and non-blank. If otpDigit4 is "" or " ", the request is
        // skipped and the else branch runs instead.
        if (otpDigits.all { !it.isNullOrBlank() }) {
            viewModelScope.launch {
                // Both the network check and the token check fail silently, so observers get no
                // value and no error in either case.
                if (connectivityChecker.isNetworkAvailable()) {
                    val token = sessionRepository.getValue("SESSION_INSTALLATION_ID")
                    if (token != null) {
                        // The digits are joined in order, so "1","2","3","4","5","6" becomes
                        // "123456". A null phone number is sent as "".
                        val request = OtpLoginRequest(
                            phoneNumber.value.orEmpty(),
                            "ott886",
                            token,
                            "IN",
                            resendOtp,
                            otpDigits.joinToString("")
                        )
                        // Only IOException is caught here; any other exception from the call
                        // propagates out of the launched coroutine.
                        try {
                        val result = authRepository.api.submitOtpLogin(request.generateOtpLoginRequestMap())
                        if (result.isSuccessful) {
                            verificationResult.postValue(result.body())
                        } else {
                            errorMessage.postValue(result.message())
                        }
                        } catch (e: IOException) {
                            errorMessage.postValue(e.message)
                        }
                    }
                }
            }
        }else{
            // This uses setValue rather than postValue, so the call must be made on the main
            // thread.
            errorMessage.value="Invalid OTP"
        }

    }
}
