/*
 * Carries a menu type for a request.
 */
package com.mibeza.model

data class LeftMenuTabHeaderRequest(
    val menu_type : String
) {
    /**
     * Each call builds a new LinkedHashMap with the single key menu_type.
     */
    fun generateLeftMenuRequestMap() = LinkedHashMap<String, String>().apply {
        put("menu_type", menu_type)
    }
}
