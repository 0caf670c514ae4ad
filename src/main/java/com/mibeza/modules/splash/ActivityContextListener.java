package com.mibeza.modules.splash;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class ActivityContextListener implements OnContextAvailableListener {
   public ActivityContextListener(SplashBaseActivity activity) {
      this.activity = activity;
   }

   // Runs the injection once, when the activity's context becomes available
   @Override
   public final void onContextAvailable(android.content.Context context) {
      SplashBaseActivity baseActivity = this.activity;
      // The injected flag lets injection run once, even if onContextAvailable() is called again.
      if (!baseActivity.injected) {
         baseActivity.injected = true;
         // The object returned by generatedComponent() must implement ContextReadyListener, or this cast throws
         // ClassCastException.
         ContextReadyListener injector = (ContextReadyListener) baseActivity.generatedComponent();
         SplashActivity splashActivity = (SplashActivity) baseActivity;
         injector.onContextReady();
      }
   }

   public final SplashBaseActivity activity;
}
