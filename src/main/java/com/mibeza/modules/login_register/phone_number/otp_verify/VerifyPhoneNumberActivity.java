/*
 * Screen where the user types an OTP into six digit boxes. onCreate binds the layout to
 * VerifyPhoneNumberViewModel and copies the USER_PHONE_NUMBER and AUTH_TYPE extras into the view
 * model and authType. It then starts the resend countdown, chains the boxes so a filled one hands
 * focus to the next, and observes the error message and verification result. onDestroy cancels the
 * countdown so it stops touching the binding.
 */
package com.mibeza.modules.login_register.phone_number.otp_verify;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.MutableLiveData;

import com.mibeza.R;
import com.mibeza.databinding.VerifyPhoneNumberBaseBinding;
import com.mibeza.exoplayer.ResultObserver;

public final class VerifyPhoneNumberActivity extends VerifyPhoneNumberBaseActivity {

    public static final int DEFAULT_VALUE = 0;
    /**
     * Null unless the launching intent carried AUTH_TYPE; LoginRegisterActivity puts its trimmed
     * phone label text there.
     */
    public String authType;
    public VerifyPhoneNumberBaseBinding binding;
    public VerifyPhoneNumberViewModel viewModel;
    private ResendOtpTimer resendOtpTimer;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_verify_phone_number);
        // The digit watchers and ResendOtpTimer read the binding through this activity, so it must
        // be set before they are created below.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_verify_phone_number);
        VerifyPhoneNumberViewModel verifyPhoneNumberViewModel = new ViewModelProvider(this).get(VerifyPhoneNumberViewModel.class);
        viewModel = verifyPhoneNumberViewModel;
        VerifyPhoneNumberBaseBinding verifyPhoneNumberActivityBinding = binding;
        verifyPhoneNumberActivityBinding.setViewModel(verifyPhoneNumberViewModel);
        ViewDataBinding viewDataBinding = binding;
        viewDataBinding.setLifecycleOwner(this);
        if (getIntent() != null) {
            if (getIntent().hasExtra("USER_PHONE_NUMBER")) {
                String stringExtra = getIntent().getStringExtra("USER_PHONE_NUMBER");
                VerifyPhoneNumberViewModel viewModel = this.viewModel;
                MutableLiveData<String> phoneNumberLiveData = viewModel.getPhoneNumber();
                // A present key whose value is null leaves the phone number LiveData unchanged.
                if (stringExtra != null) {
                    phoneNumberLiveData.setValue(stringExtra);
                }
            }
            if (getIntent().hasExtra("AUTH_TYPE")) {
                this.authType = getIntent().getStringExtra("AUTH_TYPE");
            }
        }
        // Started only after binding is set, because onTick writes to binding.textTimer right
        // away.
        resendOtpTimer = new ResendOtpTimer(this);
        resendOtpTimer.start();


        VerifyPhoneNumberBaseBinding verifyPhoneNumberActivity2 = binding;


        verifyPhoneNumberActivity2.digit1.addTextChangedListener(new FirstOtpDigitWatcher(this));
        verifyPhoneNumberActivity2.digit2.addTextChangedListener(new SecondOtpDigitWatcher(this));
        verifyPhoneNumberActivity2.digit3.addTextChangedListener(new ThirdOtpDigitWatcher(this));
        verifyPhoneNumberActivity2.digit4.addTextChangedListener(new FourthOtpDigitWatcher(this));
        verifyPhoneNumberActivity2.digit5.addTextChangedListener(new FifthOtpDigitWatcher(this));
        VerifyPhoneNumberViewModel viewModel2 = this.viewModel;
        viewModel2.getErrorMessage().observe(this, OtpStatusObserver.INSTANCE);
        VerifyPhoneNumberViewModel viewModel3 = this.viewModel;
        viewModel3.getVerificationResult().observe(this, new ResultObserver(this, 7));
    }

    @Override
    protected void onDestroy() {
        // The null check covers a destroy that happens before onCreate reached the timer creation.
        if (resendOtpTimer != null) {
            resendOtpTimer.cancel();
        }
        super.onDestroy();
    }

    // Click handler that navigates back
    public final void abc(View view) {
        onBackPressed();
    }

}
