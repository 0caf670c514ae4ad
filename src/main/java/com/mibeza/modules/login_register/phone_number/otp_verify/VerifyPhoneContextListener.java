/*
 * Injects a VerifyPhoneNumberBaseActivity the first time its context becomes available, using the
 * component from generatedComponent(). The injected flag is set before inject() runs, so repeated
 * context callbacks on that activity do nothing.
 */
package com.mibeza.modules.login_register.phone_number.otp_verify;

public final class VerifyPhoneContextListener implements androidx.activity.contextaware.OnContextAvailableListener {

    public final VerifyPhoneNumberBaseActivity activity;

    @Override
    public final void onContextAvailable(android.content.Context context) {
        VerifyPhoneNumberBaseActivity activity = this.activity;
        if (!activity.injected) {
            activity.injected = true;
            VerifyPhoneActivityInjector injector = (VerifyPhoneActivityInjector) activity.generatedComponent();
            // This cast requires the activity to be a VerifyPhoneNumberActivity; any other
            // subclass would throw ClassCastException here.
            VerifyPhoneNumberActivity verifyPhoneNumberActivity = (VerifyPhoneNumberActivity) activity;
            injector.inject();
        }
    }

    public VerifyPhoneContextListener(VerifyPhoneNumberBaseActivity activity) {
        this.activity = activity;
    }
}
