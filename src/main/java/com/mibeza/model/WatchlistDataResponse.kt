/*
 * Moshi envelope wrapping a WatchLaterData list with the server's response and status strings.
 */
package com.mibeza.model

import com.squareup.moshi.Json

data class WatchlistDataResponse(
    @Json(name = "data")
    val data: List<WatchLaterData>,
    @Json(name = "response")
    val response: String,
    @Json(name = "status")
    val status: String
)
