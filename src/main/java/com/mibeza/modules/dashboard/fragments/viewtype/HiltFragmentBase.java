/*
 * Hilt-wired base for Viewtype2Fragment. It wraps the host context in a Hilt fragment context
 * wrapper and builds the fragment component lazily. On first attach it passes itself to the
 * component's onViewType2Selected. Both onAttach overloads create the wrapper, then inject at most
 * once. getContext, the layout inflater and the default ViewModel factory all route through the
 * wrapper or Hilt's factories.
 */
package com.mibeza.modules.dashboard.fragments.viewtype;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;


import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class HiltFragmentBase extends androidx.fragment.app.Fragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {

    /**
     * Built once by ensureComponentContext and not replaced by this class, so after the first
     * attach getContext keeps returning this same wrapper.
     */
    public ViewComponentManager.FragmentContextWrapper componentContext;
    /**
     * Copied from Hilt's FragmentGetContextFix flag; when true, getContext returns the wrapper
     * even after the base context has become null.
     */
    public boolean injected;
    /**
     * Volatile so the unlocked null check in generatedComponent sees a manager fully built by
     * another thread; componentLock guards the one construction.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set before the component call, so whichever onAttach overload runs first injects and the
     * other skips.
     */
    public boolean injectedFlag = false;

    public HiltFragmentBase() {
        super();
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
        // Returns null only while there is no base context and the flag is off; otherwise it
        // lazily builds the wrapper and returns it.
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
            ((Viewtype2Listener) generatedComponent())
                    .onViewType2Selected((Viewtype2Fragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Cloning the inflater into a wrapper context lets views inflated for this fragment reach
        // its Hilt component.
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return layoutInflater
                .cloneInContext(
                        (ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean sameContext;
        // sameContext ends true when there is no wrapper yet or the wrapper's activity is this
        // activity; a second attach to a different activity leaves it false.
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

        // Throws IllegalStateException with this message when sameContext is false, before any
        // injection runs.
        dagger.hilt.internal.Preconditions.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureComponentContext();
        if (!injectedFlag) {
            injectedFlag = true;
            ((Viewtype2Listener) generatedComponent()).onViewType2Selected((Viewtype2Fragment) this);
        }
    }
}
