/*
 * Like TicketDataResponse, but data holds one Data object instead of a list.
 */
package com.mibeza.model

import com.squareup.moshi.Json

data class TicketResponse(
    @Json(name = "data")
    val `data`: Data,
    @Json(name = "response")
    val response: String,
    @Json(name = "status")
    val status: String
)
