// Stand-in for PayU's SDK (billing, not served): the wallet / UPI screen's state (WalletFragment
// with its text watcher and observers). It checks the phone number or the VPA on the device, as the
// screen relies on, and pays through the api layer, which answers unpaid.
package com.payu.ui.viewmodel;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.payu.base.models.BaseApiLayer;
import com.payu.base.models.OfferInfo;
import com.payu.base.models.PaymentFlowState;
import com.payu.base.models.PaymentModel;
import com.payu.base.models.PaymentOption;
import com.payu.base.models.PaymentState;
import com.payu.base.models.PaymentType;
import com.payu.base.models.InternalConfig;
import com.payu.checkoutpro.PayUCheckoutPro;
import com.payu.ui.R;
import com.payu.ui.SdkUiInitializer;
import com.payu.ui.model.utils.PaymentOptionUtils;
import com.payu.ui.model.utils.Utils;

import java.util.HashMap;
import java.util.Map;

public class PaymentViewModel extends AndroidViewModel {
    /** A number of the mobile form PayU accepts: 6 to 9, then nine digits. */
    public static final String MOBILE_PATTERN = "[6789][0-9]{9}";

    // Flags the fragment and its observers keep here across configuration changes.
    public boolean credentialInProgress;
    public boolean requestPhoneHint = true;
    public boolean isHintRequested;

    // The form state the text watcher writes.
    public final MutableLiveData<Boolean> showErrorState = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> isVerifyVisible = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> isValidMobileNumber = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> showInfoText = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> isProceedEnabled = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> isNumericInput = new MutableLiveData<>(false);
    public final MutableLiveData<String> infoText = new MutableLiveData<>();
    public final MutableLiveData<Integer> infoTextColor = new MutableLiveData<>();
    public final MutableLiveData<String> errorText = new MutableLiveData<>();

    // The screen state the fragment shows. The verify and pay buttons and the consent line follow
    // the form state above.
    public final MutableLiveData<Boolean> verifyButtonVisibility = isVerifyVisible;
    public final MutableLiveData<Boolean> payButtonEnabled = isProceedEnabled;
    public final MutableLiveData<String> consentText = infoText;
    public final MutableLiveData<Boolean> consentVisibility = showInfoText;
    public final MutableLiveData<String> walletName = new MutableLiveData<>();
    public final MutableLiveData<String> footerWalletName = new MutableLiveData<>();
    public final MutableLiveData<String> phoneLabel = new MutableLiveData<>();
    public final MutableLiveData<Integer> walletIconResource = new MutableLiveData<>(R.drawable.payu_wallet);
    public final MutableLiveData<Boolean> verifyProgressVisibility = new MutableLiveData<>(false);
    public final MutableLiveData<String> verifiedText = new MutableLiveData<>();
    public final MutableLiveData<Boolean> verifiedTextVisibility = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> verifiedIconVisibility = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> verifiedState = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> footerVisibility = new MutableLiveData<>(true);
    public final MutableLiveData<Boolean> gpayMessageVisibility = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> isPhoneFocused = new MutableLiveData<>();
    public final MutableLiveData<String> siSummaryTitle = new MutableLiveData<>();
    public final MutableLiveData<Boolean> siSummaryVisibility = new MutableLiveData<>(false);
    public final MutableLiveData<String> offerTitle = new MutableLiveData<>();
    public final MutableLiveData<String> offerDetails = new MutableLiveData<>();
    public final MutableLiveData<Boolean> offerTitleVisibility = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> offerDetailsVisibility = new MutableLiveData<>(false);
    public final MutableLiveData<String> phoneText = new MutableLiveData<>("");
    public final MutableLiveData<Boolean> phoneNumberLayoutVisibility = new MutableLiveData<>(true);
    public final MutableLiveData<Boolean> verifyNumberLayoutVisibility = new MutableLiveData<>(false);

    private final PaymentModel paymentModel;

