// Stand-in for PayU's UPI SDK (billing, not served): the merchant's UPI callbacks.
package com.payu.upisdk.callbacks;

import com.payu.upisdk.PaymentOption;

public interface PayUUPICallback {
    void onPaymentSuccess(String response, String merchantResponse);

    void onPaymentFailure(String response, String merchantResponse);

    void isPaymentOptionAvailable(boolean available, PaymentOption option);

    void isPaymentOptionAvailable(boolean available, String paymentName);

    void onBackApprove();

    void onBackDismiss();

    void onPaymentTerminate();

    void onUpiErrorReceived(int code, String message);
}
