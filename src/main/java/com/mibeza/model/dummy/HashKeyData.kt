/*
 * Moshi-parsed hash result, giving back hashName and hashString alongside the hash value.
 */
package com.mibeza.model.dummy

import com.squareup.moshi.Json

data class HashKeyData(
    @Json(name = "hash")
    val hash: String,
    @Json(name = "hashName")
    val hashName: String,
    @Json(name = "hashString")
    val hashString: String
)
