package com.mibeza.modules.login_register.phone_number.phone_login_register;

/**
 * The injectors cast the result of generatedComponent() to this type before calling injectNoMembers5().
 */
public interface LoginRegisterPhoneNumberEntryPoint {
    void injectNoMembers5();
}
