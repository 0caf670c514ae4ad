/*
 * Holds the fields of an OTP login request and turns them into an ordered string map keyed by wire
 * names.
 */
package com.mibeza.model

data class OtpLoginRequest(
  val mobile : String,
  val partnerId : String,
  val uuid : String,
  val country : String,
  val tag : String,
  val otp : String = ""
){

  fun generateOtpLoginRequestMap() : LinkedHashMap<String, String> {
    val params = LinkedHashMap<String, String>()
    params.put("mobile", mobile)
    // The wire key is lowercase partnerid, unlike the property name.
    params.put("partnerid", partnerId)
    params.put("uuid", uuid)
    params.put("country", country)
    params.put("tag", tag)
    // The otp key is always put, even when the constructor default for otp was used.
    params.put("otp", otp)

    return params
  }
}
