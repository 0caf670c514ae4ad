/*
 * Provides Hilt wiring for the contact activity. The constructor registers a
 * ContactUsFragmentInjector, so injection runs when the context first becomes available, before
 * onCreate. The component manager is created lazily, and the activity's view-model factory is
 * Hilt's.
 */
package com.mibeza.modules.dashboard.fragments.contactUs;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class ContactUsBaseFragment extends AppCompatActivity implements GeneratedComponentManager {
    public volatile ActivityComponentManager componentManager;

    public final Object componentLock = new Object();
    public boolean injected = false;

    public ContactUsBaseFragment() {
        addOnContextAvailableListener(new ContactUsFragmentInjector(this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on a volatile field creates at most one ActivityComponentManager,
        // even if several threads call this at once.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory wraps the default one so view models with injected constructors can be
        // built.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
