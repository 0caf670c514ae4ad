/*
 * Abstract base activity for the reset screen that lazily builds a Hilt ActivityComponentManager,
 * exposes its component and makes Hilt's activity factory the default view-model factory.
 * ResetPasswordContextListener, registered in the constructor, triggers injection once through
 * generatedComponent.
 */
package com.mibeza.modules.login_register.email.forgot_password;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

public abstract class HiltResetPasswordActivity extends AppCompatActivity implements dagger.hilt.internal.GeneratedComponentManager<Object> {

    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    /**
     * Field initializers run before this body, so componentLock and injected already exist when
     * the listener is registered.
     */
    public HiltResetPasswordActivity() {
        addOnContextAvailableListener(new ResetPasswordContextListener(this));
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is passed in as the delegate.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(
                this,
                super.getDefaultViewModelProviderFactory());
    }
}
