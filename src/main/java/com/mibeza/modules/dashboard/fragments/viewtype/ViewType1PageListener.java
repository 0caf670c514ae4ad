package com.mibeza.modules.dashboard.fragments.viewtype;

import androidx.viewpager.widget.ViewPager;

public final class ViewType1PageListener implements ViewPager.i {

    public final ViewType1Fragment fragment;

    public ViewType1PageListener(ViewType1Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a(int position, float positionOffset, int positionOffsetPixels) {}

    @Override
    public final void c(int position) {
        // Each position received by c overwrites fragment.scrollPosition. a and b ignore their
        // arguments.
        fragment.scrollPosition = position;
    }

    @Override
    public final void b(int state) {}
}
