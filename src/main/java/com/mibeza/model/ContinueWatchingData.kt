/*
 * Uses the same JSON keys as ContinueWatching, but category and played_duration are typed String,
 * so the JSON must supply strings there.
 */
package com.mibeza.model

import com.squareup.moshi.Json

/**
 * total_duration stays Int, so the two durations differ in type and need converting before they
 * are compared.
 */
data class ContinueWatchingData(
    @field:Json(name ="category") val category: String,
    @field:Json(name ="description") val description: String,
    @field:Json(name ="entryid") val entryid: String,
    @field:Json(name ="ispremium") val ispremium: Int,
    @field:Json(name ="name") val name: String,
    @field:Json(name ="played_duration") val played_duration: String,
    @field:Json(name ="thumburl") val thumburl: Thumburl,
    @field:Json(name ="total_duration") val total_duration: Int
)
