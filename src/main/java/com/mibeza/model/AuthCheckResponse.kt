package com.mibeza.model

import com.squareup.moshi.Json

/**
 * Answer of the auth-check call; "200 OK" in response lets the social login go on.
 */
data class AuthCheckResponse(
    @Json(name = "response")
    val response: String = "",
    @Json(name = "data")
    val data: Boolean = false,
    @Json(name = "status")
    val status: String = ""
)
