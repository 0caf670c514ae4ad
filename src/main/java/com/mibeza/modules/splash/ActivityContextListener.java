package com.mibeza.modules.splash;

import androidx.activity.contextaware.b;

public final class ActivityContextListener implements b {
   public ActivityContextListener(SplashBaseActivity activity) {
      this.activity = activity;
   }

   // Runs the injection once, when the activity's context becomes available
   @Override
   public final void a() {
      SplashBaseActivity baseActivity = this.activity;
      // The injected flag lets injection run once, even if a() is called again.
      if (!baseActivity.injected) {
         baseActivity.injected = true;
         // The object returned by c() must implement ContextReadyListener, or this cast throws
         // ClassCastException.
         ContextReadyListener injector = (ContextReadyListener) baseActivity.c();
         SplashActivity splashActivity = (SplashActivity) baseActivity;
         injector.onContextReady();
      }
   }

   public final SplashBaseActivity activity;
}
