package com.mibeza.modules.login_register.main;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

/**
 * Base activity that lazily creates its injection component and registers injection from the
 * constructor.
 */
public abstract class LoginRegisterBaseActivity extends AppCompatActivity implements dagger.hilt.internal.b {


    public volatile dagger.hilt.android.internal.managers.a componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public LoginRegisterBaseActivity() {
        // Registered in the constructor, before any lifecycle callback of the activity runs.
        D(new HiltActivityContextListener(this));
    }

    @Override
    public final Object c() {
        // Double-checked creation. The volatile field and the lock ensure only one manager is
        // built, even when this is called from several threads.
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
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // ViewModelProvider(this) in subclasses uses this factory. It is built from this activity
        // and the superclass default.
        return dagger.hilt.android.internal.lifecycle.a.a(this, super.getDefaultViewModelProviderFactory());
    }

}
