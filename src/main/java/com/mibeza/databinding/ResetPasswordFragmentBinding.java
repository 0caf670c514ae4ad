/*
 * Binds the reset-password layout to a ResetPasswordViewModel. The constructor maps 30 view slots,
 * creates one click listener and nine inverse-binding text watchers, and sets a full-rebind bit.
 * Each of nine LiveData fields owns one bit of mDirtyFlags, which onFieldChange sets; setViewModel
 * and invalidateAll set two shared bits. executeBindings tests those bits to choose which LiveData
 * to re-register and which fields to refresh. A watcher pushes typed text back into a view-model
 * LiveData, and the submit button calls submitResetPassword.
 */
package com.mibeza.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.textfield.TextInputEditText;
import com.mibeza.R;
import com.mibeza.generated.callback.IndexClickListener;
import com.mibeza.modules.login_register.email.forgot_password.ResetPasswordViewModel;

public final class ResetPasswordFragmentBinding extends ResetPasswordBindingBase implements IndexClickListener.IndexCallback {

    /**
     * Layout ids of the 18 views without binding expressions, placed in slots 12-29 of the
     * mapBindings array.
     */
    public static final SparseIntArray sViewIds;
    
    /**
     * The only click listener, created with index 1; onIndexSelected does not look at the index.
     */
    @Nullable
    public final IndexClickListener resetClickCallback;
    
    /**
     * One inverse-binding listener per editable field. Each reads its field's text and writes it
     * into a view-model MutableLiveData, and all of them are attached on the full-bind pass.
     */
    @NonNull
    public NewPasswordTextWatcher newPasswordWatcher;
    @NonNull
    public ConfirmPasswordTextWatcher confirmPasswordWatcher;
    @NonNull
    public OtpDigit1TextWatcher otpDigit1Watcher;
    @NonNull
    public OtpDigit2TextWatcher otpDigit2Watcher;
    @NonNull
    public OtpDigit3TextWatcher otpDigit3Watcher;
    @NonNull
    public OtpDigit4TextWatcher otpDigit4Watcher;
    @NonNull
    public OtpDigit5TextWatcher otpDigit5Watcher;
    @NonNull
    public OtpDigit6TextWatcher otpDigit6Watcher;
    @NonNull
    public EmailTextWatcher emailWatcher;

