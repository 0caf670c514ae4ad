/*
 * Hilt plumbing for ContinueWatchingFragment. It lazily builds a FragmentComponentManager, wraps
 * the fragment's context so that getContext and the layout inflater reach the component, and
 * injects the fragment once on attach. ensureContextWrapper creates the context wrapper on first
 * need and reuses it afterwards. The component manager is created once under componentLock.
 * ViewModels are requested through Hilt's fragment factory, wrapped around the default one.
 */
package com.mibeza.modules.dashboard.fragments.watchlist;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class HiltFragment extends androidx.fragment.app.Fragment implements dagger.hilt.internal.GeneratedComponentManager {
    public ViewComponentManager.FragmentContextWrapper componentContextWrapper;
    public boolean flagEnabled;
    /**
     * volatile together with the second null check inside the lock lets concurrent first calls
     * create only one manager.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public final void ensureContextWrapper() {
        if (componentContextWrapper == null) {
            Context context = super.getContext();
            componentContextWrapper = (ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(context, this);
            // Read once, together with the wrapper; until then it is false, so getContext returns
            // null while the fragment has no base context.
            flagEnabled = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // With no base context, null is returned unless flagEnabled is true, in which case the
        // existing or a newly built wrapper is returned.
        if (super.getContext() == null && !flagEnabled) {
            return null;
        }
        ensureContextWrapper();
        return componentContextWrapper;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // injected limits injection to a single run even when both onAttach overloads are called.
        // Because of the cast, only ContinueWatchingFragment may extend this class; any other
        // subclass fails it with a ClassCastException.
        if (!injected) {
            injected = true;
            ((ContinueWatchingInjector) generatedComponent()).injectFragment((ContinueWatchingFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Cloning the inflater with a wrapped context lets views inflated for this fragment reach
        // the fragment's component.
        return onGetLayoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = componentContextWrapper;
        // A repeated attach must be to the same activity that the existing wrapper was built for;
        // otherwise checkState throws with this message.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((ContinueWatchingInjector) generatedComponent()).injectFragment((ContinueWatchingFragment) this);
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
