package com.mibeza.model

import com.squareup.moshi.Json

/**
 * Every field has a default, so absent JSON keys decode as empty strings.
 */
data class GenericResponse(@Json(name = "data") val data: String = "",
                           @Json(name = "token") val token: String = "",
                           @Json(name = "response") val response: String = "",
                           @Json(name = "status") val status: String = "")
