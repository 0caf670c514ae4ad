package com.mibeza.modules.login_register.email.verifyemail;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Injects the activity's fields the first time a context becomes available, using the component
 * returned by generatedComponent.
 */
public final class VerifyEmailInjectListener implements OnContextAvailableListener {
    public final VerifyEmailBaseActivity activity;

    @Override
    public final void onContextAvailable(Context context) {
        if (!this.activity.injected) {
            // The flag is set before injection so that later context callbacks do nothing. The
            // cast means this listener works only for a VerifyEmailActivity.
            this.activity.injected = true;
            ((VerifyEmailInjector) this.activity.generatedComponent()).inject((VerifyEmailActivity) this.activity);
        }
    }

    public VerifyEmailInjectListener(VerifyEmailBaseActivity activity) {
        this.activity = activity;
    }
}
