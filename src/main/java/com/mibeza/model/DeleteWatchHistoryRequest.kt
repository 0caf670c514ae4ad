/*
 * Names the entry to delete from watch history, producing a map whose only key is "entryid".
 */
package com.mibeza.model

import java.util.LinkedHashMap

data class DeleteWatchHistoryRequest(val entryid: String){
    fun generateDeleteWatchHistoryRequestMap():LinkedHashMap<String,String>{
        var watchhistoryHashMap:LinkedHashMap<String,String> = LinkedHashMap()
        // A new map is built on every call.
        watchhistoryHashMap["entryid"] = entryid
        return watchhistoryHashMap
    }
}
