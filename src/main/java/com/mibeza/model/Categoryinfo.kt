/*
 * Uses the same JSON keys as CategoryDataResponse, but data holds Data items and the class is not
 * Serializable.
 */
package com.mibeza.model

import com.squareup.moshi.Json

data class Categoryinfo(
    @field:Json(name ="carousal_data") val carousal_data: List<CarousalData>,
    @field:Json(name ="data") val data: List<Data>,
    @field:Json(name ="response") val response: String,
    @field:Json(name ="status") val status: String
)
