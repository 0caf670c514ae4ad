// Stand-in for PayU's SDK (billing, not served): which picture of a payment option to fetch. The
// six-argument form is the one the tree calls (Kotlin's defaults constructor: mask 8 leaves the
// fourth argument at its default).
package com.payu.base.models;

public class ImageParam {
    public final PaymentOption paymentOption;
    public final boolean isCard;
    public final int defaultDrawable;

    public ImageParam(PaymentOption paymentOption, boolean isCard, int defaultDrawable) {
        this(paymentOption, isCard, defaultDrawable, null, 0, null);
    }

    public ImageParam(PaymentOption paymentOption, boolean isCard, int defaultDrawable, Object unused, int defaultsMask, Object marker) {
        this.paymentOption = paymentOption;
        this.isCard = isCard;
        this.defaultDrawable = defaultDrawable;
    }
}
