/*
 * Keeps an email-login screen and its LoginEmailViewModel in step in both directions. The
 * constructor maps the layout's views into slots, builds a text watcher and a click callback, and
 * marks everything dirty so the first rebind pass installs them. Typing writes into the view
 * model's emailOrMobile LiveData; a change to that LiveData sets a dirty bit through
 * onFieldChange, and executeBindings then copies the value back into the email field. The login
 * button's listener is clickCallback, which holds this class as its IndexCallback, and
 * onIndexSelected asks the view model to send an OTP.
 */
package com.mibeza.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.mibeza.R;
import com.mibeza.generated.callback.IndexClickListener;
import com.mibeza.modules.login_register.email.login.LoginEmailViewModel;

public final class LoginEmailBinding2 extends LoginEmailBinding implements IndexClickListener.IndexCallback {

    /**
     * Maps layout ids to slot indexes for views that carry no binding expression; mapBindings puts
     * each view it finds at its index.
     */
    public static final SparseIntArray VIEW_ID_MAP;
    public final IndexClickListener clickCallback;
    public androidx.databinding.InverseBindingListener emailTextWatcher;
    /**
     * Bit 0x1 marks an emailOrMobile change, 0x2 a new view model, and 0x4 a full rebind that also
     * installs listeners; the constructor replaces the starting -1.
     */
    public long dirtyFlags = -1;

    static {
        SparseIntArray views = new SparseIntArray();
        VIEW_ID_MAP = views;
        views.put(R.id.img_app_logo,4);
        views.put(R.id.view_login_email,5);
        views.put(R.id.img_email,6);
        views.put(R.id.til_login_email,7);
        views.put(R.id.mobile_number_instruction,8);
        views.put(R.id.txt_continue_with,9);
        views.put(R.id.btn_google,10);
        views.put(R.id.btn_facebook,11);
        views.put(R.id.txt_terms,12);
    }

    public LoginEmailBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 13 slots: VIEW_ID_MAP fills indexes 4 to 12, while 0 to 3 hold the root and three more
        // views that are found without the map.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, VIEW_ID_MAP));
    }

    private LoginEmailBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // This layout has no progress_bar entry, so the progress bar argument is null, and any
        // code that reads it from this binding must allow for that.
        super(bindingComponent, root, (AppCompatButton) bindings[2], (AppCompatButton) bindings[11], (AppCompatButton) bindings[10], (android.widget.ProgressBar) null, (TextInputEditText) bindings[1], (TextView) bindings[12]);
        // The reverse direction of the two-way binding writes the field's text into emailOrMobile;
        // when the view model or its LiveData is null, the edit does not reach the model.
        this.emailTextWatcher = new androidx.databinding.InverseBindingListener(){
            @Override
            public void onChange() {
                String currentText = (String) androidx.databinding.adapters.TextViewBindingAdapter.getTextString(emailInput);
                LoginEmailViewModel viewModel = LoginEmailBinding2.this.viewModel;
                boolean viewModelJavaLangObjectNull = false;
                boolean viewModelEmailOrMobileJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    androidx.lifecycle.MutableLiveData<String> viewModelEmailOrMobile = viewModel.getEmailOrMobile();
                    viewModelEmailOrMobileJavaLangObjectNull = (viewModelEmailOrMobile) != (null);
                    if (viewModelEmailOrMobileJavaLangObjectNull) {
                        viewModelEmailOrMobile.setValue(((String) currentText));
                    }
                }
            }
        };
        this.loginButton.setTag(null);
        if (bindings[3] != null) {
            androidx.lifecycle.viewmodel.c.c((View) bindings[3]);
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.emailInput.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Built before requestRebind because the first executeBindings pass installs it on the
        // login button.
        this.clickCallback = new IndexClickListener(this, 1);
        synchronized(this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags under one lock means a change that lands mid-pass
            // sets new bits for another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelEmailOrMobileD = null;
        LoginEmailViewModel viewModel = this.viewModel;
        androidx.lifecycle.LiveData<java.lang.String> viewModelEmailOrMobile = null;
        boolean viewModelJavaLangObjectNull = false;
        long dirtyFlagsAndExpr5 = 0;
        // Mask 7 means any of the three bits refreshes the text. Example: after setViewModel alone
        // the flags are 0x2; 2 & 7 is 2, so the LiveData is registered again and read, but 2 & 4
        // is 0, so the listeners stay as they are.
        dirtyFlagsAndExpr5 = (dirtyFlags) & ((long) 7);
        if (dirtyFlagsAndExpr5 != 0) {
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelEmailOrMobile = viewModel.getEmailOrMobile();
            }
            // Slot 0 here is the localFieldId that onFieldChange() routes to onChangeViewModelEmailOrMobile.
            updateLiveDataRegistration(0, viewModelEmailOrMobile);

            // With a null view model the registration above receives null, which ends any earlier
            // observation, and the field is then given null text.
            if (viewModelEmailOrMobile != null) {
                viewModelEmailOrMobileD = viewModelEmailOrMobile.getValue();
            }
        }
        if ((dirtyFlags & 4) != 0) {
            this.loginButton.setOnClickListener(this.clickCallback);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.emailInput, null, null, null, (emailTextWatcher));
        }
        if (dirtyFlagsAndExpr5 != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailInput, viewModelEmailOrMobileD);
        }
    }
    @Override
    public final boolean hasPendingBindings() {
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
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 3 is the view model's variable id in this layout; any other id is refused with false.
        if (3 == variableId) {
            setViewModel((com.mibeza.modules.login_register.email.login.LoginEmailViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEmailOrMobile((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEmailOrMobile(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelEmailOrMobile, int fieldId) {
        // LiveData changes arrive with fieldId 0; any other id leaves the flags alone and returns
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    @Override
    public final void setViewModel(LoginEmailViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }

    /**
     * IndexId is ignored; each call sends an OTP when a view model is set and otherwise does
     * nothing.
     */
    @Override
    public final void onIndexSelected(int IndexId) {
                LoginEmailViewModel viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.sendOtp();
                }
    }
}
