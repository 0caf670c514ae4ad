/*
 * Provides the Hilt wiring for ViewMoreActivity. Each constructor registers a
 * ViewMoreActivityInjector, which runs once a context is available and takes the component from
 * generatedComponent. The component manager is built on the first request and shared through the
 * volatile field, with componentLock guarding creation. View models from the default factory go
 * through Hilt's activity factory, which wraps the standard one.
 */
package com.mibeza.modules.dashboard.activity.viewMore;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class ViewMoreActivityBase extends AppCompatActivity implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    public volatile ActivityComponentManager activityComponentManager;
    public final Object componentLock = new Object();
    /**
     * Set by the injector just before it injects, so any later context callback returns early.
     */
    public boolean injected = false;

    public ViewMoreActivityBase() {
        addOnContextAvailableListener(new ViewMoreActivityInjector(this));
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

    /**
     * Registers the same listener as the no-argument constructor and passes the layout id to
     * AppCompatActivity.
     */
    public ViewMoreActivityBase(int contentLayoutId) {
        super(contentLayoutId);
        addOnContextAvailableListener(new ViewMoreActivityInjector(this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
