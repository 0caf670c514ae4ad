/*
 * Builds an insertion-ordered map with keys hashName then hashString, filled from the two
 * constructor values.
 */
package com.mibeza.model.dummy

data class PayUHashKeyGenerationRequestMap(
    val hashName: String,
    val hashString: String
)
{
    fun generatePayUHashKEyRequestMap(): LinkedHashMap<String, String> {
        return linkedMapOf<String, String>().apply {
            put("hashName", hashName)
            put("hashString", hashString)
        }
    }
}
