/*
 * Holds the reset-password inputs and builds their ordered parameter map.
 */
package com.mibeza.model

data class ResetPassword(
  val email : String,
  val code : String,
  val password : String
){

  fun generateResetPasswordRequestMap() : LinkedHashMap<String , String>{
    val params = LinkedHashMap<String , String>()
    // The email property goes out under the key email_or_mobile, not email.
    params.put("email_or_mobile",email)
    params.put("code",code)
    params.put("password",password)

    return params
  }
}
