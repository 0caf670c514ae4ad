/*
 * Fetches a token only when the network is available, and stores a non-null token as SESSION_TOKEN
 * in a coroutine on viewModelScope.
 */
package com.mibeza.modules.login_register.main

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal suspend fun LoginRegisterViewModel.getToken() {
    if (preferenceManager.isNetworkAvailable()) {
        val response = authRepository.api.fetchToken()
        if (response.isSuccessful) {
            response.body()?.token?.let { result ->
                viewModelScope.launch {
                    tokenRepository.putValue("SESSION_TOKEN", result)
                }
            }
        }
    }
}
