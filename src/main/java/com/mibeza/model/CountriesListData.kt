/*
 * Holds one country parsed from JSON "code", "mobile_code" and "country" keys; implements
 * java.io.Serializable.
 */
package com.mibeza.model

import com.squareup.moshi.Json
import java.io.Serializable

data class CountriesListData(
    @Json(name = "code")
    val code: String,
    @Json(name = "mobile_code")
    val mobile_code: String,
    @Json(name = "country")
    val country: String
):Serializable
