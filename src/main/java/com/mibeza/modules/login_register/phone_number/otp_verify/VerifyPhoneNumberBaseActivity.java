/*
 * Base for VerifyPhoneNumberActivity that supplies the Hilt wiring. The constructor registers
 * VerifyPhoneContextListener so that injection runs once the context is available.
 * generatedComponent builds the component manager a single time with double-checked locking on
 * componentLock. The default ViewModel factory is wrapped so that ViewModelProvider(this) gets
 * Hilt-built view models.
 */
package com.mibeza.modules.login_register.phone_number.otp_verify;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

public abstract class VerifyPhoneNumberBaseActivity extends AppCompatActivity implements dagger.hilt.internal.GeneratedComponentManager<Object> {


    /**
     * Volatile so that the unlocked null check in generatedComponent sees a manager fully
     * published by another thread.
     */
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * Set by VerifyPhoneContextListener before inject() runs, which limits injection to once per
     * instance.
     */
    public boolean injected = false;

    public VerifyPhoneNumberBaseActivity() {
        addOnContextAvailableListener(new VerifyPhoneContextListener(this));
    }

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

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

}
