/*
 * Moves focus from the third code field to the fourth once the third holds one character. The
 * fourth field has no such watcher, so focus stays there after the last digit.
 */
package com.mibeza.modules.login_register.email.verifyemail;

import android.text.Editable;
import android.text.TextWatcher;

public final class ThirdOtpDigitWatcher implements TextWatcher {
    public final VerifyEmailActivity activity;

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // Focus moves only at exactly one character, so an empty field or a two-character paste
        // leaves focus in place.
        if (activity.binding.otpField3.getText().toString().length() == 1) {
            activity.binding.otpField3.clearFocus();
            activity.binding.otpField4.requestFocus();
            activity.binding.otpField4.setCursorVisible(true);
        }
    }

    @Override
    public final void afterTextChanged(Editable s) {
    }

    public ThirdOtpDigitWatcher(VerifyEmailActivity activity) {
        this.activity = activity;
    }
}
