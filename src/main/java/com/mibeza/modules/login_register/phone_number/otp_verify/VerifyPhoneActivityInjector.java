package com.mibeza.modules.login_register.phone_number.otp_verify;

/**
 * Implemented by the component returned from generatedComponent(). VerifyPhoneContextListener calls inject() once
 * per activity.
 */
public interface VerifyPhoneActivityInjector {

    void inject();
}
