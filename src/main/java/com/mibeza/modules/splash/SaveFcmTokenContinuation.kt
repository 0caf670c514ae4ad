/*
 * Stores the notification token in the preference store under a fixed session key.
 */
package com.mibeza.modules.splash

suspend fun SplashViewModel.saveFCMTokenInSession(notificationToken: String) {
    preferenceStore.putValue("SESSION_NOTIFICATION_TOKEN", notificationToken)
}
