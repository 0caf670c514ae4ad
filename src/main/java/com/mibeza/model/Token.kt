/*
 * Moshi-mapped token reply; each constructor argument defaults to an empty string.
 */
package com.mibeza.model

import com.squareup.moshi.Json

data class Token(
    @Json(name = "token")
    val token: String = "",
    @Json(name = "status")
    val status: String = "",
    @Json(name = "response")
    val response: String = ""
)
