/*
 * Gives a fragment its own dependency component and a matching context. On first attach through
 * either onAttach overload it builds a context wrapper from the host context, then injects the
 * UserProfileFragment subclass once, creating the component manager lazily under a lock.
 * getContext and onGetLayoutInflater return wrappers around that component, so callers and views
 * inflated for the fragment resolve dependencies from it. View model lookups use a factory from
 * DefaultViewModelFactories that is handed the default factory.
 */
package com.mibeza.modules.dashboard.fragments.user_profile;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class UserProfileFragmentBase extends Fragment implements dagger.hilt.internal.GeneratedComponentManager
{
    /**
     * Built once, from the host context at first attach, and reused on every later attach.
     */
    public ViewComponentManager.FragmentContextWrapper componentContextWrapper;
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    public final Object componentLock;
    public boolean injected;
    /**
     * Assigned only alongside the wrapper, so if true the wrapper already exists; then getContext
     * keeps returning it after detachment.
     */
    public boolean hiltFlag;

    public UserProfileFragmentBase() {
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
        // The volatile field lets threads skip the lock once a manager exists; the check inside
        // the lock keeps two threads that both read null from creating two managers.
        if (this.componentManager == null)
        {
            synchronized (this.componentLock)
            {
                if (this.componentManager == null)
                {
                    this.componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext()
    {
        // Detached fragments get null here unless hiltFlag was set, in which case the earlier
        // wrapper comes back.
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
            // Set before inject runs so a repeated attach does not inject twice; the cast fails
            // unless this object is a UserProfileFragment.
            this.injected = true;
            ((UserProfileInjector) this.generatedComponent()).inject((UserProfileFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(final Bundle savedInstanceState)
    {
        final LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through the clone see a wrapper context tied to this fragment's
        // component.
        return onGetLayoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public UserProfileFragmentBase(final int n) {
        super(n);
        this.componentLock = new Object();
        this.injected = false;
    }
    @Override
    public final void onAttach(final Activity activity) {
        super.onAttach(activity);
        final ViewComponentManager.FragmentContextWrapper componentContextWrapper = this.componentContextWrapper;
        // Stops a second attach to another activity: a wrapper made earlier must belong to the
        // activity now attaching, or this fails with the given message.
        dagger.hilt.internal.Preconditions.checkState(componentContextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(componentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((UserProfileInjector) this.generatedComponent()).inject((UserProfileFragment)this);
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
