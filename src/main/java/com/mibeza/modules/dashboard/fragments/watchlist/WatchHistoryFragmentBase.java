/*
 * Supplies the Hilt setup for WatchHistoryFragment. It lazily creates one FragmentComponentManager
 * and wraps the host context for both getContext() and layout inflation. View model creation goes
 * through Hilt's factory. The first onAttach casts the component to WatchHistoryFragmentComponent
 * and injects the fragment, which fills its @Inject fields before its views are created.
 */
package com.mibeza.modules.dashboard.fragments.watchlist;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class WatchHistoryFragmentBase extends Fragment implements dagger.hilt.internal.GeneratedComponentManager {
    public boolean contextChecked;
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Because both onAttach overloads may run for one attach, this flag limits injection to the
     * first of them.
     */
    public boolean injected = false;
    public final Object componentLock = new Object();

    /**
     * Volatile, so a thread skipping the lock in generatedComponent() never sees a half-built object.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;


    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            Context contextSuper = super.getContext();
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(contextSuper, this);
            // When this flag is true, getContext() keeps returning the wrapper even after the
            // fragment's own context becomes null.
            this.contextChecked = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // The first null check skips the lock on the common path. The second, inside the lock,
        // keeps two threads from creating separate managers.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }


    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }


    @Override
    public final Context getContext() {
        // If the fragment is detached, the wrapper is returned only when the fix flag was
        // disabled. Otherwise the result is null, matching a plain Fragment.
        if (super.getContext() == null && !this.contextChecked) {
            return null;
        }
        this.initContextWrapper();
        return this.contextWrapper;
    }


    @Override
    public final void onAttach(Context context) {
        // When hosted by an activity, androidx forwards this call to onAttach(Activity), so the
        // Activity overload usually injects first.
        super.onAttach(context);
        this.initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((WatchHistoryFragmentComponent) this.generatedComponent()).inject((WatchHistoryFragment) this);
        }
    }


    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper viewComponentManager = this.contextWrapper;
        // The wrapper is made once and tied to one activity. Attaching to another activity would
        // leave it pointing at the old one, so the check rejects that case.
        dagger.hilt.internal.Preconditions.checkState(
                viewComponentManager == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(viewComponentManager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        this.initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((WatchHistoryFragmentComponent) this.generatedComponent()).inject((WatchHistoryFragment) this);
        }
    }


    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle instanceState) {
        LayoutInflater defaultLayoutInflater = super.onGetLayoutInflater(instanceState);
        // The clone carries a wrapper context, so views inflated for this fragment can resolve its
        // component.
        return defaultLayoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(defaultLayoutInflater, this));
    }
}
