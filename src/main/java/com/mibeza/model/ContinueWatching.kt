/*
 * Describes a continue-watching item decoded by Moshi, with played and total durations as Int.
 */
package com.mibeza.model

import com.squareup.moshi.Json

/**
 * category is typed Any, so its JSON value is not tied to one type; ispremium is an Int, not a
 * Boolean.
 */
data class ContinueWatching(
    @field:Json(name ="category") val category: Any,
    @field:Json(name ="description") val description: String,
    @field:Json(name ="entryid") val entryid: String,
    @field:Json(name ="ispremium") val ispremium: Int,
    @field:Json(name ="name") val name: String,
    @field:Json(name ="played_duration") val played_duration: Int,
    @field:Json(name ="thumburl") val thumburl: Thumburl,
    @field:Json(name ="total_duration") val total_duration: Int
)
