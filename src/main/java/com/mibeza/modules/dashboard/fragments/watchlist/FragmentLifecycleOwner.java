/*
 * LifecycleOwner whose getLifecycle forwards each call to the fragment's own lifecycle rather than
 * to its view lifecycle.
 */
package com.mibeza.modules.dashboard.fragments.watchlist;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

public final class FragmentLifecycleOwner implements LifecycleOwner {

    public final ContinueWatchingFragment fragment;

    public FragmentLifecycleOwner(ContinueWatchingFragment fragment) {
        this.fragment = fragment;
    }
    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return fragment.getLifecycle();
    }
}
