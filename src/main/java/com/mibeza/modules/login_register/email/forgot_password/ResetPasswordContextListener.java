/*
 * Injects ResetPasswordActivity once, when its context first becomes available. The injected flag
 * is set before the entry point's inject runs, so later context callbacks skip it, and the cast
 * throws ClassCastException for any other subclass.
 */
package com.mibeza.modules.login_register.email.forgot_password;

public final class ResetPasswordContextListener implements androidx.activity.contextaware.OnContextAvailableListener {

    public final HiltResetPasswordActivity activity;

    public ResetPasswordContextListener(HiltResetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(android.content.Context context) {
        HiltResetPasswordActivity activity = this.activity;
        if (!activity.injected) {
            activity.injected = true;
            ((ResetPasswordEntryPoint)activity.generatedComponent()).inject((com.mibeza.modules.login_register.email.forgot_password.ResetPasswordActivity)activity);
        }
    }
}
