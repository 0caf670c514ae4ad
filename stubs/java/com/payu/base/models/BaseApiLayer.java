// Stand-in for PayU's SDK (billing, not served): the checkout's link to PayU's servers. Nothing is
// sent anywhere: offers never validate, saved cards can't be deleted, and lookups answer nothing.
package com.payu.base.models;

import com.payu.base.listeners.OnValidateOfferListener;

public class BaseApiLayer {
    private final BaseConfig config = new BaseConfig();
    private final PayUPaymentParams payUPaymentParams;

    public BaseApiLayer(PayUPaymentParams payUPaymentParams) {
        this.payUPaymentParams = payUPaymentParams;
    }

    public BaseConfig getConfig() { return config; }

    public PayUPaymentParams getPayUPaymentParams() { return payUPaymentParams; }

    public void validateOfferDetails(String paymentType, String cardNumber, String bankCode, String cardToken,
                                     OnValidateOfferListener listener) {
        if (listener != null) {
            listener.onValidateOfferResponse(null);
        }
    }

    public void deleteSavedOption(SavedCardOption option, Object listener) {
    }

    public void callLookupApi(SavedCardOption option, Object listener) {
    }
}
