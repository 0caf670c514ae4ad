/*
 * Abstract base binding for an email sign-up form, holding final references to four text inputs, a
 * country spinner and a submit button, plus a protected SignUpEmailViewModel. A subclass supplies
 * setViewModel and the binding logic.
 */
package com.mibeza.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.mibeza.modules.login_register.email.register.SignUpEmailViewModel;

public abstract class SignUpEmailBinding extends ViewDataBinding {

    public final TextInputEditText confirmPasswordInput;

    public final TextInputEditText emailInput;

    public final AppCompatSpinner countrySpinner;

    public final TextInputEditText nameInput;

    public final TextInputEditText passwordInput;

    public final AppCompatButton submitButton;

    protected SignUpEmailViewModel viewModel;

    public SignUpEmailBinding(Object obj, View view, AppCompatButton appCompatButton, TextInputEditText textInputEditText, TextInputEditText textInputEditText2, TextInputEditText textInputEditText3, TextInputEditText textInputEditText4, AppCompatSpinner appCompatSpinner) {
        // The 4 passed to ViewDataBinding is the number of local observable slots a subclass may
        // register. The views arrive as button, then the name, email, password and confirm inputs,
        // then the spinner, so callers must keep that order.
        super(obj, view, 4);
        this.submitButton = appCompatButton;
        this.nameInput = textInputEditText;
        this.emailInput = textInputEditText2;
        this.passwordInput = textInputEditText3;
        this.confirmPasswordInput = textInputEditText4;
        this.countrySpinner = appCompatSpinner;
    }

    public SignUpEmailViewModel getViewModel() {
        return viewModel;
    }

    public abstract void setViewModel(SignUpEmailViewModel signUpEmailViewModel);
}
