/*
 * Describes one related item as parsed by Moshi, with duration, premium flag, language,
 * descriptions, thumbnail and type.
 */
package com.mibeza.model

import com.squareup.moshi.Json
import java.io.Serializable

data class RelatedData(
    @Json(name = "duration")
    val duration: Int,
    @Json(name = "entryid")
    val entryid: String,
    @Json(name = "ispremium")
    val ispremium: Int,
    @Json(name = "language")
    val language: String,
    @Json(name = "longdescription")
    val longdescription: String,
    @Json(name = "name")
    val name: String,
    @Json(name = "thumburl")
    val thumburl: Thumburl,
    @Json(name = "type")
    val type: String
) : Serializable
