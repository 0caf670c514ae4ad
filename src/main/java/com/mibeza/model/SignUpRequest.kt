/*
 * Carries sign-up form values and turns them into a string map of request parameters keyed by the
 * server's field names.
 */
package com.mibeza.model

data class SignUpRequest(val accounttype: String,
                         val email: String,
                         val mobile: String,
                         val userName: String,
                         val password: String,
                         val uuid: String,
                         val country: String,
                         val version: String) {
    /**
     * LinkedHashMap keeps insertion order, so iterating the result yields account_type first and
     * version last; each call builds a new map.
     */
    fun generateSignUpRequestMap(): LinkedHashMap<String, String> {
        val hashMap: LinkedHashMap<String, String> = LinkedHashMap();
        // Keys differ from property names (accounttype becomes account_type and userName becomes
        // username), so renaming a property leaves the sent key unchanged.
        hashMap["account_type"] = accounttype
        hashMap["email"] = email
        hashMap["mobile"] = mobile
        hashMap["username"] = userName
        hashMap["password"] = password
        hashMap["uuid"] = uuid
        hashMap["country"] = country
        hashMap["version"] = version

        return hashMap
    }
}
