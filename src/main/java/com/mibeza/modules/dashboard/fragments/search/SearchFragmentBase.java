/*
 * Gives a fragment its own dependency component and a context that carries it. The component
 * manager is built lazily under a lock, the wrapped context is made once when the fragment is
 * first attached, and either onAttach overload then injects the SearchFragment subclass once.
 * getContext and onGetLayoutInflater hand out wrappers around that component, so callers and views
 * inflated for this fragment resolve dependencies against it. View model lookups on this fragment
 * go through a factory from DefaultViewModelFactories that is given the default factory.
 */
package com.mibeza.modules.dashboard.fragments.search;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class SearchFragmentBase extends Fragment implements dagger.hilt.internal.GeneratedComponentManager
{
    /**
     * Created at most once, from the host context at first attach, and reused on every later call.
     */
    public ViewComponentManager.FragmentContextWrapper componentContextWrapper;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock;
    public boolean injected;
    /**
     * Set together with the wrapper, so it can only be true once the wrapper exists; when true,
     * getContext keeps returning that wrapper after the host context is gone.
     */
    public boolean hiltFlag;

    public SearchFragmentBase() {
        this.componentLock = new Object();
        this.injected = false;
    }

    public final void ensureContextWrapper()
    {
        if (this.componentContextWrapper == null)
        {
            Context context = super.getContext();
            this.componentContextWrapper = (ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(context, this);
            this.hiltFlag = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent()
    {
        // The volatile read skips the lock once the manager exists, and the second check inside
        // the lock stops two threads that both saw null from each creating a manager.
        if (this.componentManager == null)
        {
            synchronized (this.componentLock)
            {
                if (this.componentManager == null)
                {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext()
    {
        // While detached this returns null, unless hiltFlag was set at wrapper creation, in which
        // case the earlier wrapper is returned.
        if (super.getContext() == null && !this.hiltFlag)
        {
            return null;
        }
        this.ensureContextWrapper();
        return this.componentContextWrapper;
    }


    @Override
    public final void onAttach(Context context)
    {
        super.onAttach(context);
        this.ensureContextWrapper();
        if (!this.injected)
        {
            // The flag is set before inject runs; the cast fails unless this object is actually a
            // SearchFragment.
            this.injected = true;
            ((SearchFragmentInjector) this.generatedComponent()).inject((SearchFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(final Bundle savedInstanceState)
    {
        final LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater uses a wrapper around the original one, so layouts inflated for this
        // fragment see its component.
        return onGetLayoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public SearchFragmentBase(final int n) {
        super(n);
        this.componentLock = new Object();
        this.injected = false;
    }
    @Override
    public final void onAttach(final Activity activity) {
        super.onAttach(activity);
        final ViewComponentManager.FragmentContextWrapper componentContextWrapper = this.componentContextWrapper;
        // Fails with the given message when a wrapper from an earlier attach belongs to a
        // different activity than the one now attaching.
        dagger.hilt.internal.Preconditions.checkState(componentContextWrapper == null || FragmentComponentManager.findActivity(componentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((SearchFragmentInjector) this.generatedComponent()).inject((SearchFragment)this);
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
