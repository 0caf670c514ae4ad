/*
 * Single-method callback that is handed a ViewType7Fragment instance.
 */
package com.mibeza.modules.dashboard.fragments.viewtype;

public interface  ViewType7Listener {
    void onViewType7Selected(ViewType7Fragment viewType7Fragment);
}