    /**
     * Bit 1<<n marks a change in local field n (bits 0x1-0x100), 0x200 marks a new view model, and
     * 0x400 means rebind everything including listeners. The -1 start value is overwritten in the
     * constructor.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.cl_reset_password_form, 12);
        sViewIds.put(R.id.img_app_logo, 13);
        sViewIds.put(R.id.txt_heading_enter_recovery_code, 14);
        sViewIds.put(R.id.cl_otp_box, 15);
        sViewIds.put(R.id.view_reset_password_email, 16);
        sViewIds.put(R.id.img_email, 17);
        sViewIds.put(R.id.til_reset_password_email, 18);
        sViewIds.put(R.id.view_password, 19);
        sViewIds.put(R.id.img_password, 20);
        sViewIds.put(R.id.til_reset_password, 21);
        sViewIds.put(R.id.view_conf_password, 22);
        sViewIds.put(R.id.img_conf_password, 23);
        sViewIds.put(R.id.til_reset_confirm_password, 24);
        sViewIds.put(R.id.cl_reset_password_success, 25);
        sViewIds.put(R.id.img_reset_password_success, 26);
        sViewIds.put(R.id.txt_heading_reset_password_success, 27);
        sViewIds.put(R.id.txt_reset_password_success_message, 28);
        sViewIds.put(R.id.btn_to_login, 29);
    }
    
    public ResetPasswordFragmentBinding(DataBindingComponent bindingComponent, View view) {
        // Requests 30 slots: 0 is the root layout, 1-6 the OTP boxes, 7-9 the three text inputs,
        // 10 the submit button, 11 a view that may be absent, and 12-29 the id-mapped views.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 30, null, sViewIds));
    }

    private ResetPasswordFragmentBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view,
            (AppCompatButton) bindings[10],
            (ConstraintLayout) bindings[12],
            (ConstraintLayout) bindings[25],
            (TextInputEditText) bindings[9],
            (TextInputEditText) bindings[7],
            (EditText) bindings[1],
            (EditText) bindings[2],
            (EditText) bindings[3],
            (EditText) bindings[4],
            (EditText) bindings[5],
            (EditText) bindings[6],
            (TextInputEditText) bindings[8]);
        
        // The watchers exist before any binding pass, so the full bind always has them to attach.
        this.newPasswordWatcher = new NewPasswordTextWatcher();
        this.confirmPasswordWatcher = new ConfirmPasswordTextWatcher();
        this.otpDigit1Watcher = new OtpDigit1TextWatcher();
        this.otpDigit2Watcher = new OtpDigit2TextWatcher();
        this.otpDigit3Watcher = new OtpDigit3TextWatcher();
        this.otpDigit4Watcher = new OtpDigit4TextWatcher();
        this.otpDigit5Watcher = new OtpDigit5TextWatcher();
        this.otpDigit6Watcher = new OtpDigit6TextWatcher();
        this.emailWatcher = new EmailTextWatcher();

        // Clears the tags mapBindings used to locate these views.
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
        if (bindings[11] != null) {
            androidx.lifecycle.viewmodel.c.c((View) bindings[11]);
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Lets DataBindingUtil.getBinding find this binding from the root view.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        
        this.resetClickCallback = new IndexClickListener(this, 1);
        
        synchronized (this) {
            // Only the full-bind bit is set. Every mask in executeBindings includes 0x400, so the
            // first pass reads every LiveData and attaches all listeners.
            this.mDirtyFlags = 0x400L;
        }
        
        requestRebind();
    }

    @Override
    public final void onIndexSelected(int sourceId) {
        // Any index submits, because the submit button is the only view given this callback. With
        // no view model, the click is ignored.
        ResetPasswordViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.submitResetPassword();
        }
    }

    @Override
    public final void executeBindings() {
        String confirmPassword = null;
        String otp1 = null;
        String newPassword = null;
        String otp3 = null;
        String otp5 = null;
        String otp2 = null;
        String otp4 = null;
        String otp6 = null;
        String email = null;
        
        long dirtyFlags;
        synchronized (this) {
            // Copies and clears the bits under the lock; a change that lands during this pass sets
            // new bits and leads to another rebind.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        
        // Read once, so every block in this pass works with the same view model.
        ResetPasswordViewModel viewModel = this.viewModel;
        
        // 0x7ff is the union of all eleven bits; when none is set, no LiveData is touched.
        if ((dirtyFlags & 0x7ffL) != 0L) {
            // Each block's mask is 0x600 plus its own LiveData bit, so the block runs when that
            // LiveData fired, the view model was replaced, or everything was invalidated. Example:
            // setViewModel sets 0x200, and 0x200 & 0x601 is nonzero, so otp1 is re-read; a change
            // to otp3 alone sets 0x2, which this mask ignores.
            if ((dirtyFlags & 0x601L) != 0L) {
                LiveData<String> otp1Data = null;
                if (viewModel != null) {
                    otp1Data = viewModel.getOtp1();
                }
                // Registration id 0 pairs with case 0 in onFieldChange, which sets bit 0x1, the
                // bit in this block's mask. Registering null detaches the observer from the
                // previous LiveData.
                updateLiveDataRegistration(0, otp1Data);
                if (otp1Data != null) {
                    // If the view model or its LiveData is null, otp1 stays null and setText later
                    // receives null.
                    otp1 = (String) otp1Data.getValue();
                }
            }
            
            if ((dirtyFlags & 0x602L) != 0L) {
                LiveData<String> otp3Data = null;
                if (viewModel != null) {
                    otp3Data = viewModel.getOtp3();
                }
                // The ids do not follow field order: otp3 is local field 1 (bit 0x2), otp5 is 2
                // (0x4), confirm password 3 (0x8), otp2 4 (0x10), otp4 5 (0x20), otp6 6 (0x40),
                // new password 7 (0x80) and email-or-mobile 8 (0x100).
                updateLiveDataRegistration(1, otp3Data);
                if (otp3Data != null) {
                    otp3 = (String) otp3Data.getValue();
                }
            }
            
            if ((dirtyFlags & 0x604L) != 0L) {
                LiveData<String> otp5Data = null;
                if (viewModel != null) {
                    otp5Data = viewModel.getOtp5();
                }
                updateLiveDataRegistration(2, otp5Data);
                if (otp5Data != null) {
                    otp5 = (String) otp5Data.getValue();
                }
            }
            
            if ((dirtyFlags & 0x608L) != 0L) {
                LiveData<String> confirmPasswordData = null;
                if (viewModel != null) {
                    confirmPasswordData = viewModel.getConfirmPassword();
                }
                updateLiveDataRegistration(3, confirmPasswordData);
                if (confirmPasswordData != null) {
                    confirmPassword = (String) confirmPasswordData.getValue();
                }
            }
            
            if ((dirtyFlags & 0x610L) != 0L) {
                LiveData<String> otp2Data = null;
                if (viewModel != null) {
                    otp2Data = viewModel.getOtp2();
                }
                updateLiveDataRegistration(4, otp2Data);
                if (otp2Data != null) {
                    otp2 = (String) otp2Data.getValue();
                }
            }
            
            if ((dirtyFlags & 0x620L) != 0L) {
                LiveData<String> otp4Data = null;
                if (viewModel != null) {
                    otp4Data = viewModel.getOtp4();
                }
                updateLiveDataRegistration(5, otp4Data);
                if (otp4Data != null) {
                    otp4 = (String) otp4Data.getValue();
                }
            }
            
            if ((dirtyFlags & 0x640L) != 0L) {
                LiveData<String> otp6Data = null;
                if (viewModel != null) {
                    otp6Data = viewModel.getOtp6();
                }
                updateLiveDataRegistration(6, otp6Data);
                if (otp6Data != null) {
                    otp6 = (String) otp6Data.getValue();
                }
            }
            
            if ((dirtyFlags & 0x680L) != 0L) {
                LiveData<String> newPasswordData = null;
                if (viewModel != null) {
                    newPasswordData = viewModel.getNewPassword();
                }
                updateLiveDataRegistration(7, newPasswordData);
                if (newPasswordData != null) {
                    newPassword = (String) newPasswordData.getValue();
                }
            }
            
            if ((dirtyFlags & 0x700L) != 0L) {
                LiveData<String> emailData = null;
                if (viewModel != null) {
                    emailData = viewModel.getEmailOrMobile();
                }
                // The last registration id, 8, is why the base class reserves nine local fields.
                updateLiveDataRegistration(8, emailData);
                if (emailData != null) {
                    email = (String) emailData.getValue();
                }
            }
        }
        
        // Listeners are wired only on the first bind
        if ((dirtyFlags & 0x400L) != 0L) {
            this.submitButton.setOnClickListener(this.resetClickCallback);
            // Only the inverse listener is passed; the three nulls mean no before-, on- or
            // after-change callbacks.
            TextViewBindingAdapter.setTextWatcher(this.newPasswordInput, null, null, null, this.newPasswordWatcher);
            TextViewBindingAdapter.setTextWatcher(this.confirmPasswordInput, null, null, null, this.confirmPasswordWatcher);
            TextViewBindingAdapter.setTextWatcher(this.otpDigit1Input, null, null, null, this.otpDigit1Watcher);
            TextViewBindingAdapter.setTextWatcher(this.otpDigit2Input, null, null, null, this.otpDigit2Watcher);
            TextViewBindingAdapter.setTextWatcher(this.otpDigit3Input, null, null, null, this.otpDigit3Watcher);
            TextViewBindingAdapter.setTextWatcher(this.otpDigit4Input, null, null, null, this.otpDigit4Watcher);
            TextViewBindingAdapter.setTextWatcher(this.otpDigit5Input, null, null, null, this.otpDigit5Watcher);
            TextViewBindingAdapter.setTextWatcher(this.otpDigit6Input, null, null, null, this.otpDigit6Watcher);
            TextViewBindingAdapter.setTextWatcher(this.emailInput, null, null, null, this.emailWatcher);
        }
        
        if ((dirtyFlags & 0x608L) != 0L) {
            TextViewBindingAdapter.setText(this.newPasswordInput, confirmPassword);
        }
        
        if ((dirtyFlags & 0x700L) != 0L) {
            TextViewBindingAdapter.setText(this.confirmPasswordInput, email);
        }
        
        // Each OTP box is refreshed under the same mask that gated reading its LiveData, so a box
        // whose LiveData did not change keeps its text and cursor.
        if ((dirtyFlags & 0x601L) != 0L) {
            TextViewBindingAdapter.setText(this.otpDigit1Input, otp1);
        }
        
        if ((dirtyFlags & 0x610L) != 0L) {
            TextViewBindingAdapter.setText(this.otpDigit2Input, otp2);
        }
        
        if ((dirtyFlags & 0x602L) != 0L) {
            TextViewBindingAdapter.setText(this.otpDigit3Input, otp3);
        }
        
        if ((dirtyFlags & 0x620L) != 0L) {
            TextViewBindingAdapter.setText(this.otpDigit4Input, otp4);
        }
        
        if ((dirtyFlags & 0x604L) != 0L) {
            TextViewBindingAdapter.setText(this.otpDigit5Input, otp5);
        }
        
        if ((dirtyFlags & 0x640L) != 0L) {
            TextViewBindingAdapter.setText(this.otpDigit6Input, otp6);
        }
        
        if ((dirtyFlags & 0x680L) != 0L) {
            TextViewBindingAdapter.setText(this.emailInput, newPassword);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // Nonzero while any bit awaits executeBindings.
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces pending bits with the full-bind bit, which every mask in executeBindings
            // includes.
            this.mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 7 is the view model, matching notifyPropertyChanged(7) in setViewModel; any
        // other id returns false.
        if (7 == variableId) {
            setViewModel((ResetPasswordViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field n sets bit 1<<n, which is the own bit in the mask of the block that
        // registered id n. Example: local field 4 (otp2) sets 0x10, and 0x10 & 0x610 runs the otp2
        // block. Any fieldId other than 0, or any unknown localFieldId, returns false and
        // schedules nothing.
        switch (localFieldId) {
            case 0:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 1L;
                    }
                    // Returning true makes ViewDataBinding schedule a rebind.
                    return true;
                }
                return false;
            case 1:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 2L;
                    }
                    return true;
                }
                return false;
            case 2:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 4L;
                    }
                    return true;
                }
                return false;
            case 3:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 8L;
                    }
                    return true;
                }
                return false;
            case 4:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x10L;
                    }
                    return true;
                }
                return false;
            case 5:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x20L;
                    }
                    return true;
                }
                return false;
            case 6:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x40L;
                    }
                    return true;
                }
                return false;
            case 7:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x80L;
                    }
                    return true;
                }
                return false;
            case 8:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x100L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    public final void setViewModel(@Nullable ResetPasswordViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x200 appears in every LiveData block's mask, so all nine are re-registered against
            // the new view model's LiveData.
            this.mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(7);
        requestRebind();
    }

    public class NewPasswordTextWatcher implements InverseBindingListener {
        @Override
        public final void onChange() {
            String newPassword = TextViewBindingAdapter.getTextString(ResetPasswordFragmentBinding.this.newPasswordInput);
            ResetPasswordViewModel viewModel = ResetPasswordFragmentBinding.this.viewModel;
            if (viewModel != null) {
                MutableLiveData<String> newPasswordData = viewModel.getConfirmPassword();
                if (newPasswordData != null) {
                    newPasswordData.setValue(newPassword);
                }
            }
        }
    }

    public class ConfirmPasswordTextWatcher implements InverseBindingListener {
        @Override
        public final void onChange() {
            String confirmPassword = TextViewBindingAdapter.getTextString(ResetPasswordFragmentBinding.this.confirmPasswordInput);
            ResetPasswordViewModel viewModel = ResetPasswordFragmentBinding.this.viewModel;
            if (viewModel != null) {
                MutableLiveData<String> emailData = viewModel.getEmailOrMobile();
                if (emailData != null) {
                    emailData.setValue(confirmPassword);
                }
            }
        }
    }

    /**
     * Copies the first OTP box's text into otp1 with setValue on each edit; a null view model or
     * LiveData drops the edit. The other OTP watchers follow the same pattern, each with its own
     * box and LiveData.
     */
    public class OtpDigit1TextWatcher implements InverseBindingListener {
        @Override
        public final void onChange() {
            String otp1 = TextViewBindingAdapter.getTextString(ResetPasswordFragmentBinding.this.otpDigit1Input);
            ResetPasswordViewModel viewModel = ResetPasswordFragmentBinding.this.viewModel;
            if (viewModel != null) {
                MutableLiveData<String> otp1Data = viewModel.getOtp1();
                if (otp1Data != null) {
                    otp1Data.setValue(otp1);
                }
            }
        }
    }

