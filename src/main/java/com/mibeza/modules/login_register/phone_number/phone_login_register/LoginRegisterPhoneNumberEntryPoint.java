package com.mibeza.modules.login_register.phone_number.phone_login_register;

/**
 * The injectors cast the result of generatedComponent() to this type before calling inject().
 */
public interface LoginRegisterPhoneNumberEntryPoint {
    void inject();
}
