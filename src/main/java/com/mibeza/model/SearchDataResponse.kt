/*
 * Moshi-parsed search result: a list of SearchTag plus response and status strings.
 */
package com.mibeza.model

import com.squareup.moshi.Json

data class SearchDataResponse(
  @Json(name = "data")
  val `data`: List<SearchTag>,
  @Json(name = "response")
  val response: String,
  @Json(name = "status")
  val status: String
)
