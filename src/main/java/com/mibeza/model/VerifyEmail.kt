/*
 * Gathers the fields of an OTP verification request and copies them into a string map.
 */
package com.mibeza.model

import java.util.LinkedHashMap

data class VerifyEmail(

    val email: String,
    val mobile: String,
    val tag: String,
    val otp: String,
    val account_type: String,
    val country: String

) {
    fun VerifyOTPRequestMap(): LinkedHashMap<String, String> {

        // Insertion order is kept, so keys run email, mobile, account_type, tag, otp, country, not
        // constructor order.
        val map: LinkedHashMap<String, String> = LinkedHashMap()

        map["email"] = email
        map["mobile"] = mobile
        map["account_type"] = account_type
        map["tag"] = tag
        map["otp"] = otp
        map["country"] = country

        return map
    }
}
