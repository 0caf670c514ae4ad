/*
 * Abstract data-binding base for a phone verification screen. It holds a verify button, six digit
 * inputs and three text views, all resolved by the subclass, plus a view model field that
 * subclasses fill through setViewModel().
 */
package com.mibeza.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.mibeza.modules.login_register.phone_number.otp_verify.VerifyPhoneNumberViewModel;

public abstract class VerifyPhoneNumberBaseBinding extends ViewDataBinding {

    public final AppCompatButton verifyButton;
    public final EditText digit1,
            digit2,
            digit3,
            digit4,
            digit5,
            digit6;
    public final TextView verifyPhoneNumber,
            textResendCode,
            textTimer;

    public VerifyPhoneNumberViewModel viewModel;

    public VerifyPhoneNumberBaseBinding(Object _bindingComponent, View _root, AppCompatButton verifyButton, EditText digit1, EditText digit2, EditText digit3, EditText digit4, EditText digit5, EditText digit6, TextView verifyPhoneNumber, TextView textResend, TextView textTimer) {
        // 7 is the local observable field count given to ViewDataBinding, so subclasses can
        // register observed fields under local ids 0 to 6.
        super(_bindingComponent, _root, 7);
        this.verifyButton = verifyButton;
        this.digit1 = digit1;
        this.digit2 = digit2;
        this.digit3 = digit3;
        this.digit4 = digit4;
        this.digit5 = digit5;
        this.digit6 = digit6;
        this.verifyPhoneNumber = verifyPhoneNumber;
        this.textResendCode = textResend;
        this.textTimer = textTimer;
    }

    /**
     * Declared here so code holding only the base type can hand over a view model.
     */
    public abstract void setViewModel(VerifyPhoneNumberViewModel viewModel);
}
