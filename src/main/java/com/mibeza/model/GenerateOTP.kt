/*
 * Packs the OTP request fields into an ordered map of five request parameters.
 */
package com.mibeza.model

/**
 *  === OTP GENERATION REQUEST MODEL ===
 */
data class GenerateOTP(
        val email: String, val mobile: String, val tag: String,
        val account_type: String, val country: String
) {
    fun generateOTPRequestMap(): LinkedHashMap<String, String> {
        val generateOTPRequestMap = linkedMapOf<String, String>()
        generateOTPRequestMap["email"] = email
        generateOTPRequestMap["mobile"] = mobile
        // A LinkedHashMap keeps insertion order, so account_type comes before tag here even though
        // the constructor lists tag first.
        generateOTPRequestMap["account_type"] = account_type
        generateOTPRequestMap["tag"] = tag
        generateOTPRequestMap["country"] = country
        return generateOTPRequestMap
    }
}
