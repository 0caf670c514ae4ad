/*
 * Same JSON keys as Thumburl, but with non-null fields and not Serializable.
 */
package com.mibeza.model

import com.squareup.moshi.Json

data class ThumburlX(
    @Json(name = "h_thumburl")
    val h_thumburl: String,
    @Json(name = "v_thumburl")
    val v_thumburl: String
)
