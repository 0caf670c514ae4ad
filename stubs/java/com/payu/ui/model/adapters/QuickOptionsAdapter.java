// Stand-in for PayU's SDK (billing, not served): the saved quick options, drawn like the other modes.
package com.payu.ui.model.adapters;

import android.content.Context;

import com.payu.ui.viewmodel.CheckoutViewModel;

import java.util.List;

public class QuickOptionsAdapter extends PaymentOptionsAdapter {
    public QuickOptionsAdapter(Context context, CheckoutViewModel viewModel, List<?> items) {
        super(viewModel, items);
    }
}
