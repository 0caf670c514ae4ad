package com.mibeza.modules.dashboard.fragments.watchlist;

/**
 * WatchListFragmentBase casts the result of generatedComponent() to this before injecting the fragment.
 */
public interface WatchListFragmentComponent {

    void inject(WatchListFragment watchListFragment);
}
