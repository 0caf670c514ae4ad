/*
 * Declares the abstract data-binding holder for a contact form: a submit button, a message field,
 * three radio buttons and a ContactUsViewModel, which a concrete subclass sets through
 * setViewModel.
 */
package com.mibeza.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.mibeza.modules.dashboard.fragments.contactUs.ContactUsViewModel;

public abstract class ContactUsBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final AppCompatButton submitButton;
    public final EditText messageInput;
    public final RadioButton firstRadioButton;
    public final RadioButton secondRadioButton;
    public final RadioButton thirdRadioButton;
    /**
     * Not final, so that subclass setViewModel implementations can assign it.
     */
    public ContactUsViewModel viewModel;

    static {
        DEFAULT_VALUE = 0;
    }

    public ContactUsBinding(Object component, View view, AppCompatButton submitButton, EditText messageInput, RadioButton firstRadioButton, RadioButton secondRadioButton, RadioButton thirdRadioButton) {
        // The 1 is the local field count given to ViewDataBinding, which reserves one observable
        // slot for this binding.
        super(component, view, 1);
        this.submitButton = submitButton;
        this.messageInput = messageInput;
        this.firstRadioButton = firstRadioButton;
        this.secondRadioButton = secondRadioButton;
        this.thirdRadioButton = thirdRadioButton;
    }
    public abstract void setViewModel(ContactUsViewModel viewModel);

}
