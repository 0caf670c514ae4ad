/*
 * Reads carousal_data as a list of untyped items and data as a list of Data, along with response
 * and status strings.
 */
package com.mibeza.model

import com.squareup.moshi.Json

data class ViewMoredata(

    @Json(name = "carousal_data")
    val carousal_data: List<Any>,
    @Json(name = "data")
    val data: List<Data>,
    @Json(name = "response")
    val response: String,
    @Json(name = "status")
    val status: String
)
