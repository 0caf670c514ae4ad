/*
 * Base for the phone login/register activity that sets up Hilt injection. The constructor
 * registers an injector that runs once a context becomes available. generatedComponent() creates
 * the component manager on its first call and returns its component. The default ViewModel factory
 * is replaced by Hilt's activity factory wrapped around the superclass one.
 */
package com.mibeza.modules.login_register.phone_number.phone_login_register;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

public abstract class BaseLoginRegisterPhoneNumberActivity extends AppCompatActivity implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    /**
     * Volatile, so a thread that passes the unlocked null check sees a fully built manager.
     */
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    public final Object lock = new Object();
    public boolean injected = false;

    public BaseLoginRegisterPhoneNumberActivity() {
        this.addOnContextAvailableListener(new LoginRegisterPhoneNumberInjector(this));
    }

    @Override
    public final Object generatedComponent() {
        // Lazily creates the component manager with double-checked locking
        if (this.componentManager == null) {
            synchronized (this.lock) {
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
