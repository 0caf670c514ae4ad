/*
 * Implements every activity lifecycle callback with an empty body, so registering it changes no
 * activity's behaviour.
 */
package com.mibeza;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/** Registered by MercyApp for every activity; the app takes no action on these events. */
public final class AppLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
  /**
   * Work added to any of these methods runs for every activity in the process.
   */
  @Override
  public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
  }

  @Override
  public void onActivityStarted(Activity activity) {
  }

  @Override
  public void onActivityResumed(Activity activity) {
  }

  @Override
  public void onActivityPaused(Activity activity) {
  }

  @Override
  public void onActivityStopped(Activity activity) {
  }

  /**
   * outState is left untouched, so nothing extra survives recreation.
   */
  @Override
  public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
  }

  @Override
  public void onActivityDestroyed(Activity activity) {
  }
}
