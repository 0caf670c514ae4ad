package com.mibeza.modules.login_register.email.register;

/** The name MercyBaseActivity implements; the method is ActivityInjector's. */
public interface RegisterActivityInjector extends ActivityInjector {
}
