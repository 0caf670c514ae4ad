/*
 * Decodes a profile reply: a Data object under "data" plus response and status strings.
 */
package com.mibeza.model

import com.squareup.moshi.Json

data class UserProfileDataResponse(
    @Json(name = "data")
    val data: Data,
    @Json(name = "response")
    val response: String,
    @Json(name = "status")
    val status: String
)
