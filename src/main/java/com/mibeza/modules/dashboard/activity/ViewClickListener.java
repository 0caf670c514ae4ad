/*
 * Dispatches view clicks for several dashboard, profile, login and checkout screens, with an
 * integer type code fixed at construction choosing both the branch and the class that target is
 * cast to. Most branches make one call on the target. Code 2 launches a logout coroutine, and code
 * 3 validates the profile name before launching the save coroutine. Codes below 0 or above 7 take
 * the default branch, which expects a NetBankingDetailsFragment.
 */
package com.mibeza.modules.dashboard.activity;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import androidx.drawerlayout.widget.DrawerLayout;

import com.mibeza.databinding.MainLayoutBinding;
import com.mibeza.databinding.UserProfileBinding;
import com.mibeza.modules.dashboard.fragments.aboutUs.AboutUsFragment;
import com.mibeza.modules.dashboard.fragments.user_profile.LogOutDialogFragment;
import com.mibeza.modules.dashboard.fragments.user_profile.LogOutFragmentViewModel;
import com.mibeza.modules.dashboard.fragments.user_profile.LogoutCoroutine;
import com.mibeza.modules.dashboard.fragments.user_profile.SubmitSaveButtonCoroutine;
import com.mibeza.modules.dashboard.fragments.user_profile.UserProfileFragment;
import com.mibeza.modules.dashboard.fragments.user_profile.UserProfileViewModel;
import com.mibeza.modules.login_register.email.verifyemail.VerifyEmailActivity;
import com.mibeza.utils.ExpandableTextView;
import com.payu.custombrowser.Bank;
import com.payu.ui.view.activities.CheckoutActivity;
import com.payu.ui.view.fragments.NetBankingDetailsFragment;
import com.payu.ui.viewmodel.BeneficiaryViewModel;


public final class ViewClickListener implements View.OnClickListener {
  /**
   * Selects the branch in onClick; target must be of the class that branch casts to.
   */
  public final int type;
  public final  Object target;

  public ViewClickListener(Object target,int type) {
      this.type = type;
      this.target = target;
  }

  @Override
  public final void onClick(android.view.View view) {
      switch (type){
          case 0: {
              // Opens the drawer from the start edge, which is left or right depending on layout
              // direction.
              MainLayoutBinding binding = ((DashBoardActivity) target).binding;
              ((DrawerLayout) binding.drawerLayout).openDrawer(androidx.core.view.GravityCompat.START);
              break;
          }
          case 1:
              ((AboutUsFragment) target).finish();
              break;
          case 2: {
              LogOutDialogFragment fragment = (LogOutDialogFragment) target;
              LogOutFragmentViewModel model = fragment.viewModel;
              // The logout coroutine runs in the view model's scope and is cancelled if that view
              // model is cleared; the toast shows at once without waiting for it to finish.
              kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(model), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LogoutCoroutine(model, null));
              fragment.showToast("You've successfully logged out.");
              break;
          }
          case 3: {
              UserProfileFragment fragment = (UserProfileFragment) target;
              UserProfileBinding binding = fragment.binding;
              EditText lastNameInput;
              Editable text;
              // A null binding or field gives null text, which String.valueOf turns into "null"
              // (length 4), so that case passes the emptiness test below.
              if (binding != null && (lastNameInput = binding.lastNameInput) != null) {
                  text = lastNameInput.getText();
              } else {
                  text = null;
              }
              if (String.valueOf(text).length() != 0) {
                  UserProfileBinding currentBinding = fragment.binding;
                  EditText currentEdit;
                  Editable currentText;
                  if (currentBinding != null && (currentEdit = currentBinding.lastNameInput) != null) {
                      currentText = currentEdit.getText();
                  } else {
                      currentText = null;
                  }
                  String username = String.valueOf(currentText);
                  // Strips characters up to ' ' from both ends of the username
                  int end = username.length() - 1;
                  int start = 0;
                  boolean startFound = false;
                  while (start <= end) {
                      boolean isBlank = kotlin.jvm.internal.Intrinsics.compare(username.charAt(!startFound ? start : end), 32) <= 0;
                      if (!startFound) {
                          if (!isBlank) {
                              startFound = true;
                              continue;
                          }
                          start++;
                          continue;
                      }
                      if (!isBlank) {
                          break;
                      }
                      end--;
                  }
                  // Only inner spaces can remain after trimming, so "ab cd" is rejected with a
                  // toast and focus returns to the field.
                  if (kotlin.text.StringsKt.contains(username.subSequence(start, end + 1).toString(), " ", false)) {
                      fragment.showToast("Space not Allowed");
                      UserProfileBinding focusBinding = fragment.binding;
                      if (focusBinding != null) {
                          View focusView = focusBinding.lastNameInput;
                          if (focusView != null) {
                              focusView.requestFocus();
                          }
                      }
                      return;
                  }
                  UserProfileViewModel model = fragment.viewModel;
                  boolean valid = true;
                  // The view model's userName is checked next: an unset value (rendered as "null"
                  // by String.valueOf), a literal "null" or an empty string posts "Enter name",
                  // and a trimmed value rejected by com.facebook.internal.f.h posts the length
                  // message.
                  if (!String.valueOf(model.userName.getValue()).equals("null")
                          && String.valueOf(model.userName.getValue()).length() != 0) {
                      if (!com.facebook.internal.f.h(kotlin.text.StringsKt.trim((CharSequence) String.valueOf(model.userName.getValue())).toString())) {
                          // postValue delivers the message to observers on the main thread, so it
                          // arrives after this click returns.
                          model.toastMessage.postValue("Username Character length Must be greater than 6 character and Less than 32");
                          valid = false;
                      }
                  } else {
                      model.toastMessage.postValue("Enter name");
                      valid = false;
                  }
                  if (valid) {
                      // Saving starts only when both checks passed, in the view model's scope.
                      kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(model), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, 
                              new SubmitSaveButtonCoroutine(model, null));
                  }
                  return;
              }
              // Reached only for an empty field: focus returns to it before the toast.
              UserProfileBinding focusBinding = fragment.binding;
              if (focusBinding != null) {
                  View focusView = focusBinding.lastNameInput;
                  if (focusView != null) {
                      focusView.requestFocus();
                  }
              }
              fragment.showToast("Empty Username is not Allowed ");
              break;
          }
          case 4:
              ((VerifyEmailActivity) target).finish();
              break;
          case 5: {
              ExpandableTextView textView = (ExpandableTextView) target;
              // XOR with true flips expanded, so each click toggles the state before the text is
              // reapplied and focus is taken.
              textView.expanded ^= true;
              textView.applyDisplayText();
              textView.requestFocusFromTouch();
              break;
          }
          case 6:
              Bank.R((Bank) target, view);
              break;
          case 7:
              ((CheckoutActivity) target).X();
              break;
          default: {
              BeneficiaryViewModel viewModel = ((NetBankingDetailsFragment) target).viewModel;
              // Nothing happens when the view model is null.
              if (viewModel != null) {
                  viewModel.k();
              }
              break;
          }
      }
  }
}
