package com.mibeza.modules.dashboard.fragments.watchlist;

/**
 * MyAccountFragmentBase casts the result of generatedComponent() to this before calling inject.
 */
public interface MyAccountComponent {

    void inject();

}
