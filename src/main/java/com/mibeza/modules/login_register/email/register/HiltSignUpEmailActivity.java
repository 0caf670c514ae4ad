/*
 * Base for SignUpEmailActivity that lazily builds the Hilt activity component and injects the
 * activity once. The constructor registers SignUpActivityReadyListener to run injection when a
 * context is available, and the injected flag stops repeats. The default view model factory is
 * routed through Hilt so injected view models can be created.
 */
package com.mibeza.modules.login_register.email.register;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

public abstract class HiltSignUpEmailActivity extends AppCompatActivity implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking keeps concurrent first calls from creating two managers.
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

    public HiltSignUpEmailActivity() {
        addOnContextAvailableListener(new SignUpActivityReadyListener(this));
    }
}
