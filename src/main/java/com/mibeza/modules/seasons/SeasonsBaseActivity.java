/*
 * Base activity that lazily creates the Hilt ActivityComponentManager, exposes its component for
 * injection and routes view-model creation through Hilt's activity factory. The constructor
 * registers ActivityInjectionListener, so injection runs when the context becomes available rather
 * than on an explicit call from the subclass.
 */
package com.mibeza.modules.seasons;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

public abstract class SeasonsBaseActivity extends AppCompatActivity implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    public final Object componentLock;
    public boolean injected;

    public SeasonsBaseActivity() {
        componentLock = new Object();
        injected = false;
        addOnContextAvailableListener(new ActivityInjectionListener(this));
    }


    @Override
    public final Object generatedComponent() {
        // This is double-checked locking. The volatile field makes the unlocked read see a fully
        // built manager, and the second check under componentLock stops two threads from each
        // creating a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    dagger.hilt.android.internal.managers.ActivityComponentManager aVar = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
                    componentManager = aVar;
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
