// Stand-in for PayU's SDK (billing, not served): the add card screen in the payment states other
// than a full card (a mobile number for cardless EMI, a Bajaj card number). The mobile number's
// eligibility is PayU's to tell; the stand-in api layer answers it as not verified.
package com.payu.ui.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.payu.base.models.PaymentOption;
import com.payu.base.models.PaymentState;

import java.util.ArrayList;
import java.util.Map;

public class PaymentStateViewModel extends CardViewModel {
    public final ArrayList<PaymentOption> paymentOptionList = new ArrayList<>();
    public PaymentState paymentState;
    public String mobileNumber;
    public String bajajCardNumber;
    public boolean isMobileNumberValid;
    public boolean isCardNumberEdited;
    public boolean isCardNumberVerified;

    public final SdkLiveData<Boolean> mobileNumberProgressVisibility = new SdkLiveData<>();
    public final SdkLiveData<Object> mobileNumberErrorText = new SdkLiveData<>();
    public final SdkLiveData<Object> mobileNumberErrorColor = new SdkLiveData<>();
    public final SdkLiveData<Object> mobileNumberLayoutVisibility = new SdkLiveData<>();
    public final SdkLiveData<Object> cvvExpiryVisibility = new SdkLiveData<>();
    public final SdkLiveData<Object> emiProviderName = new SdkLiveData<>();
    public final SdkLiveData<Object> verifyErrorMessage = new SdkLiveData<>();
    public final SdkLiveData<Object> cardNumberLabelText = new SdkLiveData<>();
    public final SdkLiveData<Object> mobileNumberLabelText = new SdkLiveData<>();
    public final SdkLiveData<Object> emiFooterVisibility = new SdkLiveData<>();
    public final SdkLiveData<Object> siSummaryTitleText = new SdkLiveData<>();
    public final SdkLiveData<Object> siSummaryVisibility = new SdkLiveData<>();
    public final SdkLiveData<Object> emiIconUrl = new SdkLiveData<>();
    public final SdkLiveData<Object> consentTextPublisher = new SdkLiveData<>();
    public final SdkLiveData<Object> nameOnCardLayoutVisibility = new SdkLiveData<>();
    public final SdkLiveData<Object> payButtonText = new SdkLiveData<>();

    @SuppressWarnings("unchecked")
    public PaymentStateViewModel(@NonNull Application application, Map<String, Object> params) {
        super(application);
        Object list = params == null ? null : params.get("emiList");
        if (list instanceof ArrayList) {
            paymentOptionList.addAll((ArrayList<PaymentOption>) list);
        }
        Object state = params == null ? null : params.get("paymentState");
        paymentState = state instanceof PaymentState ? (PaymentState) state : null;
    }

    /** The eligibility answer for the mobile number. */
    public void onEligibilityVerified(boolean eligible, String message) {
        mobileNumberProgressVisibility.setValue(false);
        isCardNumberVerified = eligible;
        verifyErrorMessage.setValue(eligible ? null : message);
        updatePayButtonState();
    }

    /** The pay button is on once the mobile number (and a Bajaj card number, when asked) pass. */
    @Override
    public void updatePayButtonState() {
        boolean cardOk = paymentState != PaymentState.CARD_DETAILS || isCardNumberValid;
        phoneButtonVisibility.setValue(isMobileNumberValid && cardOk);
    }

    @Override
    public boolean isEmiPayment() {
        return true;
    }
}
