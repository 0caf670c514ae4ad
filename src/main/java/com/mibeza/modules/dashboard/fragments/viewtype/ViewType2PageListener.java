/*
 * Page-change listener that stores the last selected ViewPager page in the given fragment's
 * selectedIndex field.
 */
package com.mibeza.modules.dashboard.fragments.viewtype;

import androidx.viewpager.widget.ViewPager;

public final class ViewType2PageListener implements ViewPager.OnPageChangeListener {

    /**
     * Target fragment whose selectedIndex is written; kept referenced while the listener stays
     * registered.
     */
    public final Viewtype2Fragment fragment;

    public ViewType2PageListener(Viewtype2Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageSelected(int position) {
        // Each position received by onPageSelected overwrites fragment.selectedIndex. The other two ignore their
        // arguments.
        fragment.selectedIndex = position;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }
}
