package com.mibeza.model

import com.squareup.moshi.Json

/*
* data class to get watch history list info
* */
data class WatchHistory(
    @Json(name = "data")
    val data: List<Data>,
    @Json(name = "response")
    val response: String,
    @Json(name = "status")
    val status: String
)
