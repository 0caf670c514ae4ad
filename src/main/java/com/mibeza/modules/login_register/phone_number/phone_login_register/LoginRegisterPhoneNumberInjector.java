/*
 * Runs the phone login activity's injection once. The first context-available callback sets the
 * activity's injected flag, fetches its component through generatedComponent() and calls inject()
 * on it as the entry point.
 */
package com.mibeza.modules.login_register.phone_number.phone_login_register;

public final class LoginRegisterPhoneNumberInjector implements androidx.activity.contextaware.OnContextAvailableListener {

    public final BaseLoginRegisterPhoneNumberActivity activity;

    public LoginRegisterPhoneNumberInjector(BaseLoginRegisterPhoneNumberActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(android.content.Context context) {
        // The flag makes every later callback a no-op.
        if (!this.activity.injected) {
            this.activity.injected = true;
            LoginRegisterPhoneNumberEntryPoint entryPoint =
                    (LoginRegisterPhoneNumberEntryPoint) this.activity.generatedComponent();
            LoginRegisterPhoneNumberActivity target = (LoginRegisterPhoneNumberActivity) this.activity;
            entryPoint.inject();
        }
    }
}
