/*
 * One feed item parsed by Moshi: download URL, entry id, long description, name and thumbnail, all
 * strings read from matching JSON keys.
 */
package com.mibeza.model

import com.squareup.moshi.Json

data class LiveFeedData(
    @field :Json(name = "downloadurl")
    val downloadurl: String,
    @field :Json(name = "entryid")
    val entryid: String,
    @field :Json(name = "longdescription")
    val longdescription: String,
    @field :Json(name = "name")
    val name: String,
    @field :Json(name = "thumbnail")
    val thumbnail: String
)
