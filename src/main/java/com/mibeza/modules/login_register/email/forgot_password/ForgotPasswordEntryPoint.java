package com.mibeza.modules.login_register.email.forgot_password;

/**
 * Obtained by casting HiltForgotPasswordActivity.c(). Its inject takes no activity.
 */
public interface ForgotPasswordEntryPoint {
    void inject();
}
