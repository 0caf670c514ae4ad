package com.mibeza.model

data class AddToContinueWatchingRequest(val entryid: String, val played_duration: String) {
    /**
     * Builds the form map; played_duration is the player position in milliseconds.
     */
    fun generateAddToContinueWatchingRequestMap(): LinkedHashMap<String, String> {
        val addToContinueWatchingRequestMap = linkedMapOf<String, String>()
        addToContinueWatchingRequestMap["entryid"] = entryid
        addToContinueWatchingRequestMap["played_duration"] = played_duration
        return addToContinueWatchingRequestMap
    }
}
