/*
 * Holds the reset-password screen's views and its view model for the concrete binding class. The
 * constructor receives every view already cast by the subclass and stores it, and setViewModel is
 * left for the subclass to implement.
 */
package com.mibeza.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.mibeza.modules.login_register.email.forgot_password.ResetPasswordViewModel;

public abstract class ResetPasswordBindingBase extends ViewDataBinding {
    
    /**
     * The fields are final, so the set of views is fixed for the life of the binding.
     */
    public final AppCompatButton submitButton;
    public final ConstraintLayout formLayout;
    public final ConstraintLayout successLayout;
    public final TextInputEditText newPasswordInput;
    public final TextInputEditText confirmPasswordInput;
    public final EditText otpDigit1Input;
    public final EditText otpDigit2Input;
    public final EditText otpDigit3Input;
    public final EditText otpDigit4Input;
    public final EditText otpDigit5Input;
    public final EditText otpDigit6Input;
    public final TextInputEditText emailInput;
    
    /**
     * Read by the subclass on each binding pass and by its click and text listeners; the subclass
     * assigns it in setViewModel.
     */
    public ResetPasswordViewModel viewModel;
    
    public ResetPasswordBindingBase(Object bindingComponent, View view, 
        AppCompatButton submitButton, ConstraintLayout formLayout, 
        ConstraintLayout successLayout, TextInputEditText newPasswordInput, 
        TextInputEditText confirmPasswordInput, EditText otpDigit1Input,
        EditText otpDigit2Input, EditText otpDigit3Input, EditText otpDigit4Input,
        EditText otpDigit5Input, EditText otpDigit6Input, TextInputEditText emailInput) {
        // Reserves nine observable local fields, one for each LiveData the subclass registers (ids
        // 0-8).
        super(bindingComponent, view, 9);
        
        this.submitButton = submitButton;
        this.formLayout = formLayout;
        this.successLayout = successLayout;
        this.newPasswordInput = newPasswordInput;
        this.confirmPasswordInput = confirmPasswordInput;
        this.otpDigit1Input = otpDigit1Input;
        this.otpDigit2Input = otpDigit2Input;
        this.otpDigit3Input = otpDigit3Input;
        this.otpDigit4Input = otpDigit4Input;
        this.otpDigit5Input = otpDigit5Input;
        this.otpDigit6Input = otpDigit6Input;
        this.emailInput = emailInput;
    }
    
    public abstract void setViewModel(ResetPasswordViewModel viewModel);
}
