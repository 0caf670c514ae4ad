/*
 * Injects a LoginRegisterBaseActivity the first time its context becomes available, using the
 * component from generatedComponent(). The injected flag is set before inject() runs, so later
 * context callbacks on that activity do nothing.
 */
package com.mibeza.modules.login_register.main;

public final class HiltActivityContextListener implements androidx.activity.contextaware.OnContextAvailableListener {

    public final LoginRegisterBaseActivity activity;

    @Override
    public final void onContextAvailable(android.content.Context context) {
        LoginRegisterBaseActivity activity = this.activity;
        if (!activity.injected) {
            activity.injected = true;
            ActivityInjector injector = (ActivityInjector) activity.generatedComponent();
            // This cast requires the activity to be a LoginRegisterActivity; any other subclass
            // would throw ClassCastException here.
            LoginRegisterActivity loginRegisterActivity = (LoginRegisterActivity) activity;
            injector.inject();
        }
    }

    public HiltActivityContextListener(LoginRegisterBaseActivity activity) {
        this.activity = activity;
    }

}
