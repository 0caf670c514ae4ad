package com.mibeza.modules.splash;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

public abstract class SplashBaseActivity extends AppCompatActivity implements dagger.hilt.internal.b {
   public SplashBaseActivity() {
      this.D(new ActivityContextListener(this));
   }

   // Lazily creates the component manager with double-checked locking
   @Override
   public final Object c() {
      // The volatile field lets the unlocked first check see a fully built manager. The second
      // check inside the lock stops two threads from each creating one.
      if (this.componentManager == null) {
         synchronized(this.componentLock) {
            if (this.componentManager == null) {
               this.componentManager = new dagger.hilt.android.internal.managers.a(this);
            }
         }
      }

      return this.componentManager.c();
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return dagger.hilt.android.internal.lifecycle.a.a(this, super.getDefaultViewModelProviderFactory());
   }

   public volatile dagger.hilt.android.internal.managers.a componentManager;
   public final Object componentLock = new Object();
   /**
    * Only ActivityContextListener reads and sets this flag. It is neither volatile nor locked.
    */
   public boolean injected = false;
}