    /**
     * Same pattern as the first OTP watcher, but for box 2 and otp2.
     */
    public class OtpDigit2TextWatcher implements InverseBindingListener {
        @Override
        public final void onChange() {
            String otp2 = TextViewBindingAdapter.getTextString(ResetPasswordFragmentBinding.this.otpDigit2Input);
            ResetPasswordViewModel viewModel = ResetPasswordFragmentBinding.this.viewModel;
            if (viewModel != null) {
                MutableLiveData<String> otp2Data = viewModel.getOtp2();
                if (otp2Data != null) {
                    otp2Data.setValue(otp2);
                }
            }
        }
    }

    /**
     * Same pattern, for box 3 and otp3.
     */
    public class OtpDigit3TextWatcher implements InverseBindingListener {
        @Override
        public final void onChange() {
            String otp3 = TextViewBindingAdapter.getTextString(ResetPasswordFragmentBinding.this.otpDigit3Input);
            ResetPasswordViewModel viewModel = ResetPasswordFragmentBinding.this.viewModel;
            if (viewModel != null) {
                MutableLiveData<String> otp3Data = viewModel.getOtp3();
                if (otp3Data != null) {
                    otp3Data.setValue(otp3);
                }
            }
        }
    }

    /**
     * Same pattern, for box 4 and otp4.
     */
    public class OtpDigit4TextWatcher implements InverseBindingListener {
        @Override
        public final void onChange() {
            String otp4 = TextViewBindingAdapter.getTextString(ResetPasswordFragmentBinding.this.otpDigit4Input);
            ResetPasswordViewModel viewModel = ResetPasswordFragmentBinding.this.viewModel;
            if (viewModel != null) {
                MutableLiveData<String> otp4Data = viewModel.getOtp4();
                if (otp4Data != null) {
                    otp4Data.setValue(otp4);
                }
            }
        }
    }

