/*
 * Moshi-parsed feed response pairing a list of Live_Feed_Data items with response and status
 * strings.
 */
package com.mibeza.model

import com.squareup.moshi.Json

data class Live_FeedResponse(
    @field :Json(name = "data")
    val data: List<Live_Feed_Data>,
    @field :Json(name = "response")
    val response: String,
    @field :Json(name = "status")
    val status: String
)
