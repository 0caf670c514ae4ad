/*
 * Base class that wires the dashboard activity into Hilt. Each constructor registers a
 * DashBoardContextListener so injection runs once the context is available. generatedComponent
 * lazily builds a single ActivityComponentManager, and Hilt's activity factory wraps the default
 * ViewModel factory.
 */
package com.mibeza.modules.dashboard.activity;

import androidx.appcompat.app.AppCompatActivity;

public abstract class HiltDashBoardBaseActivity extends AppCompatActivity implements dagger.hilt.internal.GeneratedComponentManager<Object> {
  public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

  public final Object lock = new Object();

  public boolean injected = false;

  public HiltDashBoardBaseActivity() {
    super();

    addOnContextAvailableListener(new DashBoardContextListener(this));
  }

  public HiltDashBoardBaseActivity(int contentLayoutId) {
    super(contentLayoutId);

    addOnContextAvailableListener(new DashBoardContextListener(this));
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: the volatile field lets the unlocked check see a manager built on
    // another thread, and the second check under lock stops two managers being created.
    if (componentManager == null) {
      synchronized (lock) {
        if (componentManager == null) {
          componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public  final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(
        this,  super.getDefaultViewModelProviderFactory());
  }
}
