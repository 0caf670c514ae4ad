/*
 * Moshi envelope holding a single HashKeyData object plus response and status strings.
 */
package com.mibeza.model.dummy

import com.squareup.moshi.Json

data class HashKeyResponse(
    @Json(name = "data")
    val data: HashKeyData,
    @Json(name = "response")
    val response: String,
    @Json(name = "status")
    val status: String
)
