/*
 * Models the home-data response that Moshi reads by the given JSON names; only the data list may
 * be null, and Serializable lets the whole object be passed on.
 */
package com.mibeza.model

import com.squareup.moshi.Json
import java.io.Serializable

data class HomeDataResponse(
    @Json(name = "carousal_data")
    val carousal_data: List<CarousalData>,
    @Json(name = "continue_watching")
    val continue_watching: List<ContinueWatching>,
    @Json(name = "data")
    val data: List<HomeData>?,
    @Json(name = "response")
    val response: String,
    @Json(name = "status")
    val status: String,
    @Json(name = "sub_count")
    val sub_count: Int
) : Serializable
