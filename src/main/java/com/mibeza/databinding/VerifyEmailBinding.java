/*
 * Holds the views of a code entry layout: a heading and subheading, four code fields, a submit
 * button, a loading bar, a waiting counter, a resend text and an edit-number text. The 4 passed to
 * ViewDataBinding reserves four locally observed fields for the generated subclass.
 */
package com.mibeza.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.mibeza.modules.login_register.email.verifyemail.VerifyEmailViewModel;

/**
 * Binding for the email code screen. The generated subclass implements setViewModel and sets
 * mViewModel.
 */
public abstract class VerifyEmailBinding extends ViewDataBinding {
   public final ImageView appLogo;
   public final TextView headingText;
   public final ProgressBar loadingBar;
   public final EditText otpField1;
   public final EditText otpField2;
   public final EditText otpField3;
   public final EditText otpField4;
   public final TextView resendText;
   public final AppCompatButton submitButton;
   public final TextView subheadingText;
   public final TextView waitingCounterText;
   public final TextView editNumberText;
   public VerifyEmailViewModel mViewModel;

   /**
    * Arguments are positional and ordered differently from the field declarations: submitButton,
    * heading, subheading, the four code fields, editNumberText, appLogo, loadingBar,
    * waitingCounterText, then resendText.
    */
   public VerifyEmailBinding(Object component, View root, AppCompatButton submitButton, TextView headingText, TextView subheadingText, EditText otpField1, EditText otpField2, EditText otpField3, EditText otpField4, TextView editNumberText, ImageView appLogo, ProgressBar loadingBar, TextView waitingCounterText, TextView resendText) {
      super(component, root, 4);
      this.submitButton = submitButton;
      this.headingText = headingText;
      this.subheadingText = subheadingText;
      this.otpField1 = otpField1;
      this.otpField2 = otpField2;
      this.otpField3 = otpField3;
      this.otpField4 = otpField4;
      this.editNumberText = editNumberText;
      this.appLogo = appLogo;
      this.loadingBar = loadingBar;
      this.waitingCounterText = waitingCounterText;
      this.resendText = resendText;
   }

   /**
    * Implementations must store the model in mViewModel.
    */
   public abstract void setViewModel(VerifyEmailViewModel viewModel);
}
