/*
 * Supplies Hilt injection to TicketActivity. It registers a listener that injects the activity
 * once its context is available, and it creates the activity's component on first request. The
 * component manager is built lazily under a lock and reused by every later call. View models come
 * through Hilt's factory so that their injected constructors work.
 */
package com.mibeza.modules.dashboard.activity.ticket;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

public abstract class InjectableTicketActivity extends AppCompatActivity implements dagger.hilt.internal.GeneratedComponentManager {
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

    public final Object componentLock = new Object();
    public boolean injected = false;

    public InjectableTicketActivity() {
        super();
        addOnContextAvailableListener(new TicketActivityContextListener(this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets callers skip the lock once the manager
        // exists, and the second check stops two threads from each building one.
        if (this.componentManager == null) {
            synchronized (componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
