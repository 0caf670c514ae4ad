/*
 * Abstract holder for a login-options screen that exposes two social sign-in buttons and the
 * email, phone and register text views; it has no variables, and bindViews is left to subclasses.
 */
package com.mibeza.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

public abstract class LoginOptionsBaseBinding extends ViewDataBinding {
    public final AppCompatButton facebookButton;
    public final AppCompatButton googleButton;
    public final TextView emailText;
    public final TextView phoneText;
    public final TextView registerText;

    public LoginOptionsBaseBinding(Object component, View view, AppCompatButton facebookButton, AppCompatButton googleButton, TextView emailText, TextView phoneText, TextView registerText) {
        // Zero local field slots, so no LiveData or observable can be registered on this binding.
        super(component, view, 0);
        this.facebookButton = facebookButton;
        this.googleButton = googleButton;
        this.emailText = emailText;
        this.phoneText = phoneText;
        this.registerText = registerText;
    }

    public abstract void bindViews();
}
