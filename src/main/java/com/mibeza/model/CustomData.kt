/*
 * Wraps a single string in data, with no @Json name mapping.
 */
package com.mibeza.model

data class CustomData(
    val data: String
)
