/*
 * Creates the app's SingletonComponent on demand through Hilt's ApplicationComponentManager, from
 * a module that wraps the app itself. On the first onCreate it injects the app through that
 * component before the Matomo application's own onCreate runs.
 */
package com.mibeza;

public abstract class MercyAppBase extends org.matomo.sdk.extra.MatomoApplication implements dagger.hilt.internal.GeneratedComponentManager<Object> {
  public final dagger.hilt.android.internal.managers.ApplicationComponentManager componentManager = new dagger.hilt.android.internal.managers.ApplicationComponentManager(
      new dagger.hilt.android.internal.managers.ComponentSupplier() {
        @Override
        public Object get() {
          return new SingletonComponent(new dagger.hilt.android.internal.modules.ApplicationContextModule(MercyAppBase.this));
        }
      });

  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return componentManager.generatedComponent();
  }

  @Override
  public void onCreate() {
    // The flag limits injection to one pass even if onCreate runs again.
    if (!injected) {
      injected = true;
      ((MercyAppInjector) generatedComponent()).inject((MercyApp) this);
    }
    super.onCreate();
  }
}
