/*
 * Connects the email sign-up layout to a SignUpEmailViewModel in both directions: four LiveData
 * strings are pushed into four text inputs, and text typed into each input is written back into
 * the same LiveData. A long bit set records what must be refreshed. Change callbacks and
 * setViewModel set bits, and executeBindings takes and clears them under the object lock, re-reads
 * only the affected LiveData and updates only the affected views. The submit button's click goes
 * through a shared index callback into onIndexSelected, which asks the view model to generate an
 * OTP.
 */
package com.mibeza.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.mibeza.R;
import com.mibeza.generated.callback.IndexClickListener;
import com.mibeza.modules.login_register.email.register.SignUpEmailViewModel;

/**
 * Acts as its own IndexCallback, so the submit button's clicks come back into this object.
 */
public final class SignUpEmailBindingImpl extends SignUpEmailBinding implements IndexClickListener.IndexCallback {

    // binding index of each view that has an id but no binding expression
    public static final android.util.SparseIntArray VIEW_INDEXES = new android.util.SparseIntArray();
    static {
        // These views start at slot 8, after slots 0 to 7, which the constructor reads by fixed
        // index. The highest slot is 25, which is why mapBindings is asked for 26 slots.
        VIEW_INDEXES.put(R.id.img_app_logo, 8);
        VIEW_INDEXES.put(R.id.txt_heading_email_signup, 9);
        VIEW_INDEXES.put(R.id.view_login_username, 10);
        VIEW_INDEXES.put(R.id.img_username, 11);
        VIEW_INDEXES.put(R.id.til_signup_username, 12);
        VIEW_INDEXES.put(R.id.view_login_email, 13);
        VIEW_INDEXES.put(R.id.img_email, 14);
        VIEW_INDEXES.put(R.id.til_signup_email, 15);
        VIEW_INDEXES.put(R.id.txt_heading, 16);
        VIEW_INDEXES.put(R.id.view_password, 17);
        VIEW_INDEXES.put(R.id.img_password, 18);
        VIEW_INDEXES.put(R.id.til_signup_password, 19);
        VIEW_INDEXES.put(R.id.view_conf_password, 20);
        VIEW_INDEXES.put(R.id.img_conf_password, 21);
        VIEW_INDEXES.put(R.id.til_signup_confirm_password, 22);
        VIEW_INDEXES.put(R.id.view_country_name, 23);
        VIEW_INDEXES.put(R.id.img_country_name, 24);
        VIEW_INDEXES.put(R.id.spCountry, 25);
    }
    /**
     * Created once in the constructor with index 1 and attached to the submit button on the first
     * bind; its clicks arrive in onIndexSelected.
     */
    public final com.mibeza.generated.callback.IndexClickListener clickCallback;
    /**
     * Installed as the text watcher of nameInput. Each text change copies the input's current text
     * into the LiveData returned by getConfirmPassword(), the same LiveData that executeBindings
     * shows in nameInput under bit 0x8.
     */
    public androidx.databinding.InverseBindingListener nameInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public final void onChange() {
            // Inverse of viewModel.nameInput.getValue()
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(nameInput);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            SignUpEmailViewModel viewModel = SignUpEmailBindingImpl.this.viewModel;
            // viewModel.nameInput
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelNameInput1 = null;
            // viewModel.nameInput != null
            boolean viewModelNameInputJavaLangObjectNull1 = false;


            // With no view model or a null LiveData, the typed text is dropped and nothing else
            // happens.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelNameInput1 = viewModel.getConfirmPassword();

                viewModelNameInputJavaLangObjectNull1 = (viewModelNameInput1) != (null);
                if (viewModelNameInputJavaLangObjectNull1) {




                    // The LiveData change comes back through onFieldChange slot 3. That sets bit
                    // 0x8 and rebinds nameInput with the text it already holds.
                    viewModelNameInput1.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    /**
     * Watcher for emailInput. It copies the text into getEmailOrPhone(), the LiveData shown in
     * emailInput under bit 0x2, with the same null checks as the other watchers.
     */
    public androidx.databinding.InverseBindingListener emailInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public final void onChange() {
            // Inverse of viewModel.emailInput.getValue()
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(emailInput);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.emailInput != null
            boolean viewModelEmailInputJavaLangObjectNull1 = false;
            // viewModel
            SignUpEmailViewModel viewModel = SignUpEmailBindingImpl.this.viewModel;
            // viewModel.emailInput
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelEmailInput1 = null;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelEmailInput1 = viewModel.getEmailOrPhone();

                viewModelEmailInputJavaLangObjectNull1 = (viewModelEmailInput1) != (null);
                if (viewModelEmailInputJavaLangObjectNull1) {




                    viewModelEmailInput1.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    /**
     * Watcher for passwordInput. It copies the text into getPassword(), which is shown back in
     * passwordInput under bit 0x4.
     */
    public androidx.databinding.InverseBindingListener passWordInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public final void onChange() {
            // Inverse of viewModel.passwordInput.getValue()
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(passwordInput);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.passwordInput != null
            boolean viewModelPasswordInputJavaLangObjectNull1 = false;
            // viewModel
            SignUpEmailViewModel viewModel = SignUpEmailBindingImpl.this.viewModel;
            // viewModel.passwordInput
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPasswordInput1 = null;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPasswordInput1 = viewModel.getPassword();

                viewModelPasswordInputJavaLangObjectNull1 = (viewModelPasswordInput1) != (null);
                if (viewModelPasswordInputJavaLangObjectNull1) {




                    viewModelPasswordInput1.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    /**
     * Watcher for confirmPasswordInput. It copies the text into the LiveData from getUsername(),
     * which executeBindings shows in confirmPasswordInput under bit 0x1, so this view and that
     * LiveData form one round trip.
     */
    public androidx.databinding.InverseBindingListener confirmPassWordInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public final void onChange() {
            // Inverse of viewModel.confirmPasswordInput.getValue()
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(confirmPasswordInput);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.confirmPasswordInput != null
            boolean viewModelConfirmPasswordInputJavaLangObjectNull1 = false;
            // viewModel
            SignUpEmailViewModel viewModel = SignUpEmailBindingImpl.this.viewModel;
            // viewModel.confirmPasswordInput
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelConfirmPasswordInput1 = null;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelConfirmPasswordInput1 = viewModel.getUsername();

                viewModelConfirmPasswordInputJavaLangObjectNull1 = (viewModelConfirmPasswordInput1) != (null);
                if (viewModelConfirmPasswordInputJavaLangObjectNull1) {




                    viewModelConfirmPasswordInput1.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    /**
     * Pending-refresh bits, guarded by synchronized(this). Bits 0x1 to 0x8 each stand for one
     * LiveData, 0x10 for a new view model and 0x20 for the one-time listener setup. The
     * constructor overwrites the starting -1 with 0x20 before any bind.
     */
    public long mDirtyFlags = -1L;

    public SignUpEmailBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree and fills a 26-slot array. Views tagged for binding
        // expressions land at fixed slots 0 to 7, and the views listed in VIEW_INDEXES land at 8
        // to 25.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 26, null, VIEW_INDEXES));
    }
    private SignUpEmailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes the typed views to the base class, which holds the fields used here. The casts
        // throw ClassCastException if the layout has a different view type at a slot.
        super(bindingComponent, root
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[25]
            );
        // Clears the tags that mapBindings read to locate these views.
        this.submitButton.setTag(null);
        this.nameInput.setTag(null);
        this.emailInput.setTag(null);
        this.passwordInput.setTag(null);
        this.confirmPasswordInput.setTag(null);
        ((NestedScrollView) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        if (bindings[7] != null) {
            androidx.lifecycle.viewmodel.c.c((View) bindings[7]);
        }
        // Stores this binding on the root view under the data-binding tag key, so the library can
        // find it from the view later.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Must exist before the first executeBindings, which hands it to the submit button.
        clickCallback = new com.mibeza.generated.callback.IndexClickListener(this, 1);
        synchronized(this) {
            // Bit 0x20 alone is enough for a full first bind, because every mask tested in
            // executeBindings includes it.
            mDirtyFlags = 32L;
        }
        // Schedules executeBindings instead of running it now; until then hasPendingBindings
        // reports true.
        requestRebind();
    }

    @Override
    public void executeBindings() {
        // The local snapshot keeps the rest of the method stable while new change callbacks set
        // fresh bits in mDirtyFlags for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel.emailInput
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelEmailInput = null;
        // viewModel.passwordInput
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPasswordInput = null;
        // viewModel.emailInput.getValue()
        java.lang.String viewModelEmailInputGetValue = null;
        // viewModel
        SignUpEmailViewModel viewModel = this.viewModel;
        // viewModel.confirmPasswordInput
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelConfirmPasswordInput = null;
        // viewModel.confirmPasswordInput.getValue()
        java.lang.String viewModelConfirmPasswordInputGetValue = null;
        // viewModel.passwordInput.getValue()
        java.lang.String viewModelPasswordInputGetValue = null;
        // viewModel.nameInput.getValue()
        java.lang.String viewModelNameInputGetValue = null;
        // viewModel.nameInput
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelNameInput = null;



        // 0x3f covers all six bits; if none is set, the four LiveData are neither read nor
        // re-registered.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Mask 0x31 means bit 0x1 (this LiveData changed), 0x10 (new view model) or 0x20
            // (first bind). For example, after setViewModel the snapshot is 0x10, and 0x10 & 0x31
            // is nonzero, so getUsername() of the new view model is read.
            // updateLiveDataRegistration observes it as slot 0 in place of any earlier LiveData
            // there. With a null view model the value stays null.
            if ((dirtyFlags & 0x31L) != 0) {
                    // read viewModel.confirmPasswordInput
                    viewModelConfirmPasswordInput = (viewModel != null) ? viewModel.getUsername() : null;
                    // read viewModel.confirmPasswordInput.getValue()
                    updateLiveDataRegistration(0, viewModelConfirmPasswordInput);
                    if (viewModelConfirmPasswordInput != null) {
                        viewModelConfirmPasswordInputGetValue = viewModelConfirmPasswordInput.getValue();
                    }
            }
            // Same pattern for getEmailOrPhone(), registered as slot 1 and tested with 0x32.
            if ((dirtyFlags & 0x32L) != 0) {
                    // read viewModel.emailInput
                    viewModelEmailInput = (viewModel != null) ? viewModel.getEmailOrPhone() : null;
                    // read viewModel.emailInput.getValue()
                    updateLiveDataRegistration(1, viewModelEmailInput);
                    if (viewModelEmailInput != null) {
                        viewModelEmailInputGetValue = viewModelEmailInput.getValue();
                    }
            }
            // getPassword(), slot 2, mask 0x34.
            if ((dirtyFlags & 0x34L) != 0) {
                    // read viewModel.passwordInput
                    viewModelPasswordInput = (viewModel != null) ? viewModel.getPassword() : null;
                    // read viewModel.passwordInput.getValue()
                    updateLiveDataRegistration(2, viewModelPasswordInput);
                    if (viewModelPasswordInput != null) {
                        viewModelPasswordInputGetValue = viewModelPasswordInput.getValue();
                    }
            }
            // getConfirmPassword(), slot 3, mask 0x38; its value goes into nameInput below.
            if ((dirtyFlags & 0x38L) != 0) {
                    // read viewModel.nameInput
                    viewModelNameInput = (viewModel != null) ? viewModel.getConfirmPassword() : null;
                    // read viewModel.nameInput.getValue()
                    updateLiveDataRegistration(3, viewModelNameInput);
                    if (viewModelNameInput != null) {
                        viewModelNameInputGetValue = viewModelNameInput.getValue();
                    }
            }
        }
        // Runs only on the first bind or after invalidateAll, since no change callback or
        // setViewModel sets 0x20.
        if ((dirtyFlags & 0x20L) != 0) {

            this.submitButton.setOnClickListener(clickCallback);
            // Each watcher is installed with null before, on and after callbacks, so the only
            // reaction to typing is the matching inverse listener pushing text into the view
            // model.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nameInput, null, null, null, nameInputandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.emailInput, null, null, null, emailInputandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordInput, null, null, null, passWordInputandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.confirmPasswordInput, null, null, null, confirmPassWordInputandroidTextAttrChanged);
        }
        // Each setText is tested with the same mask as the read that fills its value, so the value
        // is always freshly read when written. With a null view model or LiveData, null is
        // written.
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameInput, viewModelNameInputGetValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailInput, viewModelEmailInputGetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passwordInput, viewModelPasswordInputGetValue);
        }
        // confirmPasswordInput receives the value of getUsername(), read under mask 0x31.
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.confirmPasswordInput, viewModelConfirmPasswordInputGetValue);
        }
    }
    /**
     * Called through clickCallback when the submit button is tapped. The index is not consulted,
     * and 1 is the only index created here. Nothing happens while no view model is set.
     */
    @Override
    public final void onIndexSelected(int index) {

        // viewModel
        SignUpEmailViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.generateotp();
        }
    }
    /**
     * True while any bit is set, including the initial 0x20 before the first executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces all bits with 0x20. That still forces every LiveData to be re-read and
            // every view rewritten, because each mask in executeBindings contains 0x20.
            mDirtyFlags = 32L;
        }
        requestRebind();
    }

    /**
     * Only variable id 8 is accepted, and the value is cast to SignUpEmailViewModel, so an object
     * of another type throws ClassCastException. Any other id returns false and leaves the binding
     * unchanged.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (8 == variableId) {
            setViewModel((SignUpEmailViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 getUsername, 1
        // getEmailOrPhone, 2 getPassword, 3 getConfirmPassword. Returning true tells the library
        // to schedule a rebind.
        switch (localFieldId) {
        case 0 :
            return onChangeViewModelConfirmPasswordInput((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        case 1 :
            return onChangeViewModelEmailInput((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        case 2 :
            return onChangeViewModelPasswordInput((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        case 3 :
            return onChangeViewModelNameInput((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        // Unknown slots report no change, so nothing is rebound.
        return false;
    }
    // field id 0 means the whole observed value changed
    private boolean onChangeViewModelConfirmPasswordInput(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelConfirmPasswordInput, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Only bit 0x1 is set, so the next pass re-reads getUsername() and rewrites
                    // confirmPasswordInput alone.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // Any other field id is ignored.
        return false;
    }
    private boolean onChangeViewModelEmailInput(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelEmailInput, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 re-reads getEmailOrPhone() and rewrites emailInput only.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPasswordInput(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPasswordInput, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x4 re-reads getPassword() and rewrites passwordInput only.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNameInput(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelNameInput, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x8 re-reads getConfirmPassword() and rewrites nameInput only.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    @Override
    public void setViewModel(SignUpEmailViewModel ViewModel) {
        // The viewModel field is also read by the inverse listeners and onIndexSelected, so typing
        // and clicks use the new instance at once, before the rebind runs.
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 falls in all four read masks, so every LiveData of the new view model is
            // registered and shown.
            mDirtyFlags |= 0x10L;
        }
        // 8 is the same variable id that setVariable accepts.
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.confirmPasswordInput
        flag 1 (0x2L): viewModel.emailInput
        flag 2 (0x4L): viewModel.passwordInput
        flag 3 (0x8L): viewModel.nameInput
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
