/*
 * Triggers Hilt injection of a dashboard activity once its context becomes available. The
 * generated component is cast to DashBoardInitCallback and given the activity, which must really
 * be a DashBoardActivity or the cast throws.
 */
package com.mibeza.modules.dashboard.activity;

public final class DashBoardContextListener implements androidx.activity.contextaware.OnContextAvailableListener {
  public final HiltDashBoardBaseActivity activity;

  public DashBoardContextListener(HiltDashBoardBaseActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(android.content.Context context) {
    HiltDashBoardBaseActivity activity = this.activity;
    // Injects the activity only once
    if (!activity.injected) {
      activity.injected = true;
      ((DashBoardInitCallback) activity.generatedComponent()).onReady((DashBoardActivity) activity);
    }
  }
}
