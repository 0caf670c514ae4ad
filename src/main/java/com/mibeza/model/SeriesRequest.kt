/*
 * Wraps a category id so it can be sent as request parameters.
 */
package com.mibeza.model

data class SeriesRequest(val categoryid: String) {
    /**
     * Each call builds a new map with the single entry categoryid, such as categoryid=12.
     */
    fun generateSeasonsRequestMap(): LinkedHashMap<String, String> {
        val hashMap: LinkedHashMap<String, String> = LinkedHashMap();
        hashMap["categoryid"] = categoryid

        return hashMap
    }
}
