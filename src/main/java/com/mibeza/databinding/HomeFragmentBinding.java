/*
 * Holds the home view-type fragment's views, including a nested binding for its slider, with three
 * of them reachable under two names.
 */
package com.mibeza.databinding;

import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of fragment_viewtype1 (ViewType1Fragment binds them by hand).
 */
public final class HomeFragmentBinding {
    public final NestedScrollView root;
    public final TextView continueWatchingMore;
    public final ProgressBar progressBar;
    public final RelativeLayout rlNameLabel;
    public final RecyclerView rvContinueWatching;
    public final RecyclerView rvFragmnetView1TypeVertical;
    /**
     * A separate binding object for the slider's own views, passed in whole rather than unpacked
     * here.
     */
    public final ViewPagerSliderBinding sliderBinding;
    /** The names androidx.lifecycle.m reads: the continue-watching list, "view all" and heading. */
    public final RecyclerView continueWatchingList;
    public final TextView viewAllButton;
    public final RelativeLayout continueWatchingHeading;

    public HomeFragmentBinding(NestedScrollView root, TextView continueWatchingMore, ProgressBar progressBar,
            RelativeLayout rlNameLabel, RecyclerView rvContinueWatching, RecyclerView rvFragmnetView1TypeVertical,
            ViewPagerSliderBinding sliderBinding) {
        this.root = root;
        this.continueWatchingMore = continueWatchingMore;
        this.progressBar = progressBar;
        this.rlNameLabel = rlNameLabel;
        this.rvContinueWatching = rvContinueWatching;
        this.rvFragmnetView1TypeVertical = rvFragmnetView1TypeVertical;
        this.sliderBinding = sliderBinding;
        // These three assignments alias existing fields rather than adding new views.
        // continueWatchingList, viewAllButton and continueWatchingHeading are the same objects as
        // rvContinueWatching, continueWatchingMore and rlNameLabel, so a change through either
        // name shows on the one view.
        this.continueWatchingList = rvContinueWatching;
        this.viewAllButton = continueWatchingMore;
        this.continueWatchingHeading = rlNameLabel;
    }
}
