package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.view.MenuItem;

import androidx.navigation.ui.NavigationUI;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.mibeza.modules.dashboard.activity.DashBoardActivity;

/**
 * The dashboard's bottom-navigation listener. It replaces the one NavigationUI sets, so it
 * navigates to the tapped tab's destination itself.
 */
public final class o implements BottomNavigationView.OnNavigationItemSelectedListener {
    public final DashBoardActivity activity;

    public o(DashBoardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {
        return NavigationUI.onNavDestinationSelected(item, activity.navController);
    }
}
