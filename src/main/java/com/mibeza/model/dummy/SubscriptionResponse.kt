package com.mibeza.model.dummy

import com.squareup.moshi.Json

/**
 * The plans-detail reply: the plan groups and the id the server gives the user's current plan.
 */
data class SubscriptionResponse(
    @Json(name = "subscription_data")
    val subscription_data: List<SubscriptionData>,
    @Json(name = "udf_id")
    val udf_id: String? = null,
    @Json(name = "response")
    val response: String = "",
    @Json(name = "status")
    val status: String = ""
)
