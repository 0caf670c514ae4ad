/*
 * Turns login credentials and device details into an ordered map of six request parameters.
 */
package com.mibeza.model

data class EmailLoginRequest(
        val email: String, val password: String, val uuid: String,
        val type: String, val country: String, val version: String
) {
    fun generateEmailLoginRequestMap(): LinkedHashMap<String, String> {
        val emailLoginRequestMap = linkedMapOf<String, String>()
        // The email property goes out under the key "email_or_mobile", not "email".
        emailLoginRequestMap["email_or_mobile"] = email
        emailLoginRequestMap["password"] = password
        emailLoginRequestMap["uuid"] = uuid
        emailLoginRequestMap["type"] = type
        emailLoginRequestMap["country"] = country
        emailLoginRequestMap["version"] = version
        return emailLoginRequestMap
    }
}
