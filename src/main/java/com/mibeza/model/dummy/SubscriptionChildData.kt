/*
 * Moshi-mapped details of one subscription plan, where prices, dates and durations stay raw
 * strings while download and screen are integers.
 */
package com.mibeza.model.dummy

import com.squareup.moshi.Json

/**
 * The JSON key status is read into plan_status, not into a field named status.
 */
data class SubscriptionChildData(
    @Json(name = "Currency_name")
    val Currency_name: String,
    @Json(name = "days")
    val days: String,
    @Json(name = "description")
    val description: String,
    @Json(name = "download")
    val download: Int,
    @Json(name = "duration")
    val duration: String,
    @Json(name = "exp_date")
    val exp_date: String,
    @Json(name = "id")
    val id: String,
    @Json(name = "name")
    val name: String,
    @Json(name = "old_price")
    val old_price: String,
    @Json(name = "price")
    val price: String,
    @Json(name = "screen")
    val screen: Int,
    @Json(name = "trans_date")
    val trans_date: String,
    @Json(name = "status")
    val plan_status: Int
)
