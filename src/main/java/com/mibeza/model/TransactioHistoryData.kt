/*
 * Holds one transaction record that Moshi decodes, mapping each snake_case JSON key to a String
 * property of the same name.
 */
package com.mibeza.model

import com.squareup.moshi.Json
import java.io.Serializable

/**
 * Amounts and dates stay unparsed Strings, and Serializable lets instances be written with Java
 * serialization.
 */
data class TransactioHistoryData(
    @Json(name = "amount")
    val amount: String,
    @Json(name = "expire_date")
    val expire_date: String,
    @Json(name = "order_id")
    val order_id: String,
    @Json(name = "order_status")
    val order_status: String,
    @Json(name = "payment_for")
    val payment_for: String,
    @Json(name = "plan_id")
    val plan_id: String,
    @Json(name = "plan_name")
    val plan_name: String,
    @Json(name = "transaction_id")
    val transaction_id: String,
    @Json(name = "transaction_date")
    val transaction_date: String
) :Serializable
