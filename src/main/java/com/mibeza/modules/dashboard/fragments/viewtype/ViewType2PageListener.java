package com.mibeza.modules.dashboard.fragments.viewtype;

import androidx.viewpager.widget.ViewPager;

public final class ViewType2PageListener implements ViewPager.i {

    public final Viewtype2Fragment fragment;

    public ViewType2PageListener(Viewtype2Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void c(int position) {
        // Each position received by c overwrites fragment.selectedIndex. a and b ignore their
        // arguments.
        fragment.selectedIndex = position;
    }

    @Override
    public final void b(int state) {
    }
}
