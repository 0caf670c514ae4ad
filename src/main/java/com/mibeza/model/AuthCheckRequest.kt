package com.mibeza.model

/**
 * Body of the auth-check call: the social account's email (or id) to look up.
 */
data class AuthCheckRequest(val email: String) {
    fun generateAuthCheckRequestMap(): LinkedHashMap<String, String> {
        val authCheckRequestMap = linkedMapOf<String, String>()
        authCheckRequestMap["email"] = email
        return authCheckRequestMap
    }
}