    /**
     * Same pattern, for box 5 and otp5.
     */
    public class OtpDigit5TextWatcher implements InverseBindingListener {
        @Override
        public final void onChange() {
            String otp5 = TextViewBindingAdapter.getTextString(ResetPasswordFragmentBinding.this.otpDigit5Input);
            ResetPasswordViewModel viewModel = ResetPasswordFragmentBinding.this.viewModel;
            if (viewModel != null) {
                MutableLiveData<String> otp5Data = viewModel.getOtp5();
                if (otp5Data != null) {
                    otp5Data.setValue(otp5);
                }
            }
        }
    }

    /**
     * Same pattern, for box 6 and otp6.
     */
    public class OtpDigit6TextWatcher implements InverseBindingListener {
        @Override
        public final void onChange() {
            String otp6 = TextViewBindingAdapter.getTextString(ResetPasswordFragmentBinding.this.otpDigit6Input);
            ResetPasswordViewModel viewModel = ResetPasswordFragmentBinding.this.viewModel;
            if (viewModel != null) {
                MutableLiveData<String> otp6Data = viewModel.getOtp6();
                if (otp6Data != null) {
                    otp6Data.setValue(otp6);
                }
            }
        }
    }

    public class EmailTextWatcher implements InverseBindingListener {
        @Override
        public final void onChange() {
            String email = TextViewBindingAdapter.getTextString(ResetPasswordFragmentBinding.this.emailInput);
            ResetPasswordViewModel viewModel = ResetPasswordFragmentBinding.this.viewModel;
            if (viewModel != null) {
                MutableLiveData<String> emailData = viewModel.getNewPassword();
                if (emailData != null) {
                    emailData.setValue(email);
                }
            }
        }
    }
}
