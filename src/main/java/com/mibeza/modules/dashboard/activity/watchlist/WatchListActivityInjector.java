/*
 * Runs injection for a WatchListActivityBase when its context becomes available. It sets the
 * injected flag, casts the generated component to WatchListActivityEntryPoint and injects the
 * activity. The activity must actually be a WatchListActivity, or the cast fails.
 */
package com.mibeza.modules.dashboard.activity.watchlist;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class WatchListActivityInjector implements OnContextAvailableListener {
    public final WatchListActivityBase activity;

    public WatchListActivityInjector(WatchListActivityBase watchListActivityBase) {
        this.activity = watchListActivityBase;
    }

    // Injects the activity only once, when its context becomes available.
    @Override
    public final void onContextAvailable(android.content.Context context) {
        WatchListActivityBase watchListActivityBase = this.activity;
        if (watchListActivityBase.injected) {
            return;
        }
        // Setting the flag before injecting makes every later callback return at the check above.
        watchListActivityBase.injected = true;
        ((WatchListActivityEntryPoint) watchListActivityBase.generatedComponent()).injectActivity((WatchListActivity) watchListActivityBase);
    }
}
