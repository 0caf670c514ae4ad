/*
 * Moves OTP entry from the second digit box to the third whenever a text change leaves the second
 * box holding exactly one character. It clears the old focus and shows the cursor in the next box.
 */
package com.mibeza.modules.login_register.email.forgot_password;

import android.text.Editable;
import android.text.TextWatcher;

import com.mibeza.databinding.ResetPasswordBindingBase;

public final class OtpSecondFieldWatcher implements TextWatcher {

    public final ResetPasswordActivity activity;

    public OtpSecondFieldWatcher(ResetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(Editable s) {}

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        ResetPasswordBindingBase binding = activity.binding;
        // For example, typing "4" into an empty second box gives length 1 and advances, while
        // deleting it gives 0 and does nothing.
        if (binding.otpDigit2Input.getText().toString().length() == 1) {
            binding = activity.binding;
            binding.otpDigit2Input.clearFocus();
            binding = activity.binding;
            binding.otpDigit3Input.requestFocus();
            binding = activity.binding;
            binding.otpDigit3Input.setCursorVisible(true);
        }
    }
}
