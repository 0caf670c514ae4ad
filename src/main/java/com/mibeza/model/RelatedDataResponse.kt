/*
 * Moshi-parsed list of related items with response and status strings and a total_count,
 * Serializable like its RelatedData elements.
 */
package com.mibeza.model

import com.squareup.moshi.Json
import java.io.Serializable

data class RelatedDataResponse(
    @Json(name = "data")
    val `data`: List<RelatedData>,
    @Json(name = "response")
    val response: String,
    @Json(name = "status")
    val status: String,
    @Json(name = "total_count")
    val total_count: Int
):Serializable
