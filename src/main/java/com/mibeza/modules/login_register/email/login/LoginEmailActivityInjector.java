package com.mibeza.modules.login_register.email.login;

/** The name MercyBaseActivity implements; the method is ActivityInjector's. */
public interface LoginEmailActivityInjector extends ActivityInjector {
}
