/*
 * Carries a uuid for a logout request.
 */
package com.mibeza.model

data class LogoutDataRequest(
    val uuid : String
) {
    /**
     * Each call builds a new LinkedHashMap with the single key uuid.
     */
    fun generateLogoutDataRequestMap() = LinkedHashMap<String, String>().apply {
        put("uuid", uuid)
    }
}
