// Stand-in for PayU's SDK (billing, not served): the card form's state and its checks, as the add
// card screen calls them. The checks do their work here: the card number by its network's lengths
// and the Luhn check, the expiry as a month of this year or later that has not passed, the CVV by
// its network's length (4 for Amex, 3 for the others); the screen checks the name itself. Paying
// goes to the api layer, which answers unpaid.
package com.payu.ui.viewmodel;

import android.app.Application;
import android.content.res.Resources;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.payu.base.models.BaseApiLayer;
import com.payu.base.models.CardBinInfo;
import com.payu.base.models.CardOption;
import com.payu.base.models.CardScheme;
import com.payu.base.models.PaymentModel;
import com.payu.base.models.PaymentType;
import com.payu.checkoutpro.PayUCheckoutPro;
import com.payu.ui.SdkUiInitializer;

import java.util.Calendar;

public class CardViewModel extends AndroidViewModel {
    /** The card being entered: the one paid with. */
    public final CardOption paymentOption = new CardOption();
    public final CardOption transactionCardOption = paymentOption;
    /** The card as it would be saved with PayU. */
    public final CardOption saveCardOption = new CardOption();

    public String whereFrom = "";
    public String cardNumberText = "";
    public String expiryText = "";
    public String cvvText = "";
    public String cardSchemeName;
    /** The card number's group separator (the first character is used). */
    public String cardGrouping = " ";
    public boolean isCardNumberValid;
    public boolean isExpiryValid;
    public boolean isCvvValid;
    public boolean isNameOnCardValid;
    public boolean isExpiryFocused;
    public boolean isCvvFocused;
    public boolean skipCardNumberFocus;
    public Boolean isCardValid = false;
    /** PayU's bank-down notice for the card's issuer: none here. */
    public Boolean bankDown = false;

    public final SdkLiveData<CardScheme> selectedCardScheme = new SdkLiveData<>();
    public final SdkLiveData<Boolean> selectedIssuer = new SdkLiveData<>();
    public final SdkLiveData<Object> payButtonEnable = new SdkLiveData<>();
    public final SdkLiveData<Boolean> viewFrom = new SdkLiveData<>();
    public final SdkLiveData<Boolean> cardInputPublisher = new SdkLiveData<>();
    public final SdkLiveData<String> cardNumberErrorDetails = new SdkLiveData<>();
    public final SdkLiveData<Object> uiStatePublisher = new SdkLiveData<>();
    public final SdkLiveData<String> cardCustomNoteText = new SdkLiveData<>();
    public final SdkLiveData<String> expiryErrorDetails = new SdkLiveData<>();
    public final SdkLiveData<String> cvvErrorText = new SdkLiveData<>();
    /** Observed by the pay button's observer: true enables the button. */
    public final SdkLiveData<Boolean> phoneButtonVisibility = new SdkLiveData<>(false);
    public final SdkLiveData<Boolean> processCardNumberAutoComplete = new SdkLiveData<>();
    public final SdkLiveData<Boolean> nameOnCardEditTextStatus = new SdkLiveData<>();
    public final SdkLiveData<Boolean> processExpiryAutoComplete = new SdkLiveData<>();
    public final SdkLiveData<Boolean> cvvDetailsFetchTrigger = new SdkLiveData<>();
    public final SdkLiveData<Boolean> addNewCardTitleText = new SdkLiveData<>();
    public final SdkLiveData<Boolean> cvvInfoPublisher = new SdkLiveData<>();
    public final SdkLiveData<Integer> payButtonState = new SdkLiveData<>();
    public final SdkLiveData<Boolean> bottomSheetVisibility = new SdkLiveData<>();
    public final SdkLiveData<Object> expiryToolTipInfo = new SdkLiveData<>();
    public final SdkLiveData<Object> cvvToolTipInfo = new SdkLiveData<>();
    public final SdkLiveData<Boolean> inputChangeTrigger = new SdkLiveData<>();
    public final SdkLiveData<Object> mobileNumberCustomNoteText = new SdkLiveData<>();
    public final SdkLiveData<Object> emiOfferPublisher = new SdkLiveData<>();
    public final SdkLiveData<Boolean> saveCardVisibility = new SdkLiveData<>();
    public final SdkLiveData<Object> cardNumberMaxLength = new SdkLiveData<>();
    public final SdkLiveData<Object> offerDetailsVisibility = new SdkLiveData<>();
    public final SdkLiveData<Boolean> shouldDisplaySodexoNote = new SdkLiveData<>();
    public final SdkLiveData<Boolean> nameOnCardVisibility = new SdkLiveData<>();
    public final SdkLiveData<Boolean> cardNumberFocusColor = new SdkLiveData<>();
    public final SdkLiveData<Object> expiryFocusColor = new SdkLiveData<>();
    public final SdkLiveData<Object> cvvFocusColor = new SdkLiveData<>();
    public final SdkLiveData<Boolean> cardNumberValidity = new SdkLiveData<>();
    public final SdkLiveData<Boolean> cvvValidity = new SdkLiveData<>();
    public final SdkLiveData<Boolean> expiryValidity = new SdkLiveData<>();
    public final SdkLiveData<Object> moveCursorToEnd = new SdkLiveData<>();

    public CardViewModel(@NonNull Application application) {
        super(application);
        paymentOption.setPaymentType(PaymentType.CARD);
        saveCardOption.setPaymentType(PaymentType.CARD);
    }

    public Resources getResources() {
        return getApplication().getResources();
    }

