/*
 * Declares the injection hook that HiltLoginEmailFragment invokes once, on first attach.
 */
package com.mibeza.modules.login_register.email.login;

public interface FragmentInjector {
    void injectFragment(LoginPopDialogFragment dialog);
}
