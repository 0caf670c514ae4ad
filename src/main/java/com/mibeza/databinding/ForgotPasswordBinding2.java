/*
 * Binds a forgot-password screen to a ForgotPasswordViewModel: codeField shows the view model's
 * emailOrMobile LiveData and writes edits back to it, and a submit click calls
 * submitForgotPassword. Updates are coalesced through mDirtyFlags: setViewModel, LiveData
 * callbacks and invalidateAll only set bits and call requestRebind, and executeBindings later
 * takes and clears the bits under the object lock and applies just the parts they cover. The view
 * model must be set, through setViewModel or setVariable with id 2, before edits or clicks reach
 * it; until then the field gets null text and clicks do nothing.
 */
package com.mibeza.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.mibeza.R;
import com.mibeza.generated.callback.IndexClickListener;
import com.mibeza.modules.login_register.email.forgot_password.ForgotPasswordViewModel;

public final class ForgotPasswordBinding2 extends ForgotPasswordBinding implements IndexClickListener.IndexCallback {
    /**
     * Gives views that carry no binding expression their slot in the array from mapBindings; the
     * constructor reads only slots 0 to 3 by position.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Attached to codeField on the first-bind pass, it carries each edit from the field back into
     * emailOrMobile.
     */
    public androidx.databinding.InverseBindingListener emailTextWatcher;
    public final IndexClickListener clickCallback;
    /**
     * Bit 0x1 means emailOrMobile changed, 0x2 a new view model, 0x4 a full rebind; after
     * construction this class changes it only inside synchronized(this).
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_app_logo, 4);
        sViewsWithIds.put(R.id.txt_heading_forgot_password, 5);
        sViewsWithIds.put(R.id.txt_sub_heading_forgot_password, 6);
        sViewsWithIds.put(R.id.view_email, 7);
        sViewsWithIds.put(R.id.txt_heading, 8);
    }

    public ForgotPasswordBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the tree under root and returns nine slots, with the views listed in
        // sViewsWithIds placed at their mapped index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private ForgotPasswordBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (AppCompatButton) bindings[2]
                , (EditText) bindings[1]);
        this.emailTextWatcher = new androidx.databinding.InverseBindingListener() {
            @Override
            public void onChange() {
                // Called from codeField's text watcher on the UI thread, where
                // MutableLiveData.setValue must run; an edit made with no view model, or with a
                // null emailOrMobile, is dropped.
                String codeFieldTextString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(codeField);
                ForgotPasswordViewModel viewModel = mViewModel;
                if ((viewModel != null)) {
                    androidx.lifecycle.MutableLiveData<String> emailOrMobile = null;
                    if (viewModel != null) {
                        emailOrMobile = viewModel.getEmailOrMobile();
                    }
                    if ((emailOrMobile != null)) {
                        // The update returns through onFieldChange as bit 0x1 and then a setText
                        // on codeField; TextViewBindingAdapter.setText returns early when the text
                        // is unchanged, so the round trip does not rewrite the field.
                        emailOrMobile.setValue(codeFieldTextString);
                    }
                }
            }
        };
        this.mDirtyFlags = -1;
        this.submitButton.setTag(null);
        if (bindings[3] != null) {
            androidx.lifecycle.viewmodel.c.c((View) bindings[3]);
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.codeField.setTag(null);
        // Lets the data-binding library find this binding later from its root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        clickCallback = new IndexClickListener(this, 1);
        synchronized (this) {
            // 0x4 falls inside both masks in executeBindings(), so the first pass attaches the listener and
            // watcher and fills codeField.
            this.mDirtyFlags = 0x4L;
        }
        // Defers the first bind to executeBindings; hasPendingBindings reports true until that
        // pass runs.
        requestRebind();
    }

    /**
     * The index argument is not consulted: every call goes to submitForgotPassword, and with no
     * view model set the click is ignored.
     */
    @Override
    public final void onIndexSelected(int index) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        ForgotPasswordViewModel viewModel = mViewModel;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.submitForgotPassword();
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the bits in one locked step means a change arriving during the pass
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelEmailOrMobileGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelEmailOrMobile = null;
        ForgotPasswordViewModel viewModel = mViewModel;

        // 0x7 = first bind 0x4 | new view model 0x2 | emailOrMobile changed 0x1; local id 0 must
        // match case 0 in onFieldChange(), which raises 0x1.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    viewModelEmailOrMobile = viewModel.getEmailOrMobile();
                }
                // Replaces the observer held under local id 0; passing null, as happens with no
                // view model, just drops the old one. LiveData is observed only once a lifecycle
                // owner is set on the binding.
                updateLiveDataRegistration(0, viewModelEmailOrMobile);


                if (viewModelEmailOrMobile != null) {
                    viewModelEmailOrMobileGetValue = viewModelEmailOrMobile.getValue();
                }
        }
        // Only the first-bind or invalidateAll bit reattaches the click listener and watcher; a
        // pass with only 0x1 or 0x2 leaves them in place.
        if ((dirtyFlags & 0x4L) != 0) {
            this.submitButton.setOnClickListener(this.clickCallback);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.codeField, null, null, null, emailTextWatcher);
        }
        // Example: after setViewModel the flags are 0x2; 0x2 & 0x7 is nonzero, so the value is
        // re-read and shown, while 0x2 & 0x4 is 0, so the listeners stay as they were.
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.codeField, viewModelEmailOrMobileGetValue);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is waiting for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, since 0x4 alone reaches every mask and pending bits add
            // nothing to a full rebind.
            this.mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 2 is the variable id used for viewModel here, matching notifyPropertyChanged(2); any
        // other id returns false so the caller knows it was not taken.
        if (2 == variableId) {
            setViewModel((ForgotPasswordViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches on the local id given to updateLiveDataRegistration; a true result marks the
        // binding dirty, and the library then schedules a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelEmailOrMobile((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEmailOrMobile(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelEmailOrMobile, int fieldId) {
        // LiveData changes arrive with fieldId 0; any other id sets no bit and reports no change.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(ForgotPasswordViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // notify that the viewModel property changed
        notifyPropertyChanged(2);
        // The scheduled pass sees bit 0x2, re-registers the observer against the new model's
        // emailOrMobile and refreshes codeField.
        requestRebind();
    }


    }
