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

    /** PayU's logos are not reachable here: the listener gets no picture, so the placeholder stays. */
    public void getImageForPaymentOption(ImageParam imageParam, com.payu.base.listeners.OnFetchImageListener listener) {
    }

    /** Pays with the model's option: the stand-in charges nothing and answers unpaid. */
    public void makePayment(PaymentModel paymentModel, Object additionalChargeDetails) {
        com.payu.checkoutpro.PayUCheckoutPro.completePayment();
    }

    /** PayU's IFSC directory is not reachable: a code of the right form (checked by the screen) is taken as found. */
    public void fetchIFSCDetails(String ifsc, Object listener) {
        if (listener instanceof com.payu.ui.viewmodel.BeneficiaryViewModel) {
            com.payu.ui.viewmodel.BeneficiaryViewModel viewModel = (com.payu.ui.viewmodel.BeneficiaryViewModel) listener;
            viewModel.isIfscValid = ifsc != null && ifsc.matches("^[A-Z0-9]{11}$");
            viewModel.ifscProgressVisibility.setValue(false);
            viewModel.validateForm();
        }
    }

    /** PayU's EMI eligibility check is not reachable: the number is answered as not verified. */
    public void verifyEligibilityAPI(EMIOption emiOption, Object listener) {
        if (listener instanceof com.payu.ui.viewmodel.PaymentStateViewModel) {
            ((com.payu.ui.viewmodel.PaymentStateViewModel) listener).onEligibilityVerified(false,
                    "Could not verify eligibility for this mobile number");
        }
    }

    public void deleteSavedOption(SavedCardOption option, Object listener) {
    }

    public void callLookupApi(SavedCardOption option, Object listener) {
    }
}
