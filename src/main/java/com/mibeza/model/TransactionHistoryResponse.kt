/*
 * Decodes a transaction history reply: the record list under "data" plus response and status
 * strings.
 */
package com.mibeza.model

import com.squareup.moshi.Json
import java.io.Serializable

data class TransactionHistoryResponse(

    @Json(name = "data")
    val data: List<TransactioHistoryData>,
    @Json(name = "response")
    val response: String,
    @Json(name = "status")
    val status: String
):Serializable
