/*
 * Updates NetBankingFragment's views from one LiveData value, with the constructor's kind choosing
 * how the value is cast and which views change. Each view field is null-checked before use, so a
 * value that arrives while a field is null leaves that view alone.
 */
package com.payu.ui.view.fragments;

import android.view.View;

import androidx.lifecycle.Observer;

import com.payu.base.models.OfferInfo;

/**
 * NetBankingFragment observer. Kind 0 takes a Boolean (banks to list: the "all banks" label), kind 1
 * the SI summary title, and any other kind the applied offer (null hides the offer row).
 */
public final class BankStateObserver implements Observer<Object> {
    public final NetBankingFragment fragment;
    /**
     * This is fixed at construction. Kinds 0 and 1 have their own cases, and every other value
     * takes the offer case.
     */
    public final int kind;

    public BankStateObserver(NetBankingFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onChanged(Object it) {
        // Each cast below expects the type its kind is built for; a value of another type throws
        // ClassCastException.
        switch (this.kind) {
            case 0: {
                Boolean hasBanks = (Boolean) it;
                if (fragment.allBanksLabel != null) {
                    // Only Boolean.TRUE shows the label. False or null hides it with GONE, so it
                    // takes no space.
                    fragment.allBanksLabel.setVisibility(Boolean.TRUE.equals(hasBanks) ? View.VISIBLE : View.GONE);
                }
                return;
            }
            case 1: {
                String title = (String) it;
                // Empty text leaves the title layout as it is.
                if (title != null && title.length() > 0) {
                    if (fragment.siSummaryTitleLayout != null) {
                        fragment.siSummaryTitleLayout.setVisibility(View.VISIBLE);
                    }
                    if (fragment.siSummaryTitle != null) {
                        fragment.siSummaryTitle.setText(title);
                    }
                }
                return;
            }
            default: {
                OfferInfo offer = (OfferInfo) it;
                // A null offer only hides the row; the title and details keep whatever text they
                // had.
                if (offer == null) {
                    if (fragment.changeOfferLayout != null) {
                        fragment.changeOfferLayout.setVisibility(View.GONE);
                    }
                    return;
                }
                if (fragment.offerTitle != null) {
                    fragment.offerTitle.setText(offer.getTitle());
                }
                if (fragment.offerDetails != null) {
                    fragment.offerDetails.setText(offer.getDescription());
                }
                // The row is made visible after both texts are set, so it does not appear with the
                // previous offer's text.
                if (fragment.changeOfferLayout != null) {
                    fragment.changeOfferLayout.setVisibility(View.VISIBLE);
                }
            }
        }
    }
}
