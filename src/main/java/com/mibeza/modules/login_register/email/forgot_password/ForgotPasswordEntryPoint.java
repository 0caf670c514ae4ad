package com.mibeza.modules.login_register.email.forgot_password;

/**
 * Obtained by casting HiltForgotPasswordActivity.generatedComponent(). Its inject takes no activity.
 */
public interface ForgotPasswordEntryPoint {
    void inject();
}
