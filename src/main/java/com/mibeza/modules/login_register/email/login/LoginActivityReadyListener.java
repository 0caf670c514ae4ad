package com.mibeza.modules.login_register.email.login;

import androidx.activity.contextaware.b;

public final class LoginActivityReadyListener implements b {
    public final HiltLoginEmailActivity activity;

    public LoginActivityReadyListener(HiltLoginEmailActivity hiltLoginEmailActivity) {
        this.activity = hiltLoginEmailActivity;
    }

    /**
     * This runs when the activity's context becomes available. The injected flag keeps injection
     * to one call.
     */
    @Override
    public final void a() {
        HiltLoginEmailActivity activity2 = this.activity;
        if (!activity2.injected) {
            activity2.injected = true;
            ((ActivityInjector) activity2.c()).injectActivity((LoginEmailActivity) activity2);
        }
    }
}
