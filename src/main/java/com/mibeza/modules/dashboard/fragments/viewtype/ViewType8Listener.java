package com.mibeza.modules.dashboard.fragments.viewtype;

/**
 * Single-method callback that receives the ViewType8Fragment instance it concerns.
 */
public interface ViewType8Listener {
    void injectViewType8Fragment(ViewType8Fragment viewType8Fragment);
}
