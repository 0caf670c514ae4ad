package com.mibeza.modules.splash

/**
 * Always writes under the fixed installation-id key.
 */
suspend fun SplashViewModel.saveInstallationIdInSession(installationId: String) {
    preferenceStore["SESSION_INSTALLATION_ID"] = installationId
}
