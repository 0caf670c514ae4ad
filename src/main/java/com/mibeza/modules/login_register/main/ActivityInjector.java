package com.mibeza.modules.login_register.main;

/**
 * Implemented by the component returned from generatedComponent(). HiltActivityContextListener calls injectNoMembers4() once
 * per activity.
 */
public interface ActivityInjector {

    void injectNoMembers4();
}
