/*
 * Holds the home screen's root, tab strip and pager; with no inflate method, the caller looks the
 * views up and passes them to the constructor.
 */
package com.mibeza.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.tabs.TabLayout;
import com.mibeza.utils.CustomViewPager;

/**
 * Views of activity_home_fragment (HomeFragment binds them by hand).
 */
public final class ActivityHomeFragmentBinding {
    public final ConstraintLayout root;
    public final TabLayout tabLayout;
    public final CustomViewPager viewPager;

    public ActivityHomeFragmentBinding(ConstraintLayout root, TabLayout tabLayout, CustomViewPager viewPager) {
        this.root = root;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}
