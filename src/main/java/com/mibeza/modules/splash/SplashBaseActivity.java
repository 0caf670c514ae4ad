/*
 * Wires Hilt injection into the splash activity. The constructor registers
 * ActivityContextListener, which injects once when the context becomes available, using the
 * component that generatedComponent() creates lazily. View-model creation goes through Hilt's
 * activity factory, which wraps the default factory.
 */
package com.mibeza.modules.splash;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

public abstract class SplashBaseActivity extends AppCompatActivity implements dagger.hilt.internal.GeneratedComponentManager<Object> {
   public SplashBaseActivity() {
      this.addOnContextAvailableListener(new ActivityContextListener(this));
   }

   // Lazily creates the component manager with double-checked locking
   @Override
   public final Object generatedComponent() {
      // componentManager is volatile, so this unlocked read sees a fully built manager. The second
      // check inside the lock stops two threads from creating two managers.
      if (this.componentManager == null) {
         synchronized(this.componentLock) {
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

   public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
   public final Object componentLock = new Object();
   /**
    * ActivityContextListener sets this before injecting, so injection runs at most once.
    */
   public boolean injected = false;
}
