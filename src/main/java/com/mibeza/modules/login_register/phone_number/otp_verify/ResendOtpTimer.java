/*
 * Countdown for the resend-OTP control: 60 seconds with one-second ticks, started in
 * VerifyPhoneNumberActivity.onCreate and cancelled in its onDestroy. Each tick shows the seconds
 * left and keeps textResendCode unclickable. On finishing, the timer text is hidden and resending
 * becomes clickable.
 */
package com.mibeza.modules.login_register.phone_number.otp_verify;

import android.os.CountDownTimer;
import android.view.View;

import com.mibeza.R;

public final class ResendOtpTimer extends CountDownTimer {

    public final VerifyPhoneNumberActivity activity;

    public ResendOtpTimer(VerifyPhoneNumberActivity activity) {
        super(60000L, 1000L);
        this.activity = activity;
    }


    @Override
    public final void onTick(long millisUntilFinished) {
        this.activity.binding.textTimer.setVisibility(View.VISIBLE);
        // Integer division truncates, so 59,400 ms left shows "59 sec".
        this.activity.binding.textTimer.setText((millisUntilFinished / 1000) + " sec");
        this.activity.binding.textResendCode.setClickable(false);
    }

    @Override
    public final void onFinish() {
        this.activity.binding.textTimer.setVisibility(View.GONE);
        this.activity.binding.textResendCode.setText(this.activity.getString(R.string.resend_otp));
        this.activity.binding.textResendCode.setClickable(true);
    }
}
