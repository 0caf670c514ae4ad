package com.mibeza.model

import com.squareup.moshi.Json
import java.io.Serializable

/**
 * The category's own thumbnails, horizontal and vertical. Serializable, because SearchTag travels
 * in an Intent.
 */
data class CatThumburl(
    @Json(name = "h_catthumburl")
    val h_catthumburl: String?,
    @Json(name = "v_catthumburl")
    val v_catthumburl: String?
):Serializable
