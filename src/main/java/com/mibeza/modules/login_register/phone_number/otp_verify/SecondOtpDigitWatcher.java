/*
 * Moves OTP entry from the second box to the third. After each text change in digit2, if that box
 * holds exactly one character, focus leaves it and goes to digit3 with its cursor shown, where
 * ThirdOtpDigitWatcher takes over.
 */
package com.mibeza.modules.login_register.phone_number.otp_verify;

import android.text.Editable;
import android.text.TextWatcher;

import com.mibeza.databinding.VerifyPhoneNumberBaseBinding;

public final class SecondOtpDigitWatcher implements TextWatcher {

    public final VerifyPhoneNumberActivity activity;

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // Length 0 after a deletion, or 2 after a paste, leaves focus in place; focus moves only
        // when the box holds one character.
        if (this.activity.binding.digit2.getText().toString().length() == 1) {
            VerifyPhoneNumberBaseBinding binding = this.activity.binding;
            binding.digit2.clearFocus();
            VerifyPhoneNumberBaseBinding binding2 = this.activity.binding;
            binding2.digit3.requestFocus();
            VerifyPhoneNumberBaseBinding binding3 = this.activity.binding;
            binding3.digit3.setCursorVisible(true);
        }
    }

    public SecondOtpDigitWatcher(VerifyPhoneNumberActivity activity) {
        this.activity = activity;
    }

}
