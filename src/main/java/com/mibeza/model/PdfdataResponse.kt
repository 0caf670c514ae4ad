/*
 * Moshi-parsed response holding a list of Data plus response and status strings.
 */
package com.mibeza.model

import com.squareup.moshi.Json

data class PdfdataResponse(
    @Json(name = "data")
    val `data`: List<Data>,
    @Json(name = "response")
    val response: String,
    @Json(name = "status")
    val status: String
)
