/*
 * Holds one category entry decoded by Moshi, each property read from the JSON key named in its
 * annotation.
 */
package com.mibeza.model

import com.squareup.moshi.Json
import java.io.Serializable

/**
 * categoryid and vid_count stay strings as received, and search_tag holds a list of SearchTag
 * items.
 */
data class CatagoryData(
    @field:Json(name ="cat_type") val cat_type: String,
    @field:Json(name ="categoryid") val categoryid: String,
    @field:Json(name ="image_type") val image_type: String,
    @field:Json(name ="search_tag") val search_tag: List<SearchTag>,
    @field:Json(name ="title_tag_name") val title_tag_name: String,
    @field:Json(name ="vid_count") val vid_count: String
) : Serializable
