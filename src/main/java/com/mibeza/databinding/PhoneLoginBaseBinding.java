/*
 * Abstract holder for a phone-number login screen: a continue button, a heading text, the phone
 * field and a LoginRegisterPhoneNumberViewModel, which subclasses set through setViewModel.
 */
package com.mibeza.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.mibeza.modules.login_register.phone_number.phone_login_register.LoginRegisterPhoneNumberViewModel;

public abstract class PhoneLoginBaseBinding extends ViewDataBinding {
    public final AppCompatButton continueButton;
    public final TextView headingText;
    public final EditText phoneInput;
    public LoginRegisterPhoneNumberViewModel viewModel;

    public PhoneLoginBaseBinding(Object component, View view, AppCompatButton continueButton, TextView headingText, EditText phoneInput) {
        // One observable slot; the concrete subclass uses it for the view model's statusData
        // LiveData.
        super(component, view, 1);
        this.continueButton = continueButton;
        this.headingText = headingText;
        this.phoneInput = phoneInput;
    }
    public abstract void setViewModel(LoginRegisterPhoneNumberViewModel viewModel);

}
