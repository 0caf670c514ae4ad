/*
 * Holds a parsed OTP reply in which all three JSON keys are required non-null strings.
 */
package com.mibeza.model

import com.squareup.moshi.Json

data class SendOtpResponse (
	@Json(name = "data") val data: String,
	@Json(name = "response") val response: String,
	@Json(name = "status") val status: String
)