    public PaymentViewModel(@NonNull Application application, Map<?, ?> params) {
        super(application);
        Object model = params == null ? null : params.get("paymentModel");
        paymentModel = model instanceof PaymentModel ? (PaymentModel) model : null;
        PaymentOption option = getPaymentOption();
        String name = option == null ? null : option.getBankName();
        walletName.setValue(name);
        footerWalletName.setValue(name);
        boolean vpa = isVpaEntry();
        phoneLabel.setValue(application.getString(vpa ? R.string.payu_wallet_vpa_label : R.string.payu_wallet_phone_label));
        verifyNumberLayoutVisibility.setValue(vpa);
        BaseApiLayer apiLayer = SdkUiInitializer.getApiLayer();
        boolean si = apiLayer != null && apiLayer.getPayUPaymentParams() != null
                && apiLayer.getPayUPaymentParams().getPayUSIParams() != null;
        siSummaryVisibility.setValue(si);
        if (si) {
            siSummaryTitle.setValue(application.getString(R.string.payu_wallet_si_summary));
        }
        OfferInfo offer = InternalConfig.INSTANCE.getOfferInfo();
        if (offer != null && PaymentOptionUtils.isOfferApplicable(name, getPaymentType())) {
            offerTitle.setValue(offer.getTitle());
            offerDetails.setValue(offer.getDescription());
            offerTitleVisibility.setValue(true);
            offerDetailsVisibility.setValue(true);
        }
    }

    public Context getContext() {
        return getApplication();
    }

    public PaymentModel getPaymentModel() {
        return paymentModel;
    }

    public PaymentOption getPaymentOption() {
        return paymentModel == null ? null : paymentModel.getPaymentOption();
    }

    public PaymentType getPaymentType() {
        PaymentOption option = getPaymentOption();
        return option == null ? null : option.getPaymentType();
    }

    public PaymentFlowState getPaymentFlowState() {
        return paymentModel == null ? null : paymentModel.getPaymentFlowState();
    }

    /** UPI in the VPA state takes a VPA; every other option takes a mobile number. */
    private boolean isVpaEntry() {
        PaymentFlowState state = getPaymentFlowState();
        return getPaymentType() == PaymentType.UPI && state != null && state.getPaymentState() == PaymentState.VPA;
    }

    public void setPhoneFocus(boolean focused) {
        if (!Boolean.valueOf(focused).equals(isPhoneFocused.getValue())) {
            isPhoneFocused.setValue(focused);
        }
    }

    /** The field's text changed outside the watcher (a length filter): the view model keeps it. */
    public void onInputChanged(String text) {
        if (text != null && !text.equals(phoneText.getValue())) {
            phoneText.setValue(text);
        }
    }

    /**
     * Checks the entered number (or VPA) on the device: PayU's verify call is not reachable, so a
     * number of the mobile form (a VPA of PayU's form) counts as verified.
     */
    public void verifyPhone(String text) {
        verifyProgressVisibility.setValue(true);
        String value = text == null ? "" : text.trim();
        boolean valid = isVpaEntry() ? Utils.isVpaValid(value, PaymentType.UPI) : value.matches(MOBILE_PATTERN);
        verifyProgressVisibility.setValue(false);
        verifiedState.setValue(valid);
        verifiedIconVisibility.setValue(valid);
        verifiedText.setValue(getApplication().getString(valid ? R.string.payu_wallet_verified
                : isVpaEntry() ? R.string.payu_wallet_invalid_vpa : R.string.payu_wallet_invalid_phone));
        verifiedTextVisibility.setValue(true);
        showErrorState.setValue(!valid);
        if (valid) {
            isVerifyVisible.setValue(false);
        }
        isProceedEnabled.setValue(valid);
    }

    /** Pays with the entered number or VPA: the api layer charges nothing and answers unpaid. */
    public void submitVpa(String text) {
        PaymentOption option = getPaymentOption();
        if (option != null && option.getOtherParams() instanceof HashMap) {
            @SuppressWarnings("unchecked")
            HashMap<String, Object> otherParams = (HashMap<String, Object>) option.getOtherParams();
            otherParams.put(isVpaEntry() ? "vpa" : "phone", text);
        }
        BaseApiLayer apiLayer = SdkUiInitializer.getApiLayer();
        if (apiLayer != null) {
            apiLayer.makePayment(paymentModel, null);
        } else {
            PayUCheckoutPro.completePayment();
        }
    }
}
