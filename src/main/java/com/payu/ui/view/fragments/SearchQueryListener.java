/*
 * Passes every SearchView query, both while typing and on submit, to the NetBankingViewModel's
 * filterQuery. It does nothing when the fragment has no view model yet.
 */
package com.payu.ui.view.fragments;

import androidx.appcompat.widget.SearchView;

import com.payu.ui.viewmodel.NetBankingViewModel;

public final class SearchQueryListener implements SearchView.OnQueryTextListener {
    public final NetBankingFragment fragment;
    public SearchQueryListener(NetBankingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        NetBankingViewModel viewModel = this.fragment.paymentViewModel;
        if (viewModel != null) {
            viewModel.filterQuery(query);
        }
        // Returning false leaves the SearchView's own default handling in place.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String query) {
        NetBankingViewModel viewModel = this.fragment.paymentViewModel;
        if (viewModel != null) {
            viewModel.filterQuery(query);
        }
        return false;
    }
}
