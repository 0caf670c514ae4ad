/*
 * A LifecycleOwner that forwards to the home fragment's own lifecycle, so observers bound to it
 * follow the fragment.
 */
package com.mibeza.modules.dashboard.fragments.home;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

public final class HomeLifecycleOwner implements LifecycleOwner {
    public final HomeFragment fragment;

    public HomeLifecycleOwner(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Lifecycle getLifecycle() {
        return fragment.getLifecycle();
    }
}
