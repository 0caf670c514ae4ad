/*
 * Wraps a JSON countries reply: a CountriesListData list plus "response" and "status" strings, all
 * Serializable.
 */
package com.mibeza.model

import com.squareup.moshi.Json
import java.io.Serializable

data class CountriesResponse(
    @Json(name = "data")
    val data: List<CountriesListData>,
    @Json(name = "response")
    val response: String,
    @Json(name = "status")
    val status: String
):Serializable
