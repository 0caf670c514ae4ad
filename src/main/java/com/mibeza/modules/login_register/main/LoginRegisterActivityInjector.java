package com.mibeza.modules.login_register.main;

/** The name MercyBaseActivity implements; the method is ActivityInjector's. */
public interface LoginRegisterActivityInjector extends ActivityInjector {
}
