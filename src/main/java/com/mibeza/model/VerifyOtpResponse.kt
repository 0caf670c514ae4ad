/*
 * Decodes an OTP verification reply in which token, data, response and status are all plain
 * strings.
 */
package com.mibeza.model

import com.squareup.moshi.Json

data class VerifyOtpResponse(

    @Json(name = "token")
    val token: String,
    @Json(name = "data")
    val data: String,
    @Json(name = "response")
    val response: String,
    @Json(name = "status")
    val status: String
)
