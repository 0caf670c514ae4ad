/*
 * Moshi maps the JSON "data" array into continueData, beside the "response" and "status" strings.
 */
package com.mibeza.model

import com.squareup.moshi.Json

data class ContinueWatchingResponse(
    @Json(name = "data")
    val continueData: List<ContinueWatchingData>,
    @Json(name = "response")
    val response: String,
    @Json(name = "status")
    val status: String
)
