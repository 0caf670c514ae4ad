// Stand-in for PayU's SDK (billing, not served): the bank account (beneficiary) form's state.
// R8-named members are the ones the app's lambda groups call.
package com.payu.ui.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

public class BeneficiaryViewModel extends AndroidViewModel {
    public final MutableLiveData<String> verificationMode = new MutableLiveData<>();
    public final MutableLiveData<Boolean> accountTypeBottomSheet = new MutableLiveData<>();

    public BeneficiaryViewModel(@NonNull Application application) {
        super(application);
    }

    /** Opens the account type choice. */
    public void k() {
        accountTypeBottomSheet.setValue(true);
    }

    /** Picks the verification mode (e.g. "DEBIT_CARD"). */
    public void r(String mode) {
        verificationMode.setValue(mode);
    }
}
