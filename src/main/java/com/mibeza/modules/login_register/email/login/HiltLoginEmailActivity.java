package com.mibeza.modules.login_register.email.login;

import androidx.lifecycle.x0;

/**
 * Base class for LoginEmailActivity. The ready listener casts to that subclass, so other
 * subclasses fail at injection.
 */
public abstract class HiltLoginEmailActivity extends androidx.appcompat.app.h implements dagger.hilt.internal.b {
    public volatile dagger.hilt.android.internal.managers.a componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object c() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.a(this);
                }
            }
        }
        return this.componentManager.c();
    }

    @Override
    public final x0.b getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.a.a(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * The listener is registered in the constructor so it is in place before the context-available
     * callback fires.
     */
    public HiltLoginEmailActivity() {
        D(new LoginActivityReadyListener(this));
    }
}
