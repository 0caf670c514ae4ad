/*
 * Lets one Observer class serve three NetBankingFragment LiveData streams, with the reaction
 * chosen by the type given at construction. Type 0 shows or hides the add-new header and, when
 * showing it, fills the saved-option texts. Type 1 drives the search view's iconified state. Any
 * other type refreshes the quick-options adapter when the value is true. Every branch casts the
 * value to Boolean and touches a view or adapter only when it is non-null.
 */
package com.payu.ui.view.fragments;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.lifecycle.Observer;

import com.payu.ui.model.adapters.PaymentOptionsAdapter;

public final class ViewStateObserver2 implements Observer<Object> {

    /**
     * Chooses the branch in onChanged: 0, 1, or any other value for the default.
     */
    public final int type;
    public final NetBankingFragment target;

    @Override
    public final void onChanged(Object o) {
        switch (type) {
            case 0:
                NetBankingFragment netBankingFragment = target;
                Boolean bool = (Boolean) o;
                int i = NetBankingFragment.DEFAULT_FLAG;
                // When true, the header is shown and the access text is set to the UPI-id string;
                // the details text is set and then hidden, so only the access text stays visible.
                // A missing context leaves both texts null.
                if (bool) {
                    View view2 = netBankingFragment.addNewCardHeader;
                    if (view2 != null) {
                        view2.setVisibility(View.VISIBLE);
                    }
                    if (netBankingFragment.savedOptionAccessText != null) {
                        Context context = netBankingFragment.getContext();
                        netBankingFragment.savedOptionAccessText.setText(context == null ? null : context.getString(com.payu.ui.R.string.payu_pay_by_upi_id));
                    }
                    if (netBankingFragment.savedOptionDetails != null) {
                        Context context2 = netBankingFragment.getContext();
                        netBankingFragment.savedOptionDetails.setText(context2 != null ? context2.getString(com.payu.ui.R.string.payu_or_phone_number) : null);
                    }
                    if (netBankingFragment.savedOptionDetails != null) {
                        netBankingFragment.savedOptionDetails.setVisibility(View.GONE);
                        return;
                    }
                    return;
                }
                View view3 = netBankingFragment.addNewCardHeader;
                if (view3 != null) {
                    view3.setVisibility(View.GONE);
                    return;
                }
                return;
            case 1:
                NetBankingFragment netBankingFragment2 = target;
                Boolean bool2 = (Boolean) o;
                SearchView searchView = netBankingFragment2.searchView;
                if (searchView != null) {
                    // The value passes straight through: true collapses the search view to its
                    // icon, and false expands it.
                    searchView.setIconified(bool2);
                    return;
                }
                return;
            default:
                NetBankingFragment netBankingFragment3 = target;
                Boolean bool3 = (Boolean) o;
                int i2 = NetBankingFragment.DEFAULT_FLAG;
                // A false value does nothing; the options are refreshed only on true.
                if (bool3) {
                    PaymentOptionsAdapter quickOptionsAdapter = netBankingFragment3.quickOptionsAdapter;
                    if (quickOptionsAdapter != null) {
                        quickOptionsAdapter.refreshOptions();
                    }
                    return;
                }
                return;
        }
    }

    public ViewStateObserver2(final NetBankingFragment target, final int type) {
        this.type = type;
        this.target = target;
    }
}
