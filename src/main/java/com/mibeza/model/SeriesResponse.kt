/*
 * Parsed series reply holding a list of SeriesSubData plus response and status strings.
 */
package com.mibeza.model

import com.squareup.moshi.Json

data class SeriesResponse (
	@Json(name = "data") val data: List<SeriesSubData>,
	@Json(name = "response") val response: String,
	@Json(name = "status") val status: String
)
