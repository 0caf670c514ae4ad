/*
 * Logo display settings parsed by Moshi: alignment, image URL and style strings, and an integer
 * opacity.
 */
package com.mibeza.model

import com.squareup.moshi.Json

data class LogoData(
    @field :Json(name = "alignment")
    val alignment: String,
    @field :Json(name = "image_url")
    val image_url: String,
    @field :Json(name = "opacity")
    val opacity: Int,
    @field :Json(name = "style")
    val style: String
)
