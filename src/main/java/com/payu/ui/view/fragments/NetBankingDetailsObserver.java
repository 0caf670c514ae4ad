/*
 * Observer for NetBankingDetailsFragment whose branch is chosen by the case index fixed at
 * construction. Index 0 takes a String and sets it as the account number label text. Any other
 * index takes an Integer and opens the account-type bottom sheet through showBottomSheet.
 */
package com.payu.ui.view.fragments;

import android.widget.TextView;

import androidx.lifecycle.Observer;

/** @noinspection ALL*/
public final class NetBankingDetailsObserver implements Observer {
    public final int caseIndex;
    public final NetBankingDetailsFragment fragment;

    @Override
    public final void onChanged(Object
    obj) {
        switch (this.caseIndex) {
            case 0:
                NetBankingDetailsFragment netBankingDetailsFragment = this.fragment;
                String str = (String) obj;
                TextView textView = netBankingDetailsFragment.accountNumberLabel;
                if (textView != null) {
                    textView.setText(str);
                    // A null label drops the update; it is not kept for later.
                    return;
                }
                return;
            default:
                NetBankingDetailsFragment netBankingDetailsFragment2 = this.fragment;
                Integer num = (Integer) obj;
                int i = NetBankingDetailsFragment.DEFAULT_VALUE;
                // This is the same showBottomSheet call as the IFSC observer's second case, told
                // apart only by this tag.
                netBankingDetailsFragment2.showBottomSheet(num, "AccountType_Bottom_Sheet_Tag");
                return;
        }
    }

    public NetBankingDetailsObserver(NetBankingDetailsFragment fragment, int i) {
        this.caseIndex = i;
        this.fragment = fragment;
    }
}
