/*
 * Hands the consent intent from the SMS broadcast receiver to the activity's otpHintLauncher. That
 * launcher shows the consent screen and, on approval, fills the code fields. A timeout does
 * nothing.
 */
package com.mibeza.modules.login_register.email.verifyemail;

import android.content.Intent;

import com.mibeza.utils.SmsBroadcastReceiver.SmsRetrieverListener;

public final class SmsRetrievedForwarder implements SmsRetrieverListener {
    public final VerifyEmailActivity activity;

    @Override
    public final void onConsentIntent(Intent consentIntent) {
        this.activity.otpHintLauncher.launch(consentIntent, null);
    }

    @Override
    public final void onTimeout() { }

    public SmsRetrievedForwarder(VerifyEmailActivity activity) {
        this.activity = activity;
    }
}
