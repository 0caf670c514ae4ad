/*
 * Connects the activity to the dependency-injection framework. The constructor installs a listener
 * that injects once when a context becomes available. generatedComponent creates the component
 * manager lazily, and the view model factory is replaced by the framework's. componentManager,
 * lock and injected are shared with VerifyEmailInjectListener.
 */
package com.mibeza.modules.login_register.email.verifyemail;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

public abstract class VerifyEmailBaseActivity extends AppCompatActivity implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    public final Object lock;
    public boolean injected;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile read lets later calls skip the lock, and the second
        // check inside stops two threads from building two managers.
        if (this.componentManager == null)
        {
            synchronized (this.lock)
            {
                if (this.componentManager == null)
                {
                    this.componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public VerifyEmailBaseActivity() {
        this.lock = new Object();
        this.injected = false;
        addOnContextAvailableListener(new VerifyEmailInjectListener(this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
