package com.mibeza.modules.login_register.phone_number.phone_login_register;

/**
 * Runs injection for the activity at most once. After the first call sets injected, later calls to
 * a() do nothing.
 */
public final class LoginRegisterPhoneNumberInjector implements androidx.activity.contextaware.b {

    public final BaseLoginRegisterPhoneNumberActivity activity;

    public LoginRegisterPhoneNumberInjector(BaseLoginRegisterPhoneNumberActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a() {
        if (!this.activity.injected) {
            this.activity.injected = true;
            LoginRegisterPhoneNumberEntryPoint entryPoint =
                    (LoginRegisterPhoneNumberEntryPoint) this.activity.c();
            LoginRegisterPhoneNumberActivity target = (LoginRegisterPhoneNumberActivity) this.activity;
            entryPoint.inject();
        }
    }
}
