package com.mibeza.modules.login_register.email.verifyemail;

/**
 * Cast target for the object returned by c(); it fills the activity's injected fields.
 */
public interface VerifyEmailInjector {
    void inject(VerifyEmailActivity activity);
}
