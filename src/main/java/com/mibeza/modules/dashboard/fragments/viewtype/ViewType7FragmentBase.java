/*
 * Hilt-wired base for ViewType7Fragment. A Hilt fragment context wrapper is built lazily from the
 * host context, and the fragment component is created once under a lock. Attaching casts the
 * component to ViewType7Listener and calls onViewType7Selected with this fragment, at most once.
 * getContext, inflation and default ViewModel creation go through the wrapper or Hilt's factories.
 * Attach from the Activity overload also checks that the activity has not changed.
 */
package com.mibeza.modules.dashboard.fragments.viewtype;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;


import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class ViewType7FragmentBase extends androidx.fragment.app.Fragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {

    /**
     * First non-null assignment wins; ensureComponentContext never overwrites it, so getContext
     * returns one wrapper per fragment instance.
     */
    public ViewComponentManager.FragmentContextWrapper componentContext;
    /**
     * Holds Hilt's FragmentGetContextFix flag; when true, getContext still hands out the wrapper
     * once the base context is gone.
     */
    public boolean injected;
    /**
     * Read without the lock first; volatile plus the second check inside componentLock keeps
     * construction to one manager.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Flipped before calling the listener, so the second onAttach overload in the same attach does
     * not notify again.
     */
    public boolean injectedFlag = false;


    public ViewType7FragmentBase() {
        super();
    }

    /**
     * Hands the layout id to Fragment, so its default onCreateView inflates that layout.
     */
    public ViewType7FragmentBase(int layoutId) {
        super(layoutId);
    }

    public final void ensureComponentContext() {
        if (componentContext == null) {
            Context baseContext = super.getContext();
            componentContext =
                    (ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(baseContext, this);
            injected = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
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
        // Returns null only without a base context and with the flag off; otherwise creates the
        // wrapper if needed and returns it.
        if (super.getContext() == null && !injected) {
            return null;
        } else {
            ensureComponentContext();
            return componentContext;
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        if (!injectedFlag) {
            injectedFlag = true;
            ((ViewType7Listener) generatedComponent())
                    .onViewType7Selected((ViewType7Fragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Inflating through a clone bound to the Hilt wrapper lets inflated views reach this
        // fragment's component.
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return layoutInflater
                .cloneInContext(
                        (ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }


    @Override
    public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory wraps the default one so view models requested from this fragment can be
        // injected.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean sameContext;
        // True when no wrapper exists yet or the wrapper resolves to this activity; a wrapper from
        // an earlier, different activity leaves it false.
        check:
        {
            ViewComponentManager.FragmentContextWrapper wrapper = componentContext;
            if (wrapper != null) {
                sameContext = false;
                if (dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrapper) != activity) {
                    break check;
                }
            }
            sameContext = true;
        }

        // A false sameContext throws IllegalStateException here, so onViewType7Selected is never
        // reached for a foreign activity.
        dagger.hilt.internal.Preconditions.checkState(sameContext,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureComponentContext();
        if (!injectedFlag) {
            injectedFlag = true;
            ((ViewType7Listener)this.generatedComponent()).onViewType7Selected((ViewType7Fragment)this);
        }
    }
}
