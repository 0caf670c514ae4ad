/*
 * Models one tagged item that Moshi parses from JSON, binding each property to its JSON key
 * through @Json; nearly every field is nullable with a null default, so a missing key leaves that
 * field null.
 */
package com.mibeza.model

import com.squareup.moshi.Json
import java.io.Serializable

/**
 * sub_count and id have no defaults, so JSON missing either key cannot be parsed; serializing an
 * instance also needs any present Thumburl or CatThumburl to be Serializable.
 */
data class SearchTag(

	@Json(name = "description") val description: String? = null,
	@Json(name = "duration") val duration: String? = null,
	@Json(name = "entryid") val entryid: String? = null,
	@Json(name = "downloadurl") val downloadUrl: String? = null,
	@Json(name = "ispremium") val ispremium: String? = null,
	@Json(name = "name") val name: String? = null,
	@Json(name = "sub_count") val sub_count: Int,
	@Json(name = "t_custom_url") val t_custom_url: String? = null,
	@Json(name = "t_large_url") val t_large_url: String? = null,
	@Json(name = "t_medium_url") val t_medium_url: String? = null,
	@Json(name = "t_original_url") val t_original_url: String? = null,
	@Json(name = "t_small_url") val t_small_url: String? = null,
	@Json(name = "id") val id: Int,
	@Json(name = "thumburl") val thumburl: Thumburl? = null,
	@Json(name = "catthumburl") val cat_thumburl: CatThumburl? = null
) : Serializable
