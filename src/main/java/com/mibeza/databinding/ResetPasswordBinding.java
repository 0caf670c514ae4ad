/*
 * Binds a reset-password screen (six OTP fields, an email field, two password fields and a submit
 * button) to a ResetPasswordViewModel whose values are LiveData<String>. Data flows both ways:
 * executeBindings reads each LiveData and writes it into an EditText, and one
 * InverseBindingListener per field, attached as a text watcher, copies edits back with setValue.
 * Eleven bits in mDirtyFlags record what changed: nine for LiveData slots, one for the view model
 * and one for listener setup. setViewModel and onFieldChange only mark bits, and executeBindings
 * later drains them in one pass.
 */
package com.mibeza.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.mibeza.R;
import com.mibeza.generated.callback.IndexClickListener;
import com.mibeza.modules.login_register.email.forgot_password.ResetPasswordViewModel;

public final class ResetPasswordBinding extends ResetPasswordBindingBase
    implements IndexClickListener.IndexCallback {
  /**
   * Covers slots 12 to 29 only; slots 0 to 11 are read by fixed index in the constructor, and 30
   * is the total slot count passed to mapBindings.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cl_reset_password_form, 12);
    sViewsWithIds.put(R.id.img_app_logo, 13);
    sViewsWithIds.put(R.id.txt_heading_enter_recovery_code, 14);
    sViewsWithIds.put(R.id.cl_otp_box, 15);
    sViewsWithIds.put(R.id.view_reset_password_email, 16);
    sViewsWithIds.put(R.id.img_email, 17);
    sViewsWithIds.put(R.id.til_reset_password_email, 18);
    sViewsWithIds.put(R.id.view_password, 19);
    sViewsWithIds.put(R.id.img_password, 20);
    sViewsWithIds.put(R.id.til_reset_password, 21);
    sViewsWithIds.put(R.id.view_conf_password, 22);
    sViewsWithIds.put(R.id.img_conf_password, 23);
    sViewsWithIds.put(R.id.til_reset_confirm_password, 24);
    sViewsWithIds.put(R.id.cl_reset_password_success, 25);
    sViewsWithIds.put(R.id.img_reset_password_success, 26);
    sViewsWithIds.put(R.id.txt_heading_reset_password_success, 27);
    sViewsWithIds.put(R.id.txt_reset_password_success_message, 28);
    sViewsWithIds.put(R.id.btn_to_login, 29);
  }

  // Inverse Binding Event Handlers: copy the edited text back into the view model
  public androidx.databinding.InverseBindingListener confirmPasswordListener = new androidx.databinding.InverseBindingListener() {
    @Override
    public final void onChange() {
      // Reads newPasswordInput and stores its text into the view model's confirmPassword; the edit
      // is dropped when the view model or that LiveData is null. executeBindings writes
      // confirmPassword into the same view, so this pair matches in both directions.
      String value = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(newPasswordInput);
      ResetPasswordViewModel viewModel = ResetPasswordBinding.this.viewModel;
      if (viewModel != null) {
        androidx.lifecycle.MutableLiveData<String> viewModelConfirmPassword = viewModel.getConfirmPassword();
        if (viewModelConfirmPassword != null) {
          viewModelConfirmPassword.setValue(value);
        }
      }
    }
  };
  public androidx.databinding.InverseBindingListener emailOrMobileListener = new androidx.databinding.InverseBindingListener() {
    @Override
    public final void onChange() {
      // Pairs confirmPasswordInput with emailOrMobile, the same pairing executeBindings uses when
      // it sets that view's text.
      String value = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(confirmPasswordInput);
      ResetPasswordViewModel viewModel = ResetPasswordBinding.this.viewModel;
      if (viewModel != null) {
        androidx.lifecycle.MutableLiveData<String> viewModelEmailOrMobile = viewModel.getEmailOrMobile();
        if (viewModelEmailOrMobile != null) {
          viewModelEmailOrMobile.setValue(value);
        }
      }
    }
  };
  public androidx.databinding.InverseBindingListener otp1Listener = new androidx.databinding.InverseBindingListener() {
    @Override
    public final void onChange() {
      // Each OTP listener copies the text of otpDigitNInput into the view model's otpN, and drops
      // the edit when either is null.
      String value = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(otpDigit1Input);
      ResetPasswordViewModel viewModel = ResetPasswordBinding.this.viewModel;
      if (viewModel != null) {
        androidx.lifecycle.MutableLiveData<String> viewModelOtp1 = viewModel.getOtp1();
        if (viewModelOtp1 != null) {
          viewModelOtp1.setValue(value);
        }
      }
    }
  };
  public androidx.databinding.InverseBindingListener otp2Listener = new androidx.databinding.InverseBindingListener() {
    @Override
    public final void onChange() {
      String value = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(otpDigit2Input);
      ResetPasswordViewModel viewModel = ResetPasswordBinding.this.viewModel;
      if (viewModel != null) {
        androidx.lifecycle.MutableLiveData<String> viewModelOtp2 = viewModel.getOtp2();
        if (viewModelOtp2 != null) {
          viewModelOtp2.setValue(value);
        }
      }
    }
  };
  public androidx.databinding.InverseBindingListener otp3Listener = new androidx.databinding.InverseBindingListener() {
    @Override
    public final void onChange() {
      String value = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(otpDigit3Input);
      ResetPasswordViewModel viewModel = ResetPasswordBinding.this.viewModel;
      if (viewModel != null) {
        androidx.lifecycle.MutableLiveData<String> viewModelOtp3 = viewModel.getOtp3();
        if (viewModelOtp3 != null) {
          viewModelOtp3.setValue(value);
        }
      }
    }
  };
  public androidx.databinding.InverseBindingListener otp4Listener = new androidx.databinding.InverseBindingListener() {
    @Override
    public final void onChange() {
      String value = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(otpDigit4Input);
      ResetPasswordViewModel viewModel = ResetPasswordBinding.this.viewModel;
      if (viewModel != null) {
        androidx.lifecycle.MutableLiveData<String> viewModelOtp4 = viewModel.getOtp4();
        if (viewModelOtp4 != null) {
          viewModelOtp4.setValue(value);
        }
      }
    }
  };
  public androidx.databinding.InverseBindingListener otp5Listener = new androidx.databinding.InverseBindingListener() {
    @Override
    public final void onChange() {
      String value = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(otpDigit5Input);
      ResetPasswordViewModel viewModel = ResetPasswordBinding.this.viewModel;
      if (viewModel != null) {
        androidx.lifecycle.MutableLiveData<String> viewModelOtp5 = viewModel.getOtp5();
        if (viewModelOtp5 != null) {
          viewModelOtp5.setValue(value);
        }
      }
    }
  };
  public androidx.databinding.InverseBindingListener otp6Listener = new androidx.databinding.InverseBindingListener() {
    @Override
    public final void onChange() {
      String value = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(otpDigit6Input);
      ResetPasswordViewModel viewModel = ResetPasswordBinding.this.viewModel;
      if (viewModel != null) {
        androidx.lifecycle.MutableLiveData<String> viewModelOtp6 = viewModel.getOtp6();
        if (viewModelOtp6 != null) {
          viewModelOtp6.setValue(value);
        }
      }
    }
  };
  public androidx.databinding.InverseBindingListener newPasswordListener = new androidx.databinding.InverseBindingListener() {
    @Override
    public final void onChange() {
      // Pairs emailInput with newPassword, matching the setText for emailInput in executeBindings.
      String value = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(emailInput);
      ResetPasswordViewModel viewModel = ResetPasswordBinding.this.viewModel;
      if (viewModel != null) {
        androidx.lifecycle.MutableLiveData<String> viewModelNewPassword = viewModel.getNewPassword();
        if (viewModelNewPassword != null) {
          viewModelNewPassword.setValue(value);
        }
      }
    }
  };

  /* flag mapping
      flag 0 (0x1L): viewModel.otp1
      flag 1 (0x2L): viewModel.otp3
      flag 2 (0x4L): viewModel.otp5
      flag 3 (0x8L): viewModel.confirmPassword
      flag 4 (0x10L): viewModel.otp2
      flag 5 (0x20L): viewModel.otp4
      flag 6 (0x40L): viewModel.otp6
      flag 7 (0x80L): viewModel.newPassword
      flag 8 (0x100L): viewModel.emailOrMobile
      flag 9 (0x200L): viewModel
      flag 10 (0x400L): listeners and callbacks
    flag mapping end*/
  public long mDirtyFlags = -1L;
  // listeners
  public final IndexClickListener mCallback1;

  /**
   * Asks mapBindings for 30 slots; the returned array is indexed by the numbers in sViewsWithIds
   * and by the fixed indices the private constructor reads.
   */
  public ResetPasswordBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 30, null, sViewsWithIds));
  }

  private ResetPasswordBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The base constructor takes these twelve views in its own parameter order, so reordering
    // either side would assign fields to the wrong views.
    super(bindingComponent, root
      , (AppCompatButton) bindings[10]
      , (ConstraintLayout) bindings[12]
      , (ConstraintLayout) bindings[25]
      , (TextInputEditText) bindings[9]
      , (TextInputEditText) bindings[7]
      , (EditText) bindings[1]
      , (EditText) bindings[2]
      , (EditText) bindings[3]
      , (EditText) bindings[4]
      , (EditText) bindings[5]
      , (EditText) bindings[6]
      , (TextInputEditText) bindings[8]
      );
    // These views are only cast here, so a layout that puts a different type in any of these slots
    // fails with ClassCastException at construction.
    AppCompatButton btnToLogin = (AppCompatButton) bindings[29];
    LinearLayout clOtpBox = (LinearLayout) bindings[15];
    ImageView imgAppLogo = (ImageView) bindings[13];
    ImageView imgConfPassword = (ImageView) bindings[23];
    ImageView imgEmail = (ImageView) bindings[17];
    ImageView imgPassword = (ImageView) bindings[20];
    ImageView imgResetPasswordSuccess = (ImageView) bindings[26];
    TextInputLayout tilResetConfirmPassword = (TextInputLayout) bindings[24];
    TextInputLayout tilResetPassword = (TextInputLayout) bindings[21];
    TextInputLayout tilResetPasswordEmail = (TextInputLayout) bindings[18];
    TextView txtHeadingEnterRecoveryCode = (TextView) bindings[14];
    TextView txtHeadingResetPasswordSuccess = (TextView) bindings[27];
    TextView txtResetPasswordSuccessMessage = (TextView) bindings[28];
    View viewConfPassword = (View) bindings[22];
    View viewPassword = (View) bindings[19];
    View viewResetPasswordEmail = (View) bindings[16];
    // Clearing the tags removes the binding markers that the layout placed on the bound views for
    // mapBindings.
    this.submitButton.setTag(null);
    this.newPasswordInput.setTag(null);
    this.confirmPasswordInput.setTag(null);
    this.otpDigit1Input.setTag(null);
    this.otpDigit2Input.setTag(null);
    this.otpDigit3Input.setTag(null);
    this.otpDigit4Input.setTag(null);
    this.otpDigit5Input.setTag(null);
    this.otpDigit6Input.setTag(null);
    this.emailInput.setTag(null);
    // Slot 11 is handed on only when mapBindings found a view for it, so a layout without that
    // view does not fail here.
    if (bindings[11] != null) {
      androidx.lifecycle.viewmodel.c.c((View) bindings[11]);
    }
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Storing the binding on the root under the library's dataBinding tag lets the library find
    // this binding from its view later.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // Passes this binding as the IndexCallback with source id 1; onIndexSelected does not check
    // the id.
    mCallback1 = new IndexClickListener(this, 1);
    synchronized(this) {
        // Only the listener bit is set, yet every LiveData mask in executeBindings also contains
        // 0x400. The first pass therefore registers all nine LiveData, sets the text of all nine
        // inputs, and attaches the watchers and the click listener.
        mDirtyFlags = 0x400L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit counts as pending, including the lone 0x400 left by the constructor or
        // invalidateAll.
        if (mDirtyFlags != 0) {
            return true;
        }
        return false;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // Assigning 0x400 instead of OR-ing is enough, because that bit is in every mask in
      // executeBindings and so forces a full refresh that also re-attaches every listener.
      mDirtyFlags = 0x400L;
    }
    requestRebind();
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // 7 is the variable id this binding accepts for its view model; any other id returns false,
    // telling the caller the value was not taken.
    if (7 == variableId) {
      setViewModel((ResetPasswordViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot number that executeBindings passed to updateLiveDataRegistration,
    // so each case must keep the same slot-to-bit pairing; for example slot 1 is otp3 and sets
    // 0x2. Only fieldId 0 marks a bit, and any other id returns false.
    switch (localFieldId) {
        case 0 :
            // viewModel.otp1
            if (fieldId == 0) {
              synchronized(this) {
                mDirtyFlags |= 0x1L;
              }
              return true;
            }
            return false;
        case 1 :
            // viewModel.otp3
            if (fieldId == 0) {
              synchronized(this) {
                mDirtyFlags |= 0x2L;
              }
              return true;
            }
            return false;
        case 2 :
            // viewModel.otp5
            if (fieldId == 0) {
              synchronized(this) {
                mDirtyFlags |= 0x4L;
              }
              return true;
            }
            return false;
        case 3 :
            // viewModel.confirmPassword
            if (fieldId == 0) {
              synchronized(this) {
                mDirtyFlags |= 0x8L;
              }
              return true;
            }
            return false;
        case 4 :
            // viewModel.otp2
            if (fieldId == 0) {
              synchronized(this) {
                mDirtyFlags |= 0x10L;
              }
              return true;
            }
            return false;
        case 5 :
            // viewModel.otp4
            if (fieldId == 0) {
              synchronized(this) {
                mDirtyFlags |= 0x20L;
              }
              return true;
            }
            return false;
        case 6 :
            // viewModel.otp6
            if (fieldId == 0) {
              synchronized(this) {
                mDirtyFlags |= 0x40L;
              }
              return true;
            }
            return false;
        case 7 :
            // viewModel.newPassword
            if (fieldId == 0) {
              synchronized(this) {
                mDirtyFlags |= 0x80L;
              }
              return true;
            }
            return false;
        case 8 :
            // viewModel.emailOrMobile
            if (fieldId == 0) {
              synchronized(this) {
                mDirtyFlags |= 0x100L;
              }
              return true;
            }
            return false;
    }
    // Slots outside 0 to 8 are never registered by this binding, so they report no change.
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    // Copying and zeroing the flags under the lock means a change that lands during this pass sets
    // fresh bits for the next pass instead of being wiped.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The view model is read once, so a setViewModel during the pass affects only the next pass,
    // which its 0x200 bit schedules.
    ResetPasswordViewModel viewModel = ResetPasswordBinding.this.viewModel;
    String viewModelOtp1GetValue = null;
    String viewModelOtp3GetValue = null;
    String viewModelOtp5GetValue = null;
    String viewModelConfirmPasswordGetValue = null;
    String viewModelOtp2GetValue = null;
    String viewModelOtp4GetValue = null;
    String viewModelOtp6GetValue = null;
    String viewModelNewPasswordGetValue = null;
    String viewModelEmailOrMobileGetValue = null;

    // 0x7ff covers all eleven bits; with none set, no LiveData is read or re-registered.
    if ((dirtyFlags & 0x7ffL) != 0) {
        // Each mask joins one LiveData bit with the view-model bit 0x200 and the listener bit
        // 0x400. A changed otp1 (0x1) matches only this block, while a new view model (0x200)
        // matches all nine blocks and moves every observation to the new LiveData.
        if ((dirtyFlags & 0x601L) != 0) {
            LiveData<String> viewModelOtp1 = ((viewModel != null) ? viewModel.getOtp1() : null);
            // Registering under slot 0 routes later changes of this LiveData to onFieldChange case
            // 0. With a null view model, null is registered and the value stays null, and that
            // null is then written as the view's text.
            updateLiveDataRegistration(0, viewModelOtp1);
            if (viewModelOtp1 != null) {
                viewModelOtp1GetValue = viewModelOtp1.getValue();
            }
        }
        if ((dirtyFlags & 0x602L) != 0) {
            LiveData<String> viewModelOtp3 = ((viewModel != null) ? viewModel.getOtp3() : null);
            updateLiveDataRegistration(1, viewModelOtp3);
            if (viewModelOtp3 != null) {
                viewModelOtp3GetValue = viewModelOtp3.getValue();
            }
        }
        if ((dirtyFlags & 0x604L) != 0) {
            LiveData<String> viewModelOtp5 = ((viewModel != null) ? viewModel.getOtp5() : null);
            updateLiveDataRegistration(2, viewModelOtp5);
            if (viewModelOtp5 != null) {
                viewModelOtp5GetValue = viewModelOtp5.getValue();
            }
        }
        if ((dirtyFlags & 0x608L) != 0) {
            LiveData<String> viewModelConfirmPassword = ((viewModel != null) ? viewModel.getConfirmPassword() : null);
            updateLiveDataRegistration(3, viewModelConfirmPassword);
            if (viewModelConfirmPassword != null) {
                viewModelConfirmPasswordGetValue = viewModelConfirmPassword.getValue();
            }
        }
        if ((dirtyFlags & 0x610L) != 0) {
            LiveData<String> viewModelOtp2 = ((viewModel != null) ? viewModel.getOtp2() : null);
            updateLiveDataRegistration(4, viewModelOtp2);
            if (viewModelOtp2 != null) {
                viewModelOtp2GetValue = viewModelOtp2.getValue();
            }
        }
        if ((dirtyFlags & 0x620L) != 0) {
            LiveData<String> viewModelOtp4 = ((viewModel != null) ? viewModel.getOtp4() : null);
            updateLiveDataRegistration(5, viewModelOtp4);
            if (viewModelOtp4 != null) {
                viewModelOtp4GetValue = viewModelOtp4.getValue();
            }
        }
        if ((dirtyFlags & 0x640L) != 0) {
            LiveData<String> viewModelOtp6 = ((viewModel != null) ? viewModel.getOtp6() : null);
            updateLiveDataRegistration(6, viewModelOtp6);
            if (viewModelOtp6 != null) {
                viewModelOtp6GetValue = viewModelOtp6.getValue();
            }
        }
        if ((dirtyFlags & 0x680L) != 0) {
            LiveData<String> viewModelNewPassword = ((viewModel != null) ? viewModel.getNewPassword() : null);
            updateLiveDataRegistration(7, viewModelNewPassword);
            if (viewModelNewPassword != null) {
                viewModelNewPasswordGetValue = viewModelNewPassword.getValue();
            }
        }
        if ((dirtyFlags & 0x700L) != 0) {
            LiveData<String> viewModelEmailOrMobile = ((viewModel != null) ? viewModel.getEmailOrMobile() : null);
            updateLiveDataRegistration(8, viewModelEmailOrMobile);
            if (viewModelEmailOrMobile != null) {
                viewModelEmailOrMobileGetValue = viewModelEmailOrMobile.getValue();
            }
        }
    }
    // Listeners are attached only on the first pass or after invalidateAll, since only those set
    // 0x400. Each watcher gets null for the before, on and after callbacks and carries only the
    // inverse listener.
    if ((dirtyFlags & 0x400L) != 0) {
        this.submitButton.setOnClickListener(mCallback1);
        androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.newPasswordInput, null, null, null, confirmPasswordListener);
        androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.confirmPasswordInput, null, null, null, emailOrMobileListener);
        androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.otpDigit1Input, null, null, null, otp1Listener);
        androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.otpDigit2Input, null, null, null, otp2Listener);
        androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.otpDigit3Input, null, null, null, otp3Listener);
        androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.otpDigit4Input, null, null, null, otp4Listener);
        androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.otpDigit5Input, null, null, null, otp5Listener);
        androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.otpDigit6Input, null, null, null, otp6Listener);
        androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.emailInput, null, null, null, newPasswordListener);
    }
    // Each setText uses the same mask that read its value, so a view is rewritten only when its
    // LiveData or the view model changed; here newPasswordInput shows confirmPassword, matching
    // what its inverse listener writes back.
    if ((dirtyFlags & 0x608L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.newPasswordInput, viewModelConfirmPasswordGetValue);
    }
    if ((dirtyFlags & 0x700L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.confirmPasswordInput, viewModelEmailOrMobileGetValue);
    }
    if ((dirtyFlags & 0x601L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.otpDigit1Input, viewModelOtp1GetValue);
    }
    if ((dirtyFlags & 0x610L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.otpDigit2Input, viewModelOtp2GetValue);
    }
    if ((dirtyFlags & 0x602L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.otpDigit3Input, viewModelOtp3GetValue);
    }
    if ((dirtyFlags & 0x620L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.otpDigit4Input, viewModelOtp4GetValue);
    }
    if ((dirtyFlags & 0x604L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.otpDigit5Input, viewModelOtp5GetValue);
    }
    if ((dirtyFlags & 0x640L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.otpDigit6Input, viewModelOtp6GetValue);
    }
    if ((dirtyFlags & 0x680L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailInput, viewModelNewPasswordGetValue);
    }
  }

  @Override
  public final void setViewModel(ResetPasswordViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
        // OR-ing 0x200 keeps any pending LiveData bits, and the bit makes every LiveData block in
        // executeBindings run on the next pass.
        mDirtyFlags |= 0x200L;
    }
    // Uses the same id 7 that setVariable accepts, so observers of this binding's viewModel
    // property are told of the swap.
    notifyPropertyChanged(7);
    requestRebind();
  }

  // callback impls
  @Override
  public final void onIndexSelected(int sourceId) {
    // Reads the view model at click time; with none set, the click does nothing, and sourceId is
    // not checked.
    ResetPasswordViewModel viewModel = ResetPasswordBinding.this.viewModel;
    if (viewModel != null) {
        viewModel.submitResetPassword();
    }
  }
}
