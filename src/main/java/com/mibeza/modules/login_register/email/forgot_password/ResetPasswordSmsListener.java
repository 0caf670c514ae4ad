/*
 * Passes SMS consent intents from SmsBroadcastReceiver to the activity's smsHintLauncher, so the
 * user's consent result returns to the callback registered there. Timeouts are ignored.
 */
package com.mibeza.modules.login_register.email.forgot_password;

import android.content.Intent;

import com.mibeza.utils.SmsBroadcastReceiver;

public final class ResetPasswordSmsListener implements SmsBroadcastReceiver.SmsRetrieverListener {

    public final ResetPasswordActivity activity;

    public ResetPasswordSmsListener(ResetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConsentIntent(Intent consentIntent) {
        activity.smsHintLauncher.launch(consentIntent);
    }

    @Override
    public final void onTimeout() {}
}
