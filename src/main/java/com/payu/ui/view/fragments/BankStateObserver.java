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
    public final int kind;

    public BankStateObserver(NetBankingFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onChanged(Object it) {
        switch (this.kind) {
            case 0: {
                Boolean hasBanks = (Boolean) it;
                if (fragment.getAllBanksLabel() != null) {
                    fragment.getAllBanksLabel().setVisibility(Boolean.TRUE.equals(hasBanks) ? View.VISIBLE : View.GONE);
                }
                return;
            }
            case 1: {
                String title = (String) it;
                // Empty text leaves the title layout as it is.
                if (title != null && title.length() > 0) {
                    if (fragment.getSiSummaryTitleLayout() != null) {
                        fragment.getSiSummaryTitleLayout().setVisibility(View.VISIBLE);
                    }
                    if (fragment.getSiSummaryTitle() != null) {
                        fragment.getSiSummaryTitle().setText(title);
                    }
                }
                return;
            }
            default: {
                OfferInfo offer = (OfferInfo) it;
                if (offer == null) {
                    if (fragment.getChangeOfferLayout() != null) {
                        fragment.getChangeOfferLayout().setVisibility(View.GONE);
                    }
                    return;
                }
                if (fragment.getOfferTitle() != null) {
                    fragment.getOfferTitle().setText(offer.getTitle());
                }
                if (fragment.getOfferDetails() != null) {
                    fragment.getOfferDetails().setText(offer.getDescription());
                }
                if (fragment.getChangeOfferLayout() != null) {
                    fragment.getChangeOfferLayout().setVisibility(View.VISIBLE);
                }
            }
        }
    }
}
