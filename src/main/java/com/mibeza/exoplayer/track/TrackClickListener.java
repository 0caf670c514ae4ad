package com.mibeza.exoplayer.track;

import android.view.View;

import androidx.appcompat.widget.SearchView;

import com.payu.ui.view.fragments.NetBankingFragment;
import com.payu.ui.viewmodel.NetBankingViewModel;

/**
 * Click listeners that the minifier parked under this name; kind picks the branch and the type
 * target is cast to. Kind 1: the net banking search's close button clears the search.
 */
public final class TrackClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public TrackClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 1: {
                NetBankingFragment fragment = (NetBankingFragment) target;
                SearchView searchView = fragment.searchView;
                if (searchView != null) {
                    searchView.setQuery("", false);
                }
                NetBankingViewModel viewModel = fragment.paymentViewModel;
                if (viewModel != null) {
                    viewModel.collapseSearch();
                }
                return;
            }
            default:
                return;
        }
    }
}
