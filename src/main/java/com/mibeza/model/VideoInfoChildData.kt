/*
 * Holds one video's details as Moshi decodes them from a JSON object, with each property bound to
 * the key named in its @Json annotation. Aws, CustomData and Thumburl are read as nested objects.
 * age_msg and category are typed Any, so their JSON shape is left open.
 */
package com.mibeza.model

import com.squareup.moshi.Json

/**
 * totallike, totaldislike and userlike are typed as strings, while duration, played_duration and
 * ispremium are integers.
 */
data class VideoInfoChildData (
    @Json(name = "age_code") val age_code: String,
    @Json(name = "age_msg") val age_msg: Any,
    @Json(name = "age_tag") val age_tag: String,
    @Json(name = "aws") val aws: Aws,
    @Json(name = "cast") val cast: String,
    @Json(name = "category") val category: Any,
    @Json(name = "crew") val crew: String,
    @Json(name = "custom_data") val custom_data: CustomData,
    @Json(name = "director") val director: String,
    @Json(name = "downloadurl") val downloadurl: String,
    @Json(name = "duration") val duration: Int,
    @Json(name = "entryid") val entryid: String,
    @Json(name = "ispremium") val ispremium: Int,
    @Json(name = "long_description") val long_description: String,
    @Json(name = "name") val name: String,
    @Json(name = "pg_rating") val pg_rating: String,
    @Json(name = "played_duration") val played_duration: Int,
    @Json(name = "producer") val producer: String,
    @Json(name = "short_description") val short_description: String,
    @Json(name = "sub_genre") val sub_genre: String,
    @Json(name = "thumburl") val thumburl: Thumburl,
    @Json(name = "totaldislike") val totaldislike: String,
    @Json(name = "totallike") val totallike: String,
    @Json(name = "userlike") val userlike: String
) {
}
