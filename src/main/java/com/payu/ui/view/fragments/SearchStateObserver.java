package com.payu.ui.view.fragments;

import android.view.View;

import androidx.lifecycle.Observer;

/**
 * NetBankingFragment observer. Kind 0 takes a Boolean (searching hides the other options), kind 1
 * the search text that matched no bank (null when banks match), and any other kind a Boolean for
 * the add-new header.
 */
public final class SearchStateObserver implements Observer<Object> {
    public final NetBankingFragment fragment;
    public final int kind;

    public SearchStateObserver(NetBankingFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onChanged(Object it) {
        switch (this.kind) {
            case 0: {
                Boolean searching = (Boolean) it;
                if (fragment.otherOptionsLayout != null) {
                    fragment.otherOptionsLayout.setVisibility(Boolean.TRUE.equals(searching) ? View.GONE : View.VISIBLE);
                }
                return;
            }
            case 1: {
                String unmatched = (String) it;
                fragment.showSearchError(unmatched != null, unmatched == null ? "" : unmatched);
                return;
            }
            default: {
                Boolean show = (Boolean) it;
                if (fragment.addNewCardHeader != null) {
                    fragment.addNewCardHeader.setVisibility(Boolean.TRUE.equals(show) ? View.VISIBLE : View.GONE);
                }
            }
        }
    }
}
