/*
 * Stores any value under a key chosen by the caller.
 */
package com.mibeza.modules.login_register.main

internal suspend fun LoginRegisterViewModel.saveToken(key: String, value: String) {
    tokenRepository.putValue(key, value)
}
