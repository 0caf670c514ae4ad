/*
 * Named group of plans, where the JSON data array fills subscription_child_data.
 */
package com.mibeza.model.dummy

import com.squareup.moshi.Json

data class SubscriptionData(
    @Json(name = "data")
    val subscription_child_data: List<SubscriptionChildData>,
    @Json(name = "name")
    val name: String
)
