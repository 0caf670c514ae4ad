package com.mibeza.modules.dashboard.fragments.viewtype;

import androidx.viewpager.widget.ViewPager;

/**
 * Only c has an effect: it copies the position into the fragment's savedScrollPosition. a and b
 * ignore their arguments.
 */
public final class ViewType7PageListener implements ViewPager.i {

    public ViewType7PageListener(ViewType7Fragment fragment) {
        this.fragment = fragment;
    }
    public final ViewType7Fragment fragment;
    @Override
    public void a(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void c(int position) {
        fragment.savedScrollPosition = position;
    }

    @Override
    public void b(int state) {

    }
}
