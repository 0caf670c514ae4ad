package com.mibeza.modules.splash;

/**
 * Implemented by the object that SplashBaseActivity.generatedComponent() returns, and called when the activity's
 * context is ready.
 */
public interface ContextReadyListener {
   void onContextReady();
}
