/*
 * Wraps a watch-list entry id as a one-entry map keyed "entryid", ready to be sent as request
 * parameters.
 */
package com.mibeza.model

data class DeleteWatchListRequest(val entryid: String) {
    fun generateDeleteWatchListRequestMap(): LinkedHashMap<String, String> {
        val deleteWatchListRequestMap = linkedMapOf<String, String>()
        deleteWatchListRequestMap["entryid"] = entryid
        return deleteWatchListRequestMap
    }
}