    /** The network told by the number's first digits. */
    public static CardScheme schemeOf(String number) {
        if (number.matches("^3[47]\\d*")) return CardScheme.AMEX;
        if (number.matches("^(36|38|30[0-5])\\d*")) return CardScheme.DINR;
        if (number.matches("^35\\d*")) return CardScheme.JCB;
        if (number.matches("^4\\d*")) return CardScheme.VISA;
        if (number.matches("^(5[1-5]|2[2-7])\\d*")) return CardScheme.MAST;
        if (number.matches("^(508|60|65|81|82)\\d*")) return CardScheme.RUPAY;
        if (number.matches("^(50|5[6-9]|6)\\d*")) return CardScheme.MAES;
        return CardScheme.UNKNOWN;
    }

    /** Luhn: from the right, every second digit doubled (less 9 past 9); the sum ends in 0. */
    public static boolean luhn(String digits) {
        int sum = 0;
        boolean doubleDigit = false;
        for (int i = digits.length() - 1; i >= 0; i--) {
            int digit = digits.charAt(i) - '0';
            if (doubleDigit) {
                digit *= 2;
                if (digit > 9) digit -= 9;
            }
            sum += digit;
            doubleDigit = !doubleDigit;
        }
        return sum % 10 == 0;
    }

    /** Whether the number fits its network's lengths and passes the Luhn check. */
    public static boolean isValidCardNumber(String number) {
        String digits = number == null ? "" : number.replaceAll("\\s", "");
        if (!digits.matches("\\d+")) return false;
        int length = digits.length();
        boolean lengthOk;
        switch (schemeOf(digits)) {
            case AMEX: lengthOk = length == 15; break;
            case DINR: lengthOk = length >= 14 && length <= 19; break;
            case MAES: lengthOk = length >= 12 && length <= 19; break;
            case UNKNOWN: lengthOk = false; break;
            default: lengthOk = length >= 16 && length <= 19;
        }
        return lengthOk && luhn(digits);
    }

    /** MM/YY: a month 01 to 12 not before the current month. */
    public static boolean isValidExpiry(String expiry, Calendar now) {
        if (expiry == null || !expiry.matches("\\d{2}/\\d{2}")) return false;
        int month = Integer.parseInt(expiry.substring(0, 2));
        int year = 2000 + Integer.parseInt(expiry.substring(3, 5));
        if (month < 1 || month > 12) return false;
        int thisYear = now.get(Calendar.YEAR);
        int thisMonth = now.get(Calendar.MONTH) + 1;
        return year > thisYear || (year == thisYear && month >= thisMonth);
    }

    /** The CVV's length by network: 4 digits for Amex, 3 for the others. */
    public static boolean isValidCvv(String cvv, CardScheme scheme) {
        int length = scheme == CardScheme.AMEX ? 4 : 3;
        return cvv != null && cvv.matches("\\d{" + length + "}");
    }

    public void validateCardNumber() {
        String digits = cardNumberText == null ? "" : cardNumberText.replaceAll("\\s", "");
        CardScheme scheme = digits.isEmpty() ? null : schemeOf(digits);
        if (scheme != selectedCardScheme.getValue()) {
            selectedCardScheme.setValue(scheme);
        }
        cardSchemeName = scheme == null ? null : scheme.name();
        if (paymentOption.getCardBinInfo() == null) {
            paymentOption.setCardBinInfo(new CardBinInfo());
        }
        paymentOption.getCardBinInfo().setCardScheme(scheme);
        paymentOption.setCardNumber(digits);
        isCardNumberValid = isValidCardNumber(digits);
        updatePayButtonState();
    }

    public void validateExpiry() {
        isExpiryValid = isValidExpiry(expiryText, Calendar.getInstance());
        if (isExpiryValid) {
            paymentOption.setExpiryMonth(expiryText.substring(0, 2));
            paymentOption.setExpiryYear("20" + expiryText.substring(3, 5));
        }
        updatePayButtonState();
    }

    public void validateCvv() {
        isCvvValid = isValidCvv(cvvText, selectedCardScheme.getValue());
        if (isCvvValid) {
            paymentOption.setCvv(cvvText);
        }
        updatePayButtonState();
    }

    /** The pay button is on once number, expiry, CVV and name pass. */
    public void updatePayButtonState() {
        phoneButtonVisibility.setValue(isCardNumberValid && isExpiryValid && isCvvValid && isNameOnCardValid);
    }

    public void showCardNumberError() {
        cardNumberErrorDetails.setValue(getResources().getString(com.payu.ui.R.string.payu_invalid_card_number));
    }

    /** Focus on the number clears its error; leaving a number that fails the checks shows it. */
    public void onCardNumberFocusChange(boolean hasFocus) {
        processCardNumberAutoComplete.setValue(hasFocus);
        if (hasFocus) {
            cardNumberErrorDetails.setValue(null);
        } else if (cardNumberText != null && !cardNumberText.trim().isEmpty() && !isCardNumberValid) {
            showCardNumberError();
        }
    }

    public boolean isEmiPayment() {
        return false;
    }

    /** Re-reads the card's BIN details: nothing more than the number's network is known here. */
    public void refreshCardDetails() {
        validateCardNumber();
    }

    public void handleEvent() {
    }

    /** Pays with the card: the stand-in charges nothing and answers unpaid. */
    public void makePayment() {
        BaseApiLayer apiLayer = SdkUiInitializer.getApiLayer();
        if (apiLayer == null) {
            PayUCheckoutPro.completePayment();
            return;
        }
        PaymentModel model = new PaymentModel();
        model.setPaymentOption(transactionCardOption);
        apiLayer.makePayment(model, null);
    }
}
