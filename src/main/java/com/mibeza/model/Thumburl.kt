/*
 * Moshi-mapped pair of nullable strings, h_thumburl and v_thumburl, marked Serializable.
 */
package com.mibeza.model

import com.squareup.moshi.Json
import java.io.Serializable

data class Thumburl(
    @Json(name = "h_thumburl")
    val h_thumburl: String?,
    @Json(name = "v_thumburl")
    val v_thumburl: String?
):Serializable
