/*
 * Single-method callback that is handed a Viewtype2Fragment instance.
 */
package com.mibeza.modules.dashboard.fragments.viewtype;

public interface  Viewtype2Listener {
    void onViewType2Selected(Viewtype2Fragment viewType2Fragment);
}
