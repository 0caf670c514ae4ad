/*
 * Turns a video info request's four string fields into a parameter map.
 */
package com.mibeza.model

import java.util.LinkedHashMap

data class VideoInfoRequest(
    val entryid: String,
    val categoryid: String,
    val uuid: String,
    val screen_check: String
) {
    /**
     * Each value is trimmed, so " ab " becomes "ab". LinkedHashMap keeps the keys in insertion
     * order.
     */
    fun generateVideoInfoRequestMap(): LinkedHashMap<String, String> {
        val map = LinkedHashMap<String, String>()
        map["entryid"] = entryid.trim()
        map["categoryid"] = categoryid.trim()
        map["uuid"] = uuid.trim()
        map["screen_check"] = screen_check.trim()
        return map
    }
}
