/*
 * Single-method callback that is handed a ViewType8Fragment instance.
 */
package com.mibeza.modules.dashboard.fragments.viewtype;

public interface ViewType8Listener {
    void onViewType8Selected(ViewType8Fragment viewType8Fragment);
}
