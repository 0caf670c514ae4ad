// Stand-in for PayU's UPI SDK (billing, not served): the UPI payment apps.
package com.payu.upisdk;

public enum PaymentOption {
    TEZ("TEZ"), PHONEPE("PHONEPE"), SAMSUNGPAY("SAMSUNGPAY");

    private final String paymentName;

    PaymentOption(String paymentName) {
        this.paymentName = paymentName;
    }

    public String getPaymentName() { return paymentName; }
}
