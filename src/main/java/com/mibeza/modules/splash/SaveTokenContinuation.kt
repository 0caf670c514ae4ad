/*
 * Stores any value under a key the caller picks, and getToken passes the session token key.
 */
package com.mibeza.modules.splash

suspend fun SplashViewModel.saveTokenInSession(key:String,value: String) {
    preferenceStore.putValue(key, value)
}
