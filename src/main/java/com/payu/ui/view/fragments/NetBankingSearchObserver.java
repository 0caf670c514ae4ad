/*
 * Observer for NetBankingFragment with three branches chosen by the constructor's case index.
 * Index 0 takes a Boolean and requests focus on the search field when it is true. Index 1 takes a
 * Boolean and hides the search layout when true and shows it when false. Any other index takes an
 * Integer and writes it as the search view's layout width.
 */
package com.payu.ui.view.fragments;

import android.view.View;

import androidx.lifecycle.Observer;

public final class NetBankingSearchObserver implements Observer {
    public final int caseIndex;
    public final NetBankingFragment fragment;

    @Override
    public final void onChanged(Object
    obj) {
        switch (this.caseIndex) {
            case 0:
                NetBankingFragment netBankingFragment = this.fragment;
                boolean booleanValue = ((Boolean) obj).booleanValue();
                int i = NetBankingFragment.DEFAULT_FLAG;
                if (booleanValue) {
                    View view = netBankingFragment.searchEditText;
                    if (view != null) {
                        // A false value leaves focus where it is; nothing clears it here.
                        view.requestFocus();
                        return;
                    }
                    return;
                }
                return;
            case 1:
                NetBankingFragment netBankingFragment2 = this.fragment;
                boolean booleanValue2 = ((Boolean) obj).booleanValue();
                int i2 = NetBankingFragment.DEFAULT_FLAG;
                if (booleanValue2) {
                    View view2 = netBankingFragment2.searchLayout;
                    if (view2 != null) {
                        // 8 is View.GONE and the 0 below is View.VISIBLE, so the layout's space is
                        // released while it is hidden.
                        view2.setVisibility(8);
                        return;
                    }
                    return;
                }
                View view3 = netBankingFragment2.searchLayout;
                if (view3 != null) {
                    view3.setVisibility(0);
                    return;
                }
                return;
            default:
                NetBankingFragment netBankingFragment3 = this.fragment;
                Integer num = (Integer) obj;
                View view4 = netBankingFragment3.searchView;
                if (view4 != null) {
                    // Only the LayoutParams width field is changed, so the new width takes effect
                    // on the view's next layout pass; a null Integer throws NullPointerException
                    // when it is unboxed here.
                    view4.getLayoutParams().width = num;
                    return;
                }
                return;
        }
    }

    public NetBankingSearchObserver(NetBankingFragment fragment, int i) {
        this.caseIndex = i;
        this.fragment = fragment;
    }
}
