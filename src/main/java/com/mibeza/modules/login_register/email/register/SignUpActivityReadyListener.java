/*
 * Injects SignUpEmailActivity through its generated component when the activity's context becomes
 * available.
 */
package com.mibeza.modules.login_register.email.register;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class SignUpActivityReadyListener implements OnContextAvailableListener {
    public final HiltSignUpEmailActivity activity;

    public SignUpActivityReadyListener(HiltSignUpEmailActivity hiltSignUpEmailActivity) {
        this.activity = hiltSignUpEmailActivity;
    }

    @Override
    public final void onContextAvailable(android.content.Context context) {
        HiltSignUpEmailActivity activity2 = this.activity;
        // The flag is set before injecting, so later context callbacks skip injection entirely.
        if (!activity2.injected) {
            activity2.injected = true;
            ((ActivityInjector) activity2.generatedComponent()).injectActivity((SignUpEmailActivity) activity2);
        }
    }
}
