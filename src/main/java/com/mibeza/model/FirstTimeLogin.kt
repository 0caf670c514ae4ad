/*
 * Holds one flag telling whether this is a first-time login.
 */
package com.mibeza.model

data class FirstTimeLogin(
        val isFirstTimeLogin: Boolean
)
