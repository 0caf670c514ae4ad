/*
 * Focus listener for the net banking search field. When focus is lost, it keeps search marked
 * active if the field holds text, and otherwise collapses search through the view model.
 */
package com.payu.ui.view.fragments;

import android.view.View;
import android.widget.EditText;

import com.payu.ui.viewmodel.NetBankingViewModel;

public final class NetBankingSearchFocusListener implements View.OnFocusChangeListener {
    public final NetBankingFragment fragment;

    @Override
    public void onFocusChange(View view, boolean z) {
        NetBankingViewModel paymentViewModel;
        int i = NetBankingFragment.DEFAULT_FLAG;
        // Gaining focus does nothing, and neither does any event while the view model is null.
        if (!z && (paymentViewModel = this.fragment.paymentViewModel) != null) {
            EditText editText = this.fragment.searchEditText;
            // Any text longer than zero, e.g. "sb" with length 2, keeps search active; an empty
            // field collapses it.
            if (String.valueOf(editText == null ? null : editText.getText()).length() > 0) {
                paymentViewModel.searchActive.setValue(Boolean.TRUE);
            } else {
                paymentViewModel.collapseSearch();
            }
        }
    }

    public NetBankingSearchFocusListener(NetBankingFragment netBankingFragment) {
        this.fragment = netBankingFragment;
    }
}
