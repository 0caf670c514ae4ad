package com.mibeza.modules.dashboard.fragments.watchlist;

/**
 * WatchHistoryFragmentBase casts the result of generatedComponent() to this in both onAttach overloads.
 */
public interface WatchHistoryFragmentComponent {
    /**
     * Inject Fragment.
     */
    void inject(WatchHistoryFragment watchHistoryFragment);
}
