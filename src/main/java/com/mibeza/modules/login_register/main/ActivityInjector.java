package com.mibeza.modules.login_register.main;

/**
 * Implemented by the component returned from generatedComponent(). HiltActivityContextListener calls inject() once
 * per activity.
 */
public interface ActivityInjector {

    void inject();
}
