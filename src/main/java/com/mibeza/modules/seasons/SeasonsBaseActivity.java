package com.mibeza.modules.seasons;

import androidx.appcompat.app.h;
import androidx.lifecycle.ViewModelProvider;

public abstract class SeasonsBaseActivity extends h implements dagger.hilt.internal.b {
    /**
     * volatile so a thread that skips the lock sees a fully constructed manager.
     */
    public volatile dagger.hilt.android.internal.managers.a componentManager;
    public final Object componentLock;
    public boolean injected;

    public SeasonsBaseActivity() {
        componentLock = new Object();
        injected = false;
        D(new ActivityInjectionListener(this));
    }


    @Override
    public final Object c() {
        if (componentManager == null) {
            // The second null check inside the lock stops two threads from each creating a
            // manager.
            synchronized (componentLock) {
                if (componentManager == null) {
                    dagger.hilt.android.internal.managers.a aVar = new dagger.hilt.android.internal.managers.a(this);
                    componentManager = aVar;
                }
            }
        }
        return componentManager.c();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Every ViewModelProvider(this) in a subclass gets its view models from this factory.
        return dagger.hilt.android.internal.lifecycle.a.a(this, super.getDefaultViewModelProviderFactory());
    }
}
