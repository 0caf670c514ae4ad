/*
 * Provides the Hilt wiring for WatchListActivity. The constructor registers a
 * WatchListActivityInjector, which on the first available context marks the activity injected and
 * injects it through generatedComponent. The component manager is created on the first request
 * under componentLock and published through the volatile field. Default view model creation goes
 * through Hilt's activity factory, which wraps the standard one.
 */
package com.mibeza.modules.dashboard.activity.watchlist;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class WatchListActivityBase extends AppCompatActivity implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    public volatile ActivityComponentManager activityComponentManager;
    public final Object componentLock = new Object();
    /**
     * Set by the injector before it injects, so repeat callbacks do nothing.
     */
    public boolean injected = false;

    public WatchListActivityBase() {
        addOnContextAvailableListener(new WatchListActivityInjector(this));
    }

    // Creates the component manager lazily with double-checked locking.
    @Override
    public final Object generatedComponent() {
        if (this.activityComponentManager == null) {
            synchronized (this.componentLock) {
                if (this.activityComponentManager == null) {
                    this.activityComponentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.activityComponentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
