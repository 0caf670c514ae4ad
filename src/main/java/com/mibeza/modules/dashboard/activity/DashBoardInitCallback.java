package com.mibeza.modules.dashboard.activity;

/**
 * Receives the DashBoardActivity to inject once its context is available.
 */
public interface DashBoardInitCallback {
  void onReady(DashBoardActivity initActivity);
}
