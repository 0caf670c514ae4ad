/*
 * Moshi-mapped item of a watch-later list, where thumburl nests a Thumburl object rather than a
 * plain string.
 */
package com.mibeza.model

import com.squareup.moshi.Json

data class WatchLaterData(
    @Json(name = "duration")
    val duration: String,
    @Json(name = "entryid")
    val entryid: String,
    @Json(name = "ispremium")
    val ispremium: String,
    @Json(name = "name")
    val name: String,
    @Json(name = "thumburl")
    val thumburl: Thumburl
)
