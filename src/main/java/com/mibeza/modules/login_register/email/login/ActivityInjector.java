/*
 * Declares the injection hook that LoginActivityReadyListener invokes on the login activity's
 * generated component.
 */
package com.mibeza.modules.login_register.email.login;

public interface ActivityInjector {
    void injectActivity(LoginEmailActivity loginEmailActivity);
}
