/*
 * Names the entry to drop from continue watching and builds a map whose only key is "entryid".
 */
package com.mibeza.model

import java.util.LinkedHashMap

data class DeleteContinueWatchingRequest(val entryid: String){
    fun generateDeleteContinueWatchingRequestMap():LinkedHashMap<String,String>{
        var deleteWatchingMap:LinkedHashMap<String,String> = LinkedHashMap()
        // Each call builds a new map, so callers get their own copy.
        deleteWatchingMap["entryid"] = entryid
        return deleteWatchingMap
    }
}
