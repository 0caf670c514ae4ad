/*
 * Binds an OTP verification screen to a VerifyEmailViewModel: four EditTexts mirror the view
 * model's otpDigit1 to otpDigit4 LiveData in both directions. submitButton and waitingCounterText
 * get IndexClickListeners built with 2 and 1, and onIndexSelected treats 2 as verify and 1 as
 * resend, launching coroutines in the view model's scope. Setters, LiveData callbacks and
 * invalidateAll only set bits in mDirtyFlags and call requestRebind; executeBindings later takes
 * and clears the bits under the object lock and refreshes just the fields they cover. The view
 * model must be set, with setViewModel or setVariable id 12, before edits or clicks have any
 * effect.
 */
package com.mibeza.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.mibeza.R;
import com.mibeza.generated.callback.IndexClickListener;
import com.mibeza.modules.login_register.email.verifyemail.ResendOtpSuspendLambdaKt;
import com.mibeza.modules.login_register.email.verifyemail.VerifyEmailViewModel;
import com.mibeza.modules.login_register.email.verifyemail.VerifyOtpSuspendLambdaKt;

public final class VerifyEmailBinding2 extends VerifyEmailBinding implements IndexClickListener.IndexCallback {
    /**
     * Places views with no binding expression at slots 8 to 18 of the mapBindings array; the
     * constructor reads 9, 11, 13, 14, 17 and 18 from these, alongside slots 0 to 7 by position.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Each watcher copies one field's text into the matching LiveData: otpField1 into otpDigit1,
     * through otpField4 into otpDigit4.
     */
    public androidx.databinding.InverseBindingListener otp1Watcher;
    public androidx.databinding.InverseBindingListener otp2Watcher;
    public androidx.databinding.InverseBindingListener otp3Watcher;
    public androidx.databinding.InverseBindingListener otp4Watcher;
    /**
     * Built with 1 and attached to waitingCounterText on the first-bind pass.
     */
    public final IndexClickListener primaryClickCallback;
    /**
     * Built with 2 and attached to submitButton on the first-bind pass.
     */
    public final IndexClickListener secondaryClickCallback;
    /**
     * Bits: 0x1 otpDigit3, 0x2 otpDigit4, 0x4 otpDigit1, 0x8 otpDigit2 changed; 0x10 new view
     * model; 0x20 full rebind. The digit bits follow the local ids 0 to 3 used in
     * updateLiveDataRegistration, not the digit numbers.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_reset_password_form, 8);
        sViewsWithIds.put(R.id.iv_back, 9);
        sViewsWithIds.put(R.id.image_logo, 10);
        sViewsWithIds.put(R.id.code, 11);
        sViewsWithIds.put(R.id.editlayout, 12);
        sViewsWithIds.put(R.id.email_number, 13);
        sViewsWithIds.put(R.id.edit, 14);
        sViewsWithIds.put(R.id.cl_otp_box, 15);
        sViewsWithIds.put(R.id.linearotp, 16);
        sViewsWithIds.put(R.id.txt_sub_heading_waiting_counter, 17);
        sViewsWithIds.put(R.id.progress_bar, 18);
    }

    public VerifyEmailBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings returns 19 slots, and sViewsWithIds fills 8 to 18 of them.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, null, sViewsWithIds));
    }

    /**
     * The order of slots passed to super must match VerifyEmailBinding's constructor parameters;
     * each cast throws ClassCastException if the inflated view has another type.
     */
    private VerifyEmailBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (AppCompatButton) bindings[6]
                , (TextView) bindings[11]
                , (TextView) bindings[14]
                , (EditText) bindings[1]
                , (EditText) bindings[2]
                , (EditText) bindings[3]
                , (EditText) bindings[4]
                , (TextView) bindings[13]
                , (ImageView) bindings[9]
                , (ProgressBar) bindings[18]
                , (TextView) bindings[5]
                , (TextView) bindings[17]);
        this.otp1Watcher = new androidx.databinding.InverseBindingListener() {
            @Override
            public void onChange() {
                // Runs from otpField1's text watcher on the UI thread, where
                // MutableLiveData.setValue must run; with no view model or a null otpDigit1 the
                // edit is dropped.
                java.lang.String otpField1TextString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(otpField1);
                VerifyEmailViewModel viewModel = mViewModel;
                if ((viewModel != null)) {
                    androidx.lifecycle.MutableLiveData<java.lang.String> otpDigit1 = null;
                    if (viewModel != null) {
                        otpDigit1 = viewModel.otpDigit1;
                    }
                    if ((otpDigit1 != null)) {
                        // The value returns through onFieldChange as bit 0x4 and a setText on
                        // otpField1, which TextViewBindingAdapter skips when the text is
                        // unchanged, so typing is not rewritten.
                        otpDigit1.setValue(otpField1TextString);
                    }
                }
            }
        };
        this.otp2Watcher = new androidx.databinding.InverseBindingListener() {
            @Override
            public void onChange() {
                String otpField2TextString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(otpField2);
                VerifyEmailViewModel viewModel = mViewModel;
                if ((viewModel != null)) {
                    androidx.lifecycle.MutableLiveData<String> otpDigit2 = null;
                    if (viewModel != null) {
                        otpDigit2 = viewModel.otpDigit2;
                    }
                    if ((otpDigit2 != null)) {
                        // Same round trip as field 1, coming back as bit 0x8 and a setText on
                        // otpField2.
                        otpDigit2.setValue(otpField2TextString);
                    }
                }
            }
        };
        this.otp3Watcher = new androidx.databinding.InverseBindingListener() {
            @Override
            public void onChange() {
                String otpField3TextString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(otpField3);
                VerifyEmailViewModel viewModel = mViewModel;
                if ((viewModel != null)) {
                    androidx.lifecycle.MutableLiveData<String> otpDigit3 = null;
                    if (viewModel != null) {
                        otpDigit3 = viewModel.otpDigit3;
                    }
                    if ((otpDigit3 != null)) {
                        // Comes back as bit 0x1, local id 0, and a setText on otpField3.
                        otpDigit3.setValue(otpField3TextString);
                    }
                }
            }
        };
        this.otp4Watcher = new androidx.databinding.InverseBindingListener() {
            @Override
            public void onChange() {
                String otpField4TextString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(otpField4);
                VerifyEmailViewModel viewModel = mViewModel;
                if ((viewModel != null)) {
                    androidx.lifecycle.MutableLiveData<String> otpDigit4 = null;
                    if (viewModel != null) {
                        otpDigit4 = viewModel.otpDigit4;
                    }
                    if ((otpDigit4 != null)) {
                        // Comes back as bit 0x2, local id 1, and a setText on otpField4.
                        otpDigit4.setValue(otpField4TextString);
                    }
                }
            }
        };
        // Overwritten with 0x20 below, so the first pass in executeBindings() sees only the first-bind bit
        // unless setViewModel has added 0x10 by then.
        this.mDirtyFlags = -1L;
        this.submitButton.setTag(null);
        this.otpField1.setTag(null);
        this.otpField2.setTag(null);
        this.otpField3.setTag(null);
        this.otpField4.setTag(null);
        if (bindings[7] != null) {
            androidx.lifecycle.viewmodel.c.c((View) bindings[7]);
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.waitingCounterText.setTag(null);
        // Tags the root so the data-binding library can find this binding from that view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        primaryClickCallback = new IndexClickListener(this, 1);
        secondaryClickCallback = new IndexClickListener(this, 2);
        synchronized (this) {
            // 0x20 falls inside every mask in executeBindings() (0x31, 0x32, 0x34, 0x38), so the first pass
            // attaches listeners and fills all four fields, with null text while no view model is
            // set.
            this.mDirtyFlags = 0x20L;
        }
        // Defers all work to executeBindings; hasPendingBindings reports true until that pass
        // runs.
        requestRebind();
    }

    /**
     * Index 1 resends, index 2 validates and verifies, and any other index does nothing. Each
     * branch reads mViewModel once into a local and does nothing when it is null.
     */
    @Override
    public final void onIndexSelected(int index) {
        if (index != 1) {
            if (index == 2) {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                VerifyEmailViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Only a combined OTP of exactly 4 characters goes on; a length of 3 or 5, for
                    // example, posts the prompt to message and starts no coroutine. postValue
                    // hands the text to observers later on the main thread.
                    if (viewModel.getCombinedOtp().length() != 4) {
                        viewModel.message.postValue("Please enter 4 digit OTP");
                    } else {
                        // Launches in viewModelScope with default start, so verifyOtp is scheduled
                        // at once and is cancelled when the view model is cleared; the lambda
                        // adapts the suspend function to launch's (scope, continuation) block.
                        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                                (scope, continuation) -> VerifyOtpSuspendLambdaKt.verifyOtp(viewModel, continuation));
                    }

                }
            }
        } else {
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            VerifyEmailViewModel viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                // Resend runs in the same scope and start mode, with no check on the entered
                // digits.
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                        kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> ResendOtpSuspendLambdaKt.resendOtp(viewModel, continuation));
            }
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the bits in one locked step means changes arriving during the pass
        // set fresh bits and schedule another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelOtpDigit1GetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelOtpDigit3 = null;
        java.lang.String viewModelOtpDigit2GetValue = null;
        java.lang.String viewModelOtpDigit3GetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelOtpDigit1 = null;
        java.lang.String viewModelOtpDigit4GetValue = null;
        VerifyEmailViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelOtpDigit4 = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelOtpDigit2 = null;

        // 0x3f covers every bit, so any pending change enters this block, and each inner mask then
        // selects the digits to re-read.
        if ((dirtyFlags & 0x3fL) != 0) {


                // 0x31 = first bind 0x20 | new view model 0x10 | otpDigit3 changed 0x1. Local id 0
                // here must match case 0 in onFieldChange(), which raises 0x1.
                if ((dirtyFlags & 0x31L) != 0) {
                        if (viewModel != null) {
                                viewModelOtpDigit3 = viewModel.otpDigit3;
                        }
                        // Replaces the observer held under local id 0; a null LiveData, as with no
                        // view model, just drops the old one. LiveData is observed only once a
                        // lifecycle owner is set on the binding.
                        updateLiveDataRegistration(0, viewModelOtpDigit3);


                        if (viewModelOtpDigit3 != null) {
                            viewModelOtpDigit3GetValue = viewModelOtpDigit3.getValue();
                        }
                }
                // 0x32 = first bind 0x20 | new view model 0x10 | otpDigit4 changed 0x2; local id 1
                // pairs with case 1 in onFieldChange.
                if ((dirtyFlags & 0x32L) != 0) {
                        if (viewModel != null) {
                                viewModelOtpDigit4 = viewModel.otpDigit4;
                        }
                        updateLiveDataRegistration(1, viewModelOtpDigit4);


                        if (viewModelOtpDigit4 != null) {
                            viewModelOtpDigit4GetValue = viewModelOtpDigit4.getValue();
                        }
                }
                // 0x34 = 0x20 | 0x10 | otpDigit1 changed 0x4; local id 2 pairs with case 2 in
                // onFieldChange.
                if ((dirtyFlags & 0x34L) != 0) {
                        if (viewModel != null) {
                                viewModelOtpDigit1 = viewModel.otpDigit1;
                        }
                        updateLiveDataRegistration(2, viewModelOtpDigit1);


                        if (viewModelOtpDigit1 != null) {
                            viewModelOtpDigit1GetValue = viewModelOtpDigit1.getValue();
                        }
                }
                // 0x38 = 0x20 | 0x10 | otpDigit2 changed 0x8; local id 3 pairs with case 3 in
                // onFieldChange.
                if ((dirtyFlags & 0x38L) != 0) {
                        if (viewModel != null) {
                                viewModelOtpDigit2 = viewModel.otpDigit2;
                        }
                        updateLiveDataRegistration(3, viewModelOtpDigit2);


                        if (viewModelOtpDigit2 != null) {
                            viewModelOtpDigit2GetValue = viewModelOtpDigit2.getValue();
                        }
                }
        }
        // Only the first-bind or invalidateAll bit reattaches the four watchers and both click
        // listeners; digit or view-model bits leave them in place.
        if ((dirtyFlags & 0x20L) != 0) {
            this.submitButton.setOnClickListener(this.secondaryClickCallback);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.otpField1, null, null, null, otp1Watcher);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.otpField2, null, null, null, otp2Watcher);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.otpField3, null, null, null, otp3Watcher);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.otpField4, null, null, null, otp4Watcher);
            this.waitingCounterText.setOnClickListener(this.primaryClickCallback);
        }
        // Example: otpDigit1 changes, onFieldChange(2, …, 0) sets 0x4; 0x4 & 0x34 is nonzero while
        // 0x31, 0x32, 0x38 and 0x20 each give 0, so only otpField1 is re-read and re-set.
        if ((dirtyFlags & 0x34L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.otpField1, viewModelOtpDigit1GetValue);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.otpField2, viewModelOtpDigit2GetValue);
        }
        // After setViewModel the flags hold 0x10, which matches every mask from 0x31 to 0x38, so
        // all four fields refresh while the listeners stay attached.
        if ((dirtyFlags & 0x31L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.otpField3, viewModelOtpDigit3GetValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.otpField4, viewModelOtpDigit4GetValue);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit awaits executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs; 0x20 alone reaches every mask, so pending digit bits
            // need not be kept.
            this.mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 12 is the id used for viewModel here, matching notifyPropertyChanged(12) in
        // setViewModel; other ids return false so the caller knows the value was not taken.
        if (12 == variableId) {
            setViewModel((VerifyEmailViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids must match the updateLiveDataRegistration calls: 0 digit3, 1 digit4, 2 digit1,
        // 3 digit2. A true result marks the binding dirty, and the library then schedules a
        // rebind.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelOtpDigit3((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1:
                return onChangeViewModelOtpDigit4((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2:
                return onChangeViewModelOtpDigit1((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3:
                return onChangeViewModelOtpDigit2((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelOtpDigit3(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelOtpDigit3, int fieldId) {
        // LiveData changes arrive with fieldId 0; any other id sets no bit and returns false. The
        // three handlers below follow the same rule.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOtpDigit4(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelOtpDigit4, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOtpDigit1(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelOtpDigit1, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOtpDigit2(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelOtpDigit2, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(VerifyEmailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // notify that the viewModel property changed
        notifyPropertyChanged(12);
        // The scheduled pass sees 0x10, re-registers all four digit observers against the new
        // model and refreshes every field.
        requestRebind();
    }


    }
