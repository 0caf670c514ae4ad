/*
 * Holds the verification screen's state: four LiveData digits joined into the code, the user
 * identifier read from the stored USER_EMAIL, device details filled in by the activity, and the
 * message and result LiveData the activity observes. resolveIdentifierType decides from the stored
 * value whether it is a phone number or an email address. It sets phoneNumber or userIdentifier to
 * match and blanks the other.
 */
package com.mibeza.modules.login_register.email.verifyemail;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.mibeza.data.repository.ApiHolder;
import com.mibeza.data.repository.PreferenceStore;
import com.mibeza.model.SendOtpResponse;
import com.mibeza.model.VerifyOtpResponse;
import com.mibeza.utils.NetworkConnectivityChecker;
import com.mibeza.utils.Resource;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class VerifyEmailViewModel extends ViewModel {
    public final ApiHolder authRepository;
    public final NetworkConnectivityChecker networkHelper;
    public final PreferenceStore preferenceStore;
    public final MutableLiveData<String> otpDigit1 = new MutableLiveData<>();
    public final MutableLiveData<String> otpDigit2 = new MutableLiveData<>();
    public final MutableLiveData<String> otpDigit3 = new MutableLiveData<>();
    public final MutableLiveData<String> otpDigit4 = new MutableLiveData<>();
    public String userIdentifier;
    public String countryCode;
    public String phoneNumber;
    public String androidId;
    public String appVersion;
    public final MutableLiveData<String> message = new MutableLiveData<>();
    public final MutableLiveData<Resource<SendOtpResponse>> sendOtpResult = new MutableLiveData<>();
    public final MutableLiveData<Resource<VerifyOtpResponse>> verifyOtpResult = new MutableLiveData<>();

    public VerifyEmailViewModel(ApiHolder authRepository, NetworkConnectivityChecker networkHelper, PreferenceStore preferenceStore) {
        this.authRepository = authRepository;
        this.networkHelper = networkHelper;
        this.preferenceStore = preferenceStore;
        // String.valueOf turns a missing value into the text "null".
        userIdentifier = String.valueOf(preferenceStore.getValue("USER_EMAIL"));
        new MutableLiveData<String>();
        new MutableLiveData<String>();
        // These stay blank until the activity copies in the country code, device ID and version
        // name.
        countryCode = "";
        phoneNumber = "";
        androidId = "";
        appVersion = "";
    }

    /**
     * Returns "1" for a phone number: "9876543210" sets phoneNumber to "919876543210" and blanks
     * userIdentifier. Otherwise it returns "2", with the stored text as userIdentifier and
     * phoneNumber blank.
     */
    public static final String resolveIdentifierType(VerifyEmailViewModel viewModel) {
        String identifierType = "";
        Pattern pattern = Pattern.compile("^[0-9-]+$");
        Matcher matcher = pattern.matcher(viewModel.preferenceStore.getValue("USER_EMAIL"));
        // The stored identifier is matched, so every call gives the same answer.
        if (matcher.matches()) {
            identifierType = "1";
            viewModel.phoneNumber = "91" + viewModel.preferenceStore.getValue("USER_EMAIL");
            viewModel.userIdentifier = "";
        } else {
            identifierType = "2";
            viewModel.phoneNumber = "";
            viewModel.userIdentifier = String.valueOf(viewModel.preferenceStore.getValue("USER_EMAIL"));
        }
        return identifierType;
    }

    public final String getCombinedOtp() {
        // Plain concatenation: digits "1", "2", "3", "4" give "1234", and an unset digit appears
        // as "null", e.g. "12null4".
        return this.otpDigit1.getValue() + this.otpDigit2.getValue() + this.otpDigit3.getValue() + this.otpDigit4.getValue();
    }

}
