/*
 * Moshi-parsed feed response: a list of Data items plus response and status strings.
 */
package com.mibeza.model

import com.squareup.moshi.Json

data class LiveFeed(
    @field :Json(name = "data")
    val data: List<Data>,
    @field :Json(name = "response")
    val response: String,
    @field :Json(name = "status")
    val status: String
)
