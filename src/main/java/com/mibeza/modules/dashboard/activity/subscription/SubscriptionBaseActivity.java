/*
 * Base for SubscriptionActivity that sets up Hilt injection. Both constructors register a
 * SubscriptionContextListener, which injects the activity once its context is available.
 * generatedComponent() builds the ActivityComponentManager on first use under componentLock and
 * reuses it afterwards. The ViewModel factory is wrapped so view models get their dependencies
 * through Hilt.
 */
package com.mibeza.modules.dashboard.activity.subscription;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

public abstract class SubscriptionBaseActivity extends AppCompatActivity implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    /**
     * volatile, so the unlocked first check in generatedComponent() never sees a half-built manager.
     */
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    public final Object componentLock;
    /**
     * Guards against a second injection. SubscriptionContextListener sets it to true just before
     * calling inject.
     */
    public boolean injected;


    public SubscriptionBaseActivity() {
        componentLock = new Object();
        injected = false;

        addOnContextAvailableListener(new SubscriptionContextListener(this));
    }

    // Lazily creates the component manager with double-checked locking.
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

    /**
     * Same setup as the no-argument constructor, but passes the content layout id to
     * AppCompatActivity.
     */
    public SubscriptionBaseActivity(int contentLayoutId) {
        super(contentLayoutId);
        this.componentLock = new Object();
        this.injected = false;

        addOnContextAvailableListener(new SubscriptionContextListener(this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
