/*
 * Declares the injection hook that SignUpActivityReadyListener invokes on the sign-up activity's
 * component.
 */
package com.mibeza.modules.login_register.email.register;

public interface ActivityInjector {
    void injectActivity(SignUpEmailActivity signUpEmailActivity);
}
