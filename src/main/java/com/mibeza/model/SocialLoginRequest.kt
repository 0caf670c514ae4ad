/*
 * Mutable social profile holder; every field is nullable and defaults to null, so it can start
 * empty.
 */
package com.mibeza.model

data class SocialLoginRequest(
    var modified: String? = null,
    var userID: String? = null,
    var fname: String? = null,
    var lname: String? = null,
    var email: String? = null,
    var gender: String? = null,
    var locale: String? = null,
    var picture: String? = null,
    var birthday: String? = null
)
