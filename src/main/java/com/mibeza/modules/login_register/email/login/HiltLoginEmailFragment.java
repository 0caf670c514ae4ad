/*
 * Base for LoginPopDialogFragment that gives the dialog a Hilt-wrapped context and injects it
 * once. Both onAttach overloads call ensureContextWrapper and then, guarded by the injected flag,
 * inject through the lazily built fragment component. getContext and onGetLayoutInflater hand out
 * the wrapped context, so callers and inflated views see it instead of the raw host context.
 */
package com.mibeza.modules.login_register.email.login;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;


public abstract class HiltLoginEmailFragment extends androidx.fragment.app.DialogFragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    public android.content.ContextWrapper contextWrapper;
    public boolean isFlagEnabled;
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    /**
     * Builds the wrapper only on the first call and records the getContext-fix flag at the same
     * time; later calls keep both values, even after detach.
     */
    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            Context superContext = super.getContext();
            this.contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(superContext, this);
            this.isFlagEnabled = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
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
    public final Context getContext() {
        // With no host context and isFlagEnabled false, null is returned; otherwise the cached
        // wrapper is returned, so it can outlive detachment when the flag is true.
        if (super.getContext() == null && !isFlagEnabled) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // The shared injected flag lets whichever onAttach overload runs first do the injection
        // while the other skips it; the cast throws ClassCastException for any subclass other than
        // LoginPopDialogFragment.
        if (!injected) {
            injected = true;
            ((FragmentInjector) generatedComponent()).injectFragment((LoginPopDialogFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle inflater) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(inflater);
        return layoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper contextWrapper2 = contextWrapper;
        // A first attach passes because no wrapper exists yet; a later attach passes only if the
        // wrapper's activity is the same one, otherwise checkState throws.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper2 == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper2) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((FragmentInjector) generatedComponent()).injectFragment((LoginPopDialogFragment) this);
        }
    }
}
