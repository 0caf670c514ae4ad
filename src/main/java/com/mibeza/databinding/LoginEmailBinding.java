/*
 * Abstract data-binding base for an email login layout: it keeps six view references and a
 * LoginEmailViewModel slot, and leaves setViewModel to a subclass that does the actual binding.
 */
package com.mibeza.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.mibeza.modules.login_register.email.login.LoginEmailViewModel;

public abstract class LoginEmailBinding extends ViewDataBinding {
    public final AppCompatButton loginButton;
    public final AppCompatButton signupButton;
    public final AppCompatButton forgotPasswordButton;
    public final ProgressBar progressBar;
    public final TextInputEditText emailInput;
    public final TextView errorText;

    protected LoginEmailViewModel viewModel;

    public LoginEmailBinding(Object bindingComponent, View view, AppCompatButton loginButton, AppCompatButton signupButton, AppCompatButton forgotPasswordButton, ProgressBar progressBar, TextInputEditText emailInput, TextView errorText) {
        // The 1 reserves one observed-field slot in ViewDataBinding, so a subclass can register a
        // single observable under local id 0.
        super(bindingComponent, view, 1);
        this.loginButton = loginButton;
        this.signupButton = signupButton;
        this.forgotPasswordButton = forgotPasswordButton;
        this.progressBar = progressBar;
        this.emailInput = emailInput;
        this.errorText = errorText;
    }

    /**
     * Returns whatever a subclass last stored in viewModel, or null before any is stored.
     */
    public LoginEmailViewModel getViewModel() {
        return viewModel;
    }

    public abstract void setViewModel(LoginEmailViewModel viewModel);

}
