/*
 * Runs once the activity has a context and injects the login activity through its generated
 * component.
 */
package com.mibeza.modules.login_register.email.login;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class LoginActivityReadyListener implements OnContextAvailableListener {
    public final HiltLoginEmailActivity activity;

    public LoginActivityReadyListener(HiltLoginEmailActivity hiltLoginEmailActivity) {
        this.activity = hiltLoginEmailActivity;
    }

    @Override
    public final void onContextAvailable(android.content.Context context) {
        HiltLoginEmailActivity activity2 = this.activity;
        // The flag is checked and set before injecting, so repeated context callbacks inject only
        // once.
        if (!activity2.injected) {
            activity2.injected = true;
            ((ActivityInjector) activity2.generatedComponent()).injectActivity((LoginEmailActivity) activity2);
        }
    }
}
