/*
 * Abstract binding for a screen with a code field and a submit button, whose concrete subclass
 * implements setViewModel. The 1 passed to ViewDataBinding reserves one locally observed field.
 */
package com.mibeza.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.mibeza.modules.login_register.email.forgot_password.ForgotPasswordViewModel;

public abstract class ForgotPasswordBinding extends ViewDataBinding {
   public final EditText codeField;
   public final AppCompatButton submitButton;
   public ForgotPasswordViewModel mViewModel;

   /**
    * Arguments are positional: submitButton comes before codeField.
    */
   public ForgotPasswordBinding(Object component, View root, AppCompatButton submitButton, EditText codeField) {
      super(component, root, 1);
      this.submitButton = submitButton;
      this.codeField = codeField;
   }

   public abstract void setViewModel(ForgotPasswordViewModel viewModel);
}
