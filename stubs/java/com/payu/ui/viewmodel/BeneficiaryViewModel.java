// Stand-in for PayU's SDK (billing, not served): the bank account (beneficiary) form's state and
// its checks: account number (digits, 9 to 18 long, not starting with 0), holder name, IFSC
// (11 letters or digits) and account type. R8-named members (k, r) are the ones the app's lambda
// groups call.
package com.payu.ui.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.payu.base.models.PaymentFlowState;
import com.payu.base.models.PaymentModel;
import com.payu.base.models.PaymentOption;

import java.util.Map;

public class BeneficiaryViewModel extends AndroidViewModel {
    public final Application application;
    public PaymentOption paymentOption;
    public PaymentFlowState paymentFlowState;
    public String verificationMode = "";
    public String ifscCode = "";
    public boolean isIfscValid;
    public boolean isAccountTypeValid;
    public boolean isAccountHolderNameValid;
    public boolean isAccountNumberValid;
    private boolean accountTypeSheetOpen;
    private boolean verificationModeSheetOpen;

    public final MutableLiveData<Object> ifscError = new MutableLiveData<>();
    public final MutableLiveData<Object> ifscErrorMessage = new MutableLiveData<>();
    public final MutableLiveData<Object> ifscColor = new MutableLiveData<>();
    public final MutableLiveData<Object> ifscProgressVisibility = new MutableLiveData<>();
    public final MutableLiveData<Object> accountHolderNameFocus = new MutableLiveData<>();
    public final MutableLiveData<Object> accountHolderNameColor = new MutableLiveData<>();
    public final MutableLiveData<Object> payButtonEnabled = new MutableLiveData<>();
    public final MutableLiveData<Object> verificationModeBottomSheet = new MutableLiveData<>();
    public final MutableLiveData<Object> accountTypeBottomSheet = new MutableLiveData<>();
    public final MutableLiveData<Object> accountNumberMandatoryError = new MutableLiveData<>();
    public final MutableLiveData<Object> accountNumberLengthError = new MutableLiveData<>();
    public final MutableLiveData<Object> accountNumberPrefixError = new MutableLiveData<>();
    public final MutableLiveData<Object> accountNumberConstraintsError = new MutableLiveData<>();
    public final MutableLiveData<Object> accountNumberColor = new MutableLiveData<>();
    public final MutableLiveData<Object> accountTypeColor = new MutableLiveData<>();
    public final MutableLiveData<Object> accountTypeContent = new MutableLiveData<>();
    public final MutableLiveData<Object> verificationModeVisibility = new MutableLiveData<>();
    public final MutableLiveData<Object> siViewsVisibility = new MutableLiveData<>();
    public final MutableLiveData<Object> consentVisibility = new MutableLiveData<>();
    public final MutableLiveData<Object> consentText = new MutableLiveData<>();

    public BeneficiaryViewModel(@NonNull Application application, Map<String, Object> params) {
        super(application);
        this.application = application;
        Object model = params == null ? null : params.get("paymentModel");
        if (model instanceof PaymentModel) {
            paymentOption = ((PaymentModel) model).getPaymentOption();
            paymentFlowState = ((PaymentModel) model).getPaymentFlowState();
        }
        payButtonEnabled.setValue(false);
    }

    public void setAccountTypeSheetOpen(boolean open) {
        accountTypeSheetOpen = open;
    }

    public void setVerificationModeSheetOpen(boolean open) {
        verificationModeSheetOpen = open;
    }

    /** The field's stroke colour (a colour resource, as the screen reads it): primary while focused. */
    public void onAccountNumberFocusChanged(boolean hasFocus) {
        accountNumberColor.setValue(hasFocus ? com.payu.ui.R.color.one_payu_colorPrimary : com.payu.ui.R.color.payu_color_338f9dbd);
    }

    /**
     * Checks the account number: present, digits only, 9 to 18 long, not starting with 0. Once the
     * field is left, a failed check's message goes to its error and to accountTypeContent, whose
     * observer shows the shared error line (null hides it).
     */
    public void validateAccountNumber(String number, boolean hasFocus) {
        String value = number == null ? "" : number.trim();
        boolean empty = value.isEmpty();
        boolean digits = value.matches("[0-9]*");
        boolean lengthOk = value.length() >= 9 && value.length() <= 18;
        boolean prefixOk = !value.startsWith("0");
        isAccountNumberValid = !empty && digits && lengthOk && prefixOk;
        if (!hasFocus) {
            String error = null;
            if (empty) {
                accountNumberMandatoryError.setValue(error = application.getString(com.payu.ui.R.string.payu_account_number_required));
            } else if (!digits) {
                accountNumberConstraintsError.setValue(error = application.getString(com.payu.ui.R.string.payu_account_number_digits));
            } else if (!lengthOk) {
                accountNumberLengthError.setValue(error = application.getString(com.payu.ui.R.string.payu_account_number_length));
            } else if (!prefixOk) {
                accountNumberPrefixError.setValue(error = application.getString(com.payu.ui.R.string.payu_account_number_prefix));
            }
            accountTypeContent.setValue(error);
            accountNumberColor.setValue(error == null ? com.payu.ui.R.color.payu_color_338f9dbd : com.payu.ui.R.color.payu_color_de350b);
        }
        validateForm();
    }

    /** The pay button is on once every field is valid. */
    public void validateForm() {
        payButtonEnabled.setValue(isAccountNumberValid && isAccountHolderNameValid && isIfscValid && isAccountTypeValid);
    }

    public void validateInputs() {
        validateForm();
    }

    /** Opens the account type choice. */
    public void k() {
        accountTypeSheetOpen = true;
    }

    /** Picks the verification mode (e.g. "DEBIT_CARD"). */
    public void r(String mode) {
        verificationMode = mode;
        verificationModeVisibility.setValue(mode);
    }
}
