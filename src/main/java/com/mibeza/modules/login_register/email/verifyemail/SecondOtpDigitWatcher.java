/*
 * Moves focus from the second code field to the third once the second holds one character.
 * Together with the other two watchers, this lets typing flow through the boxes. Only
 * onTextChanged acts.
 */
package com.mibeza.modules.login_register.email.verifyemail;

import android.text.Editable;
import android.text.TextWatcher;

public final class SecondOtpDigitWatcher implements TextWatcher {
    public final VerifyEmailActivity activity;

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // The length is read from the field itself, so deleting back to empty or holding two
        // characters does not move focus.
        if (activity.binding.otpField2.getText().toString().length() == 1) {
            activity.binding.otpField2.clearFocus();
            activity.binding.otpField3.requestFocus();
            activity.binding.otpField3.setCursorVisible(true);
        }
    }

    @Override
    public final void afterTextChanged(Editable s) {
    }

    public SecondOtpDigitWatcher(VerifyEmailActivity activity) {
        this.activity = activity;
    }
}
