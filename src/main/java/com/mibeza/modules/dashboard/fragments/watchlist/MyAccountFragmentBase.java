/*
 * Supplies the Hilt setup for a fragment subclass. It builds one FragmentComponentManager on first
 * use and wraps the host context so that injection and layout inflation can reach the fragment's
 * component. View models are created through Hilt's factory. On the first attach it fetches the
 * component and calls inject() on it. A flag guards this because both onAttach overloads can run
 * for a single attach.
 */
package com.mibeza.modules.dashboard.fragments.watchlist;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class MyAccountFragmentBase extends Fragment implements dagger.hilt.internal.GeneratedComponentManager {
    public boolean contextChecked;
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * This flag is set before the component is fetched, so a second onAttach on the same instance
     * skips injection. Nothing in this class resets it.
     */
    public boolean injected = false;
    public final Object componentLock = new Object();

    /**
     * Volatile so the double-checked creation in generatedComponent() hands other threads a fully built object.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

    public MyAccountFragmentBase() {

    }

    public MyAccountFragmentBase(int contentLayoutId) {
        super(contentLayoutId);
    }


    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            Context contextSuper = super.getContext();
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(contextSuper, this);
            // This records Hilt's getContext fix flag. When it is true, getContext() keeps
            // returning the stored wrapper after the host context is gone.
            this.contextChecked = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // The unlocked read avoids taking componentLock once the manager exists. The second check
        // inside the lock stops two racing threads from each creating a manager.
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
        // Returns null while detached unless the fix flag was recorded as disabled. Before the
        // first initContextWrapper, contextChecked is still false, so a fragment that was never
        // attached also gets null.
        if (super.getContext() == null && !this.contextChecked) {
            return null;
        }
        this.initContextWrapper();
        return this.contextWrapper;
    }


    @Override
    public final void onAttach(Context context) {
        // androidx's Fragment.onAttach(Context) forwards to onAttach(Activity) when the host is an
        // activity. Injection may therefore already be done when this call returns.
        super.onAttach(context);
        this.initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            MyAccountComponent component = (MyAccountComponent) this.generatedComponent();
            // This cast requires the instance to be a MyAccountFragment; any other subclass throws
            // ClassCastException here.
            MyAccountFragment fragment = (MyAccountFragment) this;
            component.inject();
        }
    }


    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper viewComponentManager = this.contextWrapper;
        // Once a wrapper exists it is never rebuilt. Re-attaching to a different activity than the
        // one it wraps therefore fails this check.
        dagger.hilt.internal.Preconditions.checkState(
                viewComponentManager == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(viewComponentManager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        this.initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            MyAccountComponent component = (MyAccountComponent) this.generatedComponent();
            MyAccountFragment fragment = (MyAccountFragment) this;
            component.inject();
        }
    }


    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle instanceState) {
        LayoutInflater defaultLayoutInflater = super.onGetLayoutInflater(instanceState);
        // Inflating through a clone bound to a wrapper context lets views created from this
        // fragment's layouts reach its component.
        return defaultLayoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(defaultLayoutInflater, this));
    }
}
