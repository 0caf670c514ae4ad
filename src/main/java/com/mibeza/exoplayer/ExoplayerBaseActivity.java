package com.mibeza.exoplayer;

import androidx.lifecycle.x0;

public abstract class ExoplayerBaseActivity extends androidx.appcompat.app.h implements dagger.hilt.internal.b {
    /**
     * volatile lets other threads see a fully built manager after the unlocked null check.
     */
    public volatile dagger.hilt.android.internal.managers.a componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public ExoplayerBaseActivity() {
       super();

        // Both constructors register the same callback, so onActivityReady runs whichever
        // constructor is used.
        D(new ExoplayerContextAwareCallback(this));
    }

    public ExoplayerBaseActivity(int i) {
        super(i);
        D(new ExoplayerContextAwareCallback(this));
    }

    // Lazily creates the component manager once, guarded by double-checked locking
    @Override
    public final Object c() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.a(this);
                }
            }
        }
        return componentManager.c();
    }

    @Override
    public final x0.b getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory through dagger.hilt.android.internal.lifecycle.a.a.
        return dagger.hilt.android.internal.lifecycle.a.a(this, super.getDefaultViewModelProviderFactory());
    }
}
