/*
 * Base for LoginRegisterActivity that supplies the Hilt wiring. The constructor registers
 * HiltActivityContextListener so that injection runs once the context is available.
 * generatedComponent builds the component manager a single time with double-checked locking on
 * componentLock, and the default ViewModel factory is wrapped so Hilt can create view models.
 */
package com.mibeza.modules.login_register.main;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

public abstract class LoginRegisterBaseActivity extends AppCompatActivity implements dagger.hilt.internal.GeneratedComponentManager<Object> {


    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * Set by HiltActivityContextListener before inject() runs, which limits injection to once per
     * instance.
     */
    public boolean injected = false;

    public LoginRegisterBaseActivity() {
        addOnContextAvailableListener(new HiltActivityContextListener(this));
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

}
