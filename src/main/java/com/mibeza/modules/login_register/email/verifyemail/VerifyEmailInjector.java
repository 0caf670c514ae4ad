package com.mibeza.modules.login_register.email.verifyemail;

/**
 * Cast target for the object returned by generatedComponent(); it fills the activity's injected fields.
 */
public interface VerifyEmailInjector {
    void inject(VerifyEmailActivity activity);
}
