package com.mibeza.modules.login_register.email.forgot_password;

/**
 * Obtained by casting generatedComponent(). ResetPasswordContextListener passes the activity to inject.
 */
public interface ResetPasswordEntryPoint {

    void inject(ResetPasswordActivity activity);
}
