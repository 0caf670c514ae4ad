/*
 * Stores the given installation id under SESSION_INSTALLATION_ID, which resendOtp requires.
 */
package com.mibeza.modules.login_register.main

internal suspend fun LoginRegisterViewModel.saveInstallationId(installationId: String) {
    tokenRepository.putValue("SESSION_INSTALLATION_ID", installationId)
}
