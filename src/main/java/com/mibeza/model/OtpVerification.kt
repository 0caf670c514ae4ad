/*
 * Holds the fields sent to verify an OTP and flattens them into a string map with snake_case wire
 * keys.
 */
package com.mibeza.model

data class OtpVerification(
  val accountType : String,
  val email : String,
  val mobile : String,
  val uuid : String,
  val tag  : String,
  val otp : String,
   val type : String,
  val country : String,
  val version : String

){
  fun generateOtpVerificationRequest() : LinkedHashMap<String, String>{
    val params  = LinkedHashMap<String, String>()
    // LinkedHashMap keeps insertion order, so the parameters come out in exactly this sequence.
    params.put("account_type",accountType)
    params.put("email",email)
    params.put("mobile",mobile)
    params.put("uuid",uuid)
    params.put("tag",tag)
    params.put("otp",otp)
    params.put("type",type)
    params.put("country",country)
    params.put("version",version)

    return params
  }

}
