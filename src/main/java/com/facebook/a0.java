package com.facebook;

import android.view.MenuItem;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * The dashboard's bottom-navigation reselect listener: tapping the tab already shown does nothing.
 */
public final class a0 implements BottomNavigationView.OnNavigationItemReselectedListener {
    public static final a0 J = new a0();

    @Override
    public final void onNavigationItemReselected(MenuItem item) {
    }
}
