/*
 * One method, called by MercyAppBase.onCreate with the app, that injects it.
 */
package com.mibeza;

public interface MercyAppInjector {
  void inject(MercyApp mercyApp);
}
