/*
 * Models a category response decoded by Moshi: category entries, carousel items, and response and
 * status kept as strings.
 */
package com.mibeza.model

import com.squareup.moshi.Json
import java.io.Serializable

data class CategoryDataResponse(
    @field:Json(name ="data") val data: List<CatagoryData>,
    @field:Json(name ="carousal_data") val carousal_data: List<CarousalData>,
    @field:Json(name ="response") val response: String,
    @field:Json(name ="status") val status: String
):Serializable
