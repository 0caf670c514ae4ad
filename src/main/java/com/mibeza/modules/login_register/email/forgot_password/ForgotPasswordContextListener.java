/*
 * Performs one-time injection for HiltForgotPasswordActivity once its context becomes available.
 * The activity registers this listener in its constructor, and the callback flips the injected
 * flag, casts the generated component to ForgotPasswordEntryPoint and calls inject.
 */
package com.mibeza.modules.login_register.email.forgot_password;

public final class ForgotPasswordContextListener implements androidx.activity.contextaware.OnContextAvailableListener {

    public final HiltForgotPasswordActivity activity;

    public ForgotPasswordContextListener(HiltForgotPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(android.content.Context context) {
        HiltForgotPasswordActivity activity = this.activity;
        if (!activity.injected) {
            activity.injected = true;
            ForgotPasswordEntryPoint entryPoint = (ForgotPasswordEntryPoint) activity.generatedComponent();
            ForgotPasswordActivity forgotPasswordActivity = (ForgotPasswordActivity) activity;
            entryPoint.inject();
        }
    }
}
