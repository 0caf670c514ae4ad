package com.mibeza.modules.dashboard.activity;

import androidx.appcompat.app.h;
import androidx.lifecycle.x0;

public abstract class HiltDashBoardBaseActivity extends h implements dagger.hilt.internal.b {
  /**
   * The field is volatile so the unlocked first check in c sees a fully built manager.
   */
  public volatile dagger.hilt.android.internal.managers.a componentManager;

  public final Object lock = new Object();

  public boolean injected = false;

  public HiltDashBoardBaseActivity() {
    super();

    // Both constructors pass the listener to D, so it is hooked up whichever constructor runs.
    D(new DashBoardContextListener(this));
  }

  public HiltDashBoardBaseActivity(int contentLayoutId) {
    super(contentLayoutId);

    D(new DashBoardContextListener(this));
  }

  @Override
  public final Object c() {
    // The lock is taken only while the manager is unset, and the second check inside it ensures
    // the manager is created only once.
    if (componentManager == null) {
      synchronized (lock) {
        if (componentManager == null) {
          componentManager = new dagger.hilt.android.internal.managers.a(this);
        }
      }
    }
    return componentManager.c();
  }

  @Override
  public  final x0.b getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.a.a(
        this,  super.getDefaultViewModelProviderFactory());
  }
}
