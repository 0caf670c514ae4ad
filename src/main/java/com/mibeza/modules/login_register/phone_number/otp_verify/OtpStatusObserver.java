/*
 * A single shared observer that VerifyPhoneNumberActivity attaches to the view model's error
 * message LiveData; it casts each value it receives to String.
 */
package com.mibeza.modules.login_register.phone_number.otp_verify;

import androidx.lifecycle.Observer;

public final class OtpStatusObserver implements Observer {
    public static final OtpStatusObserver INSTANCE = new OtpStatusObserver();

    // The value is read but not acted on
    @Override
    public final void onChanged(Object obj) {
        String status = (String) obj;
        int defaultValue = VerifyPhoneNumberActivity.DEFAULT_VALUE;
    }
}
