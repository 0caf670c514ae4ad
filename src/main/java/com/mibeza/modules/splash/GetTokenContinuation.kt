package com.mibeza.modules.splash

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

suspend fun SplashViewModel.getToken() {
    if (networkMonitor.isNetworkAvailable()) {
        val tokenFetchApi = sessionRepository.api
        val operation = tokenFetchApi.fetchToken()
        if (operation.isSuccessful) {
            operation.body()?.token?.let { token ->
                // The save is not awaited, so postSuccess can run before the token is stored.
                viewModelScope.launch {
                    saveTokenInSession("SESSION_TOKEN", token)
                }
            }
            postSuccess()
        }
    } else {
        androidx.core.util.c.b("ERROR", null, "Internet not connected", loginResult)
    }
}
