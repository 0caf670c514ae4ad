/*
 * Base activity that owns a lazily built Hilt ActivityComponentManager and registers an
 * ExoplayerContextAwareCallback from either constructor. When the context becomes available, that
 * callback sets injected and passes this activity to the component from generatedComponent. Unless
 * something asked for the component earlier, that is the point where the manager is first built.
 * ViewModels obtained through the default factory also go through Hilt.
 */
package com.mibeza.exoplayer;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class ExoplayerBaseActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
    /**
     * Volatile, so a thread that sees this field set by the locked block also sees the fully
     * constructed manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public ExoplayerBaseActivity() {
       super();

        addOnContextAvailableListener(new ExoplayerContextAwareCallback(this));
    }

    /**
     * i is passed to AppCompatActivity as the content layout resource id.
     */
    public ExoplayerBaseActivity(int i) {
        super(i);
        addOnContextAvailableListener(new ExoplayerContextAwareCallback(this));
    }

    // Lazily creates the component manager once, guarded by double-checked locking
    @Override
    public final Object generatedComponent() {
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
        // Wraps the superclass factory through Hilt's activity factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
