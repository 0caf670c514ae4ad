package com.payu.ui.view.fragments;

import androidx.lifecycle.Observer;

import com.payu.ui.model.models.NavigationEvent;
import com.payu.ui.viewmodel.CheckoutViewModel;

/**
 * NetBankingFragment observer. Kinds 0 and 2 take a NavigationEvent of the net banking view model
 * and hand it to the checkout, which shows the fragment; kind 1 follows the checkout's own
 * navigation: leaving the screen drops the search focus.
 */
public final class NavigationObserver implements Observer<Object> {
    public final NetBankingFragment fragment;
    public final int kind;

    public NavigationObserver(NetBankingFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onChanged(Object it) {
        switch (this.kind) {
            case 1:
                if (it != null) {
                    fragment.clearSearchFocus();
                }
                return;
            default: {
                NavigationEvent event = (NavigationEvent) it;
                CheckoutViewModel sharedViewModel = fragment.sharedViewModel;
                if (event != null && sharedViewModel != null) {
                    sharedViewModel.onNavigate(event);
                }
            }
        }
    }
}
