/*
 * Builds a one-entry map that sends the email under the key "email_or_mobile".
 */
package com.mibeza.model

data class ForgotPassword(val email: String) {
    fun generateForgotPasswordRequestMap(): LinkedHashMap<String, String> {
        val forgotPasswordRequestMap = linkedMapOf<String, String>()
        forgotPasswordRequestMap["email_or_mobile"] = email
        return forgotPasswordRequestMap
    }
}
