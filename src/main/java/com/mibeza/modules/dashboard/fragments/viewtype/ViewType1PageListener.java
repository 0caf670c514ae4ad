/*
 * Page-change listener that records the last selected ViewPager page in the given fragment's
 * scrollPosition field.
 */
package com.mibeza.modules.dashboard.fragments.viewtype;

import androidx.viewpager.widget.ViewPager;

public final class ViewType1PageListener implements ViewPager.OnPageChangeListener {

    /**
     * The fragment whose scrollPosition is written; held for as long as the listener is
     * registered.
     */
    public final ViewType1Fragment fragment;

    public ViewType1PageListener(ViewType1Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

    @Override
    public final void onPageSelected(int position) {
        // Each position received by onPageSelected overwrites fragment.scrollPosition. The other two ignore their
        // arguments.
        fragment.scrollPosition = position;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {}
}
