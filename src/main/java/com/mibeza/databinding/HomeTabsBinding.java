/*
 * Plain holder for an already inflated home layout with tabs, keeping the root group and the
 * header, tab and pager views, all typed as View or ViewGroup.
 */
package com.mibeza.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public final class HomeTabsBinding {
    public final ViewGroup rootLayout;

    public final View headerLayout;
    public final View tabLayout;
    public final View viewPager;

    /**
     * tabLayout and viewPager are stored as plain View, so callers cast them back to TabLayout and
     * ViewPager to use those APIs.
     */
    public HomeTabsBinding(RelativeLayout rootView, ImageView logoImageText, RelativeLayout headerLayout, TabLayout tabLayout, ViewPager viewPager) {
        this.rootLayout = rootView;
        this.headerLayout = headerLayout;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}
