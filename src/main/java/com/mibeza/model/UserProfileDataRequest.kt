/*
 * Turns profile fields into a string map for a request.
 */
package com.mibeza.model

import java.util.LinkedHashMap

data class UserProfileDataRequest(

    val name: String,
    val country: String,
    val mobile: String
    ) {
    fun generateUserProfileRequestMap(): LinkedHashMap<String, String> {

        // LinkedHashMap keeps insertion order, so keys come out as name, mobile, country, not in
        // constructor order.
        val map: LinkedHashMap<String, String> = LinkedHashMap()

        map["name"] = name
        map["mobile"] = mobile
        map["country"] = country

        return map
    }
}
