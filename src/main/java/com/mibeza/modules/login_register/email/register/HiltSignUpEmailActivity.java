package com.mibeza.modules.login_register.email.register;

import androidx.appcompat.app.h;
import androidx.lifecycle.x0;

/**
 * Base class for SignUpEmailActivity. The ready listener casts to that subclass, so other
 * subclasses fail at injection.
 */
public abstract class HiltSignUpEmailActivity extends h implements dagger.hilt.internal.b {
    public volatile dagger.hilt.android.internal.managers.a componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object c() {
        // Double-checked locking. The volatile read avoids the lock once the manager exists, and
        // the lock prevents two managers from being created.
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

    public HiltSignUpEmailActivity() {
        D(new SignUpActivityReadyListener(this));
    }
}
