/*
 * Holds the fields of a social login call and flattens them into a string map for sending.
 */
package com.mibeza.model

data class SocialLoginApiRequest(
    val authuid: String,
    val uuid: String,
    val authprovider: String,
    val country: String,
    val type: String,
    val email: String,
    val version: String,
) {


    fun generateSocialLoginRequestMap(): LinkedHashMap<String, String> {
        // A LinkedHashMap keeps insertion order, so the keys come out in the order put below.
        return LinkedHashMap<String, String>().apply {
            put("authuid", authuid)
            put("uuid", uuid)
            put("authprovider", authprovider)
            put("country", country)
            put("type", type)
            put("email", email)
            put("version", version)
        }
    }
}
