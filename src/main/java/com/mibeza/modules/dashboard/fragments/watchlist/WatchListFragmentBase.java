/*
 * Supplies the Hilt setup for WatchListFragment. It creates one FragmentComponentManager on demand
 * and wraps the host context so injection and inflation can reach the fragment's component. It
 * also swaps in Hilt's view model factory. The first onAttach casts the component to
 * WatchListFragmentComponent and injects the fragment. A flag keeps that to one call even when
 * both onAttach overloads run.
 */
package com.mibeza.modules.dashboard.fragments.watchlist;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class WatchListFragmentBase extends Fragment implements dagger.hilt.internal.GeneratedComponentManager {
    public boolean contextChecked;
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean injected = false;
    public final Object componentLock = new Object();

    /**
     * Volatile, so a thread that reads it without the lock in generatedComponent() sees either
     * null or a fully built manager.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

    public WatchListFragmentBase() {

    }

    /**
     * Passes the layout id to Fragment, which inflates it as the default view.
     */
    public WatchListFragmentBase(int contentLayoutId) {
        super(contentLayoutId);
    }


    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            Context contextSuper = super.getContext();
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(contextSuper, this);
            // A true value makes getContext() keep handing out the wrapper after detach instead of
            // null.
            this.contextChecked = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked creation: after the first call, readers skip componentLock. The inner
        // check stops a second manager being built by a racing thread.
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
        // A fragment that was never attached has contextChecked false and no host context, so it
        // gets null here.
        if (super.getContext() == null && !this.contextChecked) {
            return null;
        }
        this.initContextWrapper();
        return this.contextWrapper;
    }


    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.initContextWrapper();
        if (!this.injected) {
            // Set before the cast and inject, so if injection throws, later attaches do not retry
            // it.
            this.injected = true;
            ((WatchListFragmentComponent) this.generatedComponent()).inject((WatchListFragment) this);
        }
    }


    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper viewComponentManager = this.contextWrapper;
        // A null wrapper means this is the first attach. Otherwise the wrapper's activity must be
        // the one now attaching.
        dagger.hilt.internal.Preconditions.checkState(
                viewComponentManager == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(viewComponentManager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        this.initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((WatchListFragmentComponent) this.generatedComponent()).inject((WatchListFragment) this);
        }
    }


    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle instanceState) {
        LayoutInflater defaultLayoutInflater = super.onGetLayoutInflater(instanceState);
        // Views inflated with this clone get the wrapper context and can find the fragment's
        // component.
        return defaultLayoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(defaultLayoutInflater, this));
    }
}
