/*
 * Hilt entry point on the fragment component; HiltFragment casts its generated component to it to
 * inject ContinueWatchingFragment's fields.
 */
package com.mibeza.modules.dashboard.fragments.watchlist;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;

@EntryPoint
@InstallIn(FragmentComponent.class)
public interface  ContinueWatchingInjector {
    void  injectFragment(ContinueWatchingFragment fragment);
}
