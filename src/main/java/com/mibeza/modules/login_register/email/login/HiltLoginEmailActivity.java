/*
 * Base for LoginEmailActivity that lazily builds the Hilt activity component and injects the
 * activity once. The constructor registers LoginActivityReadyListener, which calls
 * generatedComponent() and injects when the context becomes available. The injected flag keeps
 * that to a single run.
 */
package com.mibeza.modules.login_register.email.login;

import androidx.lifecycle.ViewModelProvider;

public abstract class HiltLoginEmailActivity extends androidx.appcompat.app.AppCompatActivity implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on the volatile field: the unlocked read skips the lock once the
        // manager is built, and the locked recheck keeps two threads from creating two managers.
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

    public HiltLoginEmailActivity() {
        addOnContextAvailableListener(new LoginActivityReadyListener(this));
    }
}
