/*
 * Provides Hilt wiring for the home fragment. On attach it builds a FragmentContextWrapper once,
 * checks that the fragment is not re-attached to a different activity and injects once through
 * HomeEntryPoint. getContext and the layout inflater both hand out wrapper contexts, so views and
 * callers see the Hilt context. The component manager is created lazily with double-checked
 * locking.
 */
package com.mibeza.modules.dashboard.fragments.home;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HomeBaseFragment extends Fragment implements GeneratedComponentManager {

    // Hilt context wrapper around the fragment's base context
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Read together with the wrapper's creation; it decides what getContext returns once the
     * fragment has no host context.
     */
    public boolean contextFixDisabled;

    // Hilt component manager; injection goes through it
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public HomeBaseFragment() {
    }

    public HomeBaseFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    /**
     * Creates the wrapper only on first call and needs the fragment to be attached, since it uses
     * super.getContext().
     */
    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    // using for injection
    @Override
    public final Object generatedComponent() {
        // The volatile field plus lock ensure only one FragmentComponentManager is ever created.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // With no host context and the fix enabled (flag false), this returns null; with the fix
        // disabled it returns the existing wrapper instead.
        if ((super.getContext() == null) && !contextFixDisabled) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
        // The first attach, or a re-attach to the same activity, passes; a different activity
        // fails with IllegalStateException.
        Preconditions.checkState(contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();

        // The Context overload's super call can reach the Activity overload, so this flag keeps
        // injection to a single run.
        if (!injected) {
            injected = true;

            HomeEntryPoint entryPoint =
                    (HomeEntryPoint) generatedComponent();
            HomeFragment homeFragment = (HomeFragment) this;
            entryPoint.inject();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();

        // Same one-time guard for the Context overload.
        if (!injected) {
            injected = true;

            HomeEntryPoint entryPoint =
                    (HomeEntryPoint) generatedComponent();
            HomeFragment homeFragment = (HomeFragment) this;
            entryPoint.inject();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Wrap each new inflater in a fresh Hilt context wrapper
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // Each cloned inflater carries a wrapper context, so views inflated by this fragment get
        // the Hilt context.
        return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
    }

    // Hilt's view model factory for this fragment
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());

    }


}
