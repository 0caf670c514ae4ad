/*
 * Abstract base activity that lazily creates a Hilt ActivityComponentManager, hands out its
 * component and routes default view-model creation through Hilt's activity factory. The
 * constructor registers ForgotPasswordContextListener, which later reads and sets injected and
 * calls generatedComponent.
 */
package com.mibeza.modules.login_register.email.forgot_password;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

public abstract class HiltForgotPasswordActivity extends AppCompatActivity implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    public final Object componentLock;
    public boolean injected;

    public HiltForgotPasswordActivity() {
        this.componentLock = new Object();
        this.injected = false;
        addOnContextAvailableListener(new ForgotPasswordContextListener(this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets the fast path skip the lock, and the
        // second check inside it makes racing threads create only one manager.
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
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(
                this,
                super.getDefaultViewModelProviderFactory());
    }
}
