package com.mibeza.model

data class AddToWatchLatergRequest(val entryid: String) {
    /**
     * Builds a one-entry form map; the server reads the key "entryid".
     */
    fun generateAddToWatchLatergRequestRequestMap(): LinkedHashMap<String, String> {
        val addToWatchLatergRequestMap = linkedMapOf<String, String>()
        addToWatchLatergRequestMap["entryid"] = entryid
        return addToWatchLatergRequestMap
    }
}
