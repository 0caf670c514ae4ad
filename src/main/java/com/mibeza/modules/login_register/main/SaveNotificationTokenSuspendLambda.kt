/*
 * Stores the given push notification token under SESSION_NOTIFICATION_TOKEN.
 */
package com.mibeza.modules.login_register.main

internal suspend fun LoginRegisterViewModel.saveNotificationToken(notificationToken: String) {
    tokenRepository.putValue("SESSION_NOTIFICATION_TOKEN", notificationToken)
}
