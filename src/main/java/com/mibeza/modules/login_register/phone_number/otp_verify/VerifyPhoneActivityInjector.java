package com.mibeza.modules.login_register.phone_number.otp_verify;

/**
 * Implemented by the component returned from generatedComponent(). VerifyPhoneContextListener calls injectNoMember8() once
 * per activity.
 */
public interface VerifyPhoneActivityInjector {

    void injectNoMember8();
}
