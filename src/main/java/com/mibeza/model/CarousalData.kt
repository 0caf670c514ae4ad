package com.mibeza.model

import com.squareup.moshi.Json
import java.io.Serializable

/**
 * One carousel slide: the image and the entry it plays.
 */
data class CarousalData(
    @Json(name = "imgurl")
    val imgurl: String?,
    @Json(name = "entryid")
    val entryid: String?
):Serializable
