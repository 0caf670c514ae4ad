/*
 * Collects the injector, entry-point and listener interfaces of the dashboard and login fragments,
 * with Hilt's FragmentComponent and the fragment view-model factory entry point, in one abstract
 * type with no members of its own. A concrete subclass must implement all of them, so one object
 * can stand in as each fragment's injector.
 */
package com.mibeza;

import com.mibeza.modules.dashboard.fragments.home.HomeEntryPoint;
import com.mibeza.modules.dashboard.fragments.search.SearchFragmentInjector;
import com.mibeza.modules.dashboard.fragments.user_profile.UserProfileInjector;
import com.mibeza.modules.dashboard.fragments.viewtype.ViewType1FragmentComponent;
import com.mibeza.modules.dashboard.fragments.viewtype.Viewtype2Listener;
import com.mibeza.modules.dashboard.fragments.viewtype.ViewType7Listener;
import com.mibeza.modules.dashboard.fragments.viewtype.ViewType8Listener;
import com.mibeza.modules.dashboard.fragments.watchlist.ContinueWatchingInjector;
import com.mibeza.modules.dashboard.fragments.watchlist.MyAccountComponent;
import com.mibeza.modules.dashboard.fragments.watchlist.WatchHistoryFragmentComponent;
import com.mibeza.modules.dashboard.fragments.watchlist.WatchListFragmentComponent;
import com.mibeza.modules.login_register.email.login.FragmentInjector;

/**
 * FragmentInjector here is the one from the email login package; every other listed screen
 * interface comes from the dashboard fragment packages.
 */
public abstract class MercyBaseFragment implements
    HomeEntryPoint,
    SearchFragmentInjector,
    UserProfileInjector,
    ViewType1FragmentComponent,
    Viewtype2Listener,
    ViewType7Listener,
    ViewType8Listener,
    ContinueWatchingInjector,
    MyAccountComponent,
    WatchHistoryFragmentComponent,
    WatchListFragmentComponent,
    FragmentInjector,
    dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint,
    dagger.hilt.android.components.FragmentComponent,
    dagger.hilt.internal.GeneratedComponent {
}
