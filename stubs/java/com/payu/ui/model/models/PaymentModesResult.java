// Stand-in for PayU's SDK (billing, not served): the payment modes the checkout lists.
package com.payu.ui.model.models;

import com.payu.base.models.PaymentMode;

import java.util.ArrayList;

public class PaymentModesResult {
    public ArrayList<PaymentMode> paymentModes;
    public boolean isShowUnlockOptions;

    public PaymentModesResult(ArrayList<PaymentMode> paymentModes, boolean isShowUnlockOptions) {
        this.paymentModes = paymentModes;
        this.isShowUnlockOptions = isShowUnlockOptions;
    }
}
