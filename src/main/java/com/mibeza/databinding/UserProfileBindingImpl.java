/*
 * Binds the user profile screen to a UserProfileViewModel in both directions: four LiveData
 * strings fill five text views, and edits in those views are written back. The email LiveData is
 * shown in both emailInput and birthdayLabel, and watchers on both views write back into it. The
 * dirtyFlags bit set decides what executeBindings refreshes. LiveData callbacks set one bit each,
 * setViewModel sets the view-model bit, and the constructor or invalidateAll sets the setup bit
 * that also installs the text watchers.
 */
package com.mibeza.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.mibeza.R;
import com.mibeza.modules.dashboard.fragments.user_profile.UserProfileViewModel;

/**
 * Has no click handling of its own; it only moves text between views and the view model.
 */
public final class UserProfileBindingImpl extends UserProfileBinding  {

    // binding index of each view that has an id but no binding expression
    public static final android.util.SparseIntArray VIEW_INDEXES = new android.util.SparseIntArray();
    static {
        // Slots 7 to 22 hold views without binding expressions; 22 is the highest, so mapBindings
        // is asked for 23 slots.
        VIEW_INDEXES.put(R.id.toolbar, 7);
        VIEW_INDEXES.put(R.id.iv_back, 8);
        VIEW_INDEXES.put(R.id.toolbar_title, 9);
        VIEW_INDEXES.put(R.id.view, 10);
        VIEW_INDEXES.put(R.id.rl_profile_pic, 11);
        VIEW_INDEXES.put(R.id.iv_profile_image, 12);
        VIEW_INDEXES.put(R.id.iv_edit, 13);
        VIEW_INDEXES.put(R.id.tv_your_information_heading, 14);
        VIEW_INDEXES.put(R.id.ll_user_detail, 15);
        VIEW_INDEXES.put(R.id.mobileheading, 16);
        VIEW_INDEXES.put(R.id.emailheading, 17);
        VIEW_INDEXES.put(R.id.spCountry, 18);
        VIEW_INDEXES.put(R.id.bt_save, 19);
        VIEW_INDEXES.put(R.id.iv_logout, 20);
        VIEW_INDEXES.put(R.id.tv_logout, 21);
        VIEW_INDEXES.put(R.id.progress_circular, 22);
    }
    /**
     * Watcher for firstNameInput. It copies the text into getFirstNameData(), which
     * executeBindings shows in the same view under bit 0x8. With no view model or a null LiveData,
     * the text is dropped.
     */
    public androidx.databinding.InverseBindingListener firstNameInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public final void onChange() {
            // Inverse of viewModel.firstNameInput.getValue()
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(firstNameInput);
            // viewModel
            UserProfileViewModel viewModel = UserProfileBindingImpl.this.viewModel;
            // viewModel.firstNameInput
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelFirstNameInput1 = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.firstNameInput != null
            boolean viewModelFirstNameInputJavaLangObjectNull1 = false;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelFirstNameInput1 = viewModel.getFirstNameData();

                viewModelFirstNameInputJavaLangObjectNull1 = (viewModelFirstNameInput1) != (null);
                if (viewModelFirstNameInputJavaLangObjectNull1) {




                    // This value change comes back as a slot 3 change, setting bit 0x8 and
                    // rewriting firstNameInput with the text it already has.
                    viewModelFirstNameInput1.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    /**
     * Watcher for lastNameInput. It copies the text into getLastNameData(), which is shown back
     * under bit 0x4.
     */
    public androidx.databinding.InverseBindingListener lastNameInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public final void onChange() {
            // Inverse of viewModel.lastNameInput.getValue()
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(lastNameInput);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            UserProfileViewModel viewModel = UserProfileBindingImpl.this.viewModel;
            // viewModel.lastNameInput
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLastNameInput1 = null;
            // viewModel.lastNameInput != null
            boolean viewModelLastNameInputJavaLangObjectNull1 = false;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelLastNameInput1 = viewModel.getLastNameData();

                viewModelLastNameInputJavaLangObjectNull1 = (viewModelLastNameInput1) != (null);
                if (viewModelLastNameInputJavaLangObjectNull1) {




                    viewModelLastNameInput1.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    /**
     * Installed as the watcher of emailInput; it reads emailInput's text and writes it into
     * getEmailData().
     */
    public androidx.databinding.InverseBindingListener phonenumberandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public final void onChange() {
            // Inverse of viewModel.email.getValue()
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(emailInput);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            UserProfileViewModel viewModel = UserProfileBindingImpl.this.viewModel;
            // viewModel.email != null
            boolean viewModelEmailJavaLangObjectNull1 = false;
            // viewModel.email
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelEmail1 = null;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelEmail1 = viewModel.getEmailData();

                viewModelEmailJavaLangObjectNull1 = (viewModelEmail1) != (null);
                if (viewModelEmailJavaLangObjectNull1) {




                    // The email LiveData then reports slot 1 and sets bit 0x2, which rewrites both
                    // emailInput and birthdayLabel with this text.
                    viewModelEmail1.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    /**
     * Installed as the watcher of phoneInput. It reads phoneInput and writes into getPhoneData(),
     * which is shown back in phoneInput under bit 0x1.
     */
    public androidx.databinding.InverseBindingListener emailInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public final void onChange() {
            // Inverse of viewModel.phone.getValue()
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(phoneInput);
            // viewModel
            UserProfileViewModel viewModel = UserProfileBindingImpl.this.viewModel;
            // viewModel.phone
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelEmailInput1 = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.phone != null
            boolean viewModelEmailInputJavaLangObjectNull1 = false;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelEmailInput1 = viewModel.getPhoneData();

                viewModelEmailInputJavaLangObjectNull1 = (viewModelEmailInput1) != (null);
                if (viewModelEmailInputJavaLangObjectNull1) {




                    viewModelEmailInput1.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    /**
     * Installed as the watcher of birthdayLabel. It writes that view's text into the same
     * getEmailData() LiveData that the emailInput watcher writes, so whichever of the two views
     * was edited last sets the value.
     */
    public androidx.databinding.InverseBindingListener countryandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public final void onChange() {
            // Inverse of viewModel.email.getValue()
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(birthdayLabel);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.email != null
            boolean viewModelCountryJavaLangObjectNull1 = false;
            // viewModel
            UserProfileViewModel viewModel = UserProfileBindingImpl.this.viewModel;
            // viewModel.email
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCountry1 = null;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelCountry1 = viewModel.getEmailData();

                viewModelCountryJavaLangObjectNull1 = (viewModelCountry1) != (null);
                if (viewModelCountryJavaLangObjectNull1) {




                    // Setting the value sets bit 0x2 through slot 1, and the next pass writes this
                    // text into emailInput as well as birthdayLabel.
                    viewModelCountry1.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    /**
     * Pending-refresh bits, guarded by synchronized(this): 0x1 getPhoneData, 0x2 getEmailData, 0x4
     * getLastNameData, 0x8 getFirstNameData, 0x10 a new view model, 0x20 listener setup. The
     * constructor replaces the starting -1 with 0x20.
     */
    public long dirtyFlags = -1L;

    public UserProfileBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 23-slot array from the inflated tree: tagged views at 0 to 6, and
        // the VIEW_INDEXES views at 7 to 22.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 23, null, VIEW_INDEXES));
    }
    private UserProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts expect these view types at these slots; a mismatch throws ClassCastException
        // while the binding is built.
        super(bindingComponent, root
            , (androidx.appcompat.widget.AppCompatButton) bindings[19]
            , (android.widget.TextView) bindings[17]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[12]
            , (android.widget.TextView) bindings[16]
            , (android.widget.ProgressBar) bindings[22]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[18]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the binding tags on the views with expressions now that mapBindings has located
        // them.
        this.firstNameInput.setTag(null);
        this.lastNameInput.setTag(null);
        this.emailInput.setTag(null);
        this.phoneInput.setTag(null);
        if (bindings[6] != null) {
            androidx.lifecycle.viewmodel.c.c((View) bindings[6]);
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.birthdayLabel.setTag(null);
        // Lets the library find this binding from the root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized(this) {
            // 0x20 alone triggers a full first bind, because every mask tested in executeBindings
            // includes it.
            dirtyFlags = 32L;
        }
        // The bind runs later; hasPendingBindings is true until then.
        requestRebind();
    }

    @Override
    public void executeBindings() {
        // This local shadows the field, so from here on bare dirtyFlags is the snapshot and
        // this.dirtyFlags is the live set. Clearing the field under the lock keeps bits set during
        // this pass for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // viewModel.firstNameInput
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelFirstNameInput = null;
        // viewModel.email.getValue()
        java.lang.String viewModelEmailInputGetValue = null;
        // viewModel
        UserProfileViewModel viewModel = this.viewModel;
        // viewModel.firstNameInput.getValue()
        java.lang.String viewModelFirstNameInputGetValue = null;
        // viewModel.email
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelEmail = null;
        // viewModel.lastNameInput.getValue()
        java.lang.String viewModelLastNameInputGetValue = null;
        // viewModel.phone
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPhone = null;
        // viewModel.phone.getValue()
        java.lang.String viewModelPhoneGetValue = null;
        // viewModel.lastNameInput
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLastNameInput = null;



        // 0x3f is the union of all six bits; nothing is read when it is zero.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Mask 0x31 means a phone change, a new view model or setup. For example, a phone
            // change alone gives a snapshot of 0x1, so only this block and the phoneInput write
            // run. updateLiveDataRegistration observes getPhoneData() as slot 0 in place of any
            // LiveData observed there before. A null view model leaves the value null.
            if ((dirtyFlags & 0x31L) != 0) {
                    // read viewModel.phone
                    viewModelPhone = (viewModel != null) ? viewModel.getPhoneData() : null;
                    // read viewModel.phone.getValue()
                    updateLiveDataRegistration(0, viewModelPhone);
                    if (viewModelPhone != null) {
                        viewModelPhoneGetValue = viewModelPhone.getValue();
                    }
            }
            // getEmailData(), slot 1, mask 0x32; the one value feeds two views below.
            if ((dirtyFlags & 0x32L) != 0) {
                    // read viewModel.email
                    viewModelEmail = (viewModel != null) ? viewModel.getEmailData() : null;
                    // read viewModel.email.getValue()
                    updateLiveDataRegistration(1, viewModelEmail);
                    if (viewModelEmail != null) {
                        viewModelEmailInputGetValue = viewModelEmail.getValue();
                    }
            }
            // getLastNameData(), slot 2, mask 0x34.
            if ((dirtyFlags & 0x34L) != 0) {
                    // read viewModel.lastNameInput
                    viewModelLastNameInput = (viewModel != null) ? viewModel.getLastNameData() : null;
                    // read viewModel.lastNameInput.getValue()
                    updateLiveDataRegistration(2, viewModelLastNameInput);
                    if (viewModelLastNameInput != null) {
                        viewModelLastNameInputGetValue = viewModelLastNameInput.getValue();
                    }
            }
            // getFirstNameData(), slot 3, mask 0x38.
            if ((dirtyFlags & 0x38L) != 0) {
                    // read viewModel.firstNameInput
                    viewModelFirstNameInput = (viewModel != null) ? viewModel.getFirstNameData() : null;
                    // read viewModel.firstNameInput.getValue()
                    updateLiveDataRegistration(3, viewModelFirstNameInput);
                    if (viewModelFirstNameInput != null) {
                        viewModelFirstNameInputGetValue = viewModelFirstNameInput.getValue();
                    }
            }
        }
        // Each write uses the same mask as its read, so a null view model or LiveData writes null
        // into the view.
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstNameInput, viewModelFirstNameInputGetValue);
        }
        // Runs only on the first bind or after invalidateAll. The watchers get no before, on or
        // after callbacks of their own, so typing only drives the inverse listeners.
        if ((dirtyFlags & 0x20L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.firstNameInput, null, null, null, firstNameInputandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.lastNameInput, null, null, null, lastNameInputandroidTextAttrChanged);
            // emailInput gets the listener that writes the email LiveData, and phoneInput gets the
            // one that writes the phone LiveData.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.emailInput, null, null, null, phonenumberandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneInput, null, null, null, emailInputandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.birthdayLabel, null, null, null, countryandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lastNameInput, viewModelLastNameInputGetValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailInput, viewModelEmailInputGetValue);
            // birthdayLabel shows the email value too, so a change to getEmailData() rewrites both
            // views in one pass.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.birthdayLabel, viewModelEmailInputGetValue);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // phoneInput gets the value read from getPhoneData().
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneInput, viewModelPhoneGetValue);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        // True while any bit is set, including the setup bit before the first executeBindings.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces the bits rather than adding to them; 0x20 is enough because every read and
            // write mask includes it.
            dirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 10 is accepted, and a value of another type throws ClassCastException;
        // any other id returns false.
        if (10 == variableId) {
            setViewModel((UserProfileViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots follow the updateLiveDataRegistration calls: 0 phone, 1 email, 2 last name, 3
        // first name. A true result makes the library schedule a rebind.
        switch (localFieldId) {
        case 0 :
            return onChangeViewModelPhone((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        case 1 :
            return onChangeViewModelEmail((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        case 2 :
            return onChangeViewModelLastNameInput((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        case 3 :
            return onChangeViewModelFirstNameInput((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        // Unknown slots report no change.
        return false;
    }
    // field id 0 means the whole observed value changed
    private boolean onChangeViewModelPhone(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPhone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 re-reads and rewrites phoneInput only.
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmail(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelEmail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 rewrites both emailInput and birthdayLabel.
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLastNameInput(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelLastNameInput, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x4 rewrites lastNameInput only.
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFirstNameInput(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelFirstNameInput, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x8 rewrites firstNameInput only.
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    @Override
    public void setViewModel(UserProfileViewModel ViewModel) {
        // The inverse listeners read this field as soon as it is set, before the rebind runs.
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x10 is in all four read masks, so every LiveData of the new view model takes over
            // its slot and is displayed.
            dirtyFlags |= 0x10L;
        }
        // 10 matches the id that setVariable accepts.
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.phone
        flag 1 (0x2L): viewModel.email
        flag 2 (0x4L): viewModel.lastNameInput
        flag 3 (0x8L): viewModel.firstNameInput
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
