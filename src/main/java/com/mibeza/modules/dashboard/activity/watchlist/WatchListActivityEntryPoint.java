/*
 * Lets WatchListActivityInjector inject a WatchListActivity through the cast activity component.
 */
package com.mibeza.modules.dashboard.activity.watchlist;

public interface WatchListActivityEntryPoint {
    void injectActivity(WatchListActivity watchListActivity);
}
