package com.mibeza;

public abstract class MercyAppBase extends org.matomo.sdk.extra.g implements dagger.hilt.internal.b {
  public final dagger.hilt.android.internal.managers.d componentManager = new dagger.hilt.android.internal.managers.d(
      new dagger.hilt.android.internal.managers.e() {});

  public boolean injected = false;

  @Override
  public final Object c() {
    return componentManager.c();
  }

  @Override
  public void onCreate() {
    // The flag limits injection to a single run, even if onCreate is entered again.
    if (!injected) {
      injected = true;
      ((MercyAppInjector) c()).inject((MercyApp) this);
    }
    // Injection runs first so the superclass already sees injected fields.
    super.onCreate();
  }
}
