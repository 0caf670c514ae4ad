/*
 * Moves focus from the first code field to the second as soon as the first holds one character, so
 * the user can type the code without tapping each box. Only onTextChanged does anything.
 */
package com.mibeza.modules.login_register.email.verifyemail;

import android.text.Editable;
import android.text.TextWatcher;

public final class FirstOtpDigitWatcher implements TextWatcher {
    public final VerifyEmailActivity activity;

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // The check needs exactly one character, so clearing the field or pasting two characters
        // leaves focus where it is.
        if (activity.binding.otpField1.getText().toString().length() == 1) {
            activity.binding.otpField1.clearFocus();
            activity.binding.otpField2.requestFocus();
            activity.binding.otpField2.setCursorVisible(true);
        }
    }

    @Override
    public final void afterTextChanged(Editable s) {
    }

    public FirstOtpDigitWatcher(VerifyEmailActivity activity) {
        this.activity = activity;
    }
}
