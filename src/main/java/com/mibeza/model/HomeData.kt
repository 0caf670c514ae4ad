/*
 * Describes one home-screen item that Moshi reads by the JSON names given, where only image_type
 * may be null; Serializable lets it be passed whole.
 */
package com.mibeza.model

import com.squareup.moshi.Json
import java.io.Serializable

data class HomeData(
    @Json(name = "cat_type")
    val cat_type: String,
    @Json(name = "categoryid")
    val categoryid: Int,
    @Json(name = "image_type")
    val image_type: String?,
    @Json(name = "search_tag")
    val search_tag: List<SearchTag>,
    @Json(name = "title_tag_name")
    val title_tag_name: String
) : Serializable
