/*
 * Stores the installation id in the preference store under a fixed session key.
 */
package com.mibeza.modules.splash

suspend fun SplashViewModel.saveInstallationIdInSession(installationId: String) {
    preferenceStore.putValue("SESSION_INSTALLATION_ID", installationId)
}
