/*
 * One LiveData observer class serves three subscriptions of a NetBankingFragment, and the kind
 * given at construction picks its behaviour. Kind 0 builds the payment-options adapter, kind 1
 * refreshes it, and any other kind adjusts the search button margin. All of them read and write
 * the fragment's public fields directly.
 */
package com.payu.ui.view.fragments;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.payu.base.models.PaymentOption;
import com.payu.ui.model.adapters.PaymentOptionsAdapter;
import com.payu.ui.viewmodel.Event;

import java.util.ArrayList;

public final class FragmentLiveDataObserver implements Observer {
    public final NetBankingFragment fragment;
    public final int kind;
    public FragmentLiveDataObserver(NetBankingFragment owner, int kind) {
        this.kind = kind;
        this.fragment = owner;
    }

    // kind selects which observed value this instance handles
    @Override
    public final void onChanged(Object it) {
        // Kind 1 acts only after kind 0 has received a non-null list and created the adapter.
        // Before that its refresh is skipped.
        switch (this.kind) {
            case 0: {
                NetBankingFragment fragment = this.fragment;
                 ArrayList<PaymentOption> sortedOptions = (ArrayList<PaymentOption>)it;
                 int flag = NetBankingFragment.DEFAULT_FLAG;
                 // A null list leaves the current adapter and RecyclerView as they are. Each
                 // non-null list replaces the adapter with a new one.
                 if (sortedOptions != null) {
                    fragment.quickOptionsAdapter = new PaymentOptionsAdapter(fragment.getActivity(), fragment, fragment.paymentType, sortedOptions, fragment.paymentState);
                    PaymentOptionsAdapter paymentOptionsAdapter = fragment.quickOptionsAdapter;
                    RecyclerView recyclerView = fragment.allBanksView;
                    if (recyclerView != null)
                       recyclerView.setAdapter(paymentOptionsAdapter);
                }
                return;
            }
            case 1: {
                NetBankingFragment fragment = this.fragment;
                 Event param = (Event) it;
                 PaymentOptionsAdapter adapter = fragment.quickOptionsAdapter;
                 if (adapter != null)
                    adapter.refresh();
                return;
            }
            default: {
                NetBankingFragment fragment = this.fragment;
                 Boolean showErrorView = (Boolean) it;
                 int flag = NetBankingFragment.DEFAULT_FLAG;
                 // Called whatever Boolean arrived.
                 fragment.setSearchButtonMargin();
            }
        }
    }
}
