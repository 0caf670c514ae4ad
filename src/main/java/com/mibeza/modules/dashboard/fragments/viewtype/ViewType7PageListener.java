package com.mibeza.modules.dashboard.fragments.viewtype;

import androidx.viewpager.widget.ViewPager;

/**
 * Only onPageSelected has an effect: it copies the position into the fragment's savedScrollPosition. The other
 * two ignore their arguments.
 */
public final class ViewType7PageListener implements ViewPager.OnPageChangeListener {

    public ViewType7PageListener(ViewType7Fragment fragment) {
        this.fragment = fragment;
    }
    public final ViewType7Fragment fragment;
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        fragment.savedScrollPosition = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
