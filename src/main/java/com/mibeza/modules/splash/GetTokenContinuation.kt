/*
 * Fetches a session token when the network is up, saves it in a separate coroutine and then calls
 * postSuccess. No network, an unreachable server and an unsuccessful response all go through the
 * same `c.b` call, each with an error message.
 */
package com.mibeza.modules.splash

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

suspend fun SplashViewModel.getToken() {
    if (networkMonitor.isNetworkAvailable()) {
        val tokenFetchApi = sessionRepository.api
        // An unreachable server takes the same error path as having no network.
        val operation = try {
            // Only IOException is caught here, so any other exception from the fetch reaches the
            // caller.
            tokenFetchApi.fetchToken()
        } catch (e: java.io.IOException) {
            androidx.core.util.c.b("ERROR", null, "Internet not connected", loginResult)
            return
        }
        if (operation.isSuccessful) {
            operation.body()?.token?.let { token ->
                viewModelScope.launch {
                    saveTokenInSession("SESSION_TOKEN", token)
                }
            }
            // A successful response with no token in its body still counts as success.
            postSuccess()
        } else {
            androidx.core.util.c.b("ERROR", null, "Something went wrong", loginResult)
        }
    } else {
        androidx.core.util.c.b("ERROR", null, "Internet not connected", loginResult)
    }
}
