/*
 * Groups SearchTag items under a parent id and name; sub_count here is a String, while in
 * SearchTag it is an Int.
 */
package com.mibeza.model

import com.squareup.moshi.Json

data class SeriesSubData (
	@Json(name = "parent_id") val parent_id: Int,
	@Json(name = "parent_name") val parent_name: String,
	@Json(name = "search_tag") val search_tag: List<SearchTag>,
	@Json(name = "sub_count") val sub_count: String
)
