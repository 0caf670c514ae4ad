/*
 * Binds a phone login screen to LoginRegisterPhoneNumberViewModel in both directions and checks
 * the number before submitting. Typing in the phone field writes into the view model's statusData
 * LiveData. Changes to statusData mark the binding dirty, and executeBindings copies the value
 * back into the field. The continue button's listener is clickCallback, which holds this class as
 * its IndexCallback. onIndexSelected checks the current statusData and either launches
 * SubmitLoginFormCoroutine in the view model's scope or posts an error text to phoneNumberData.
 */
package com.mibeza.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.mibeza.R;
import com.mibeza.generated.callback.IndexClickListener;
import com.mibeza.modules.login_register.phone_number.phone_login_register.LoginRegisterPhoneNumberViewModel;
import com.mibeza.modules.login_register.phone_number.phone_login_register.SubmitLoginFormCoroutineKt;

public final class PhoneLoginBinding extends PhoneLoginBaseBinding implements IndexClickListener.IndexCallback {

    public static final SparseIntArray VIEW_ID_MAP;
    public final IndexClickListener clickCallback;
    public androidx.databinding.InverseBindingListener phoneTextWatcher;
    /**
     * 0x1 marks a statusData change, 0x2 a new view model, and 0x4 a full rebind that also
     * installs listeners; the constructor replaces the starting -1.
     */
    public long dirtyFlags = -1;

    static {
        SparseIntArray views = new SparseIntArray();
        VIEW_ID_MAP = views;
        views.put(R.id.img_app_logo,4);
        views.put(R.id.txt_heading_login_phone_number,5);
        views.put(R.id.txt_heading_phone_number,6);
        views.put(R.id.view_login_phone_number,7);
        views.put(R.id.txt_phone_number_country_code,8);
    }

    public PhoneLoginBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 9 slots: VIEW_ID_MAP fills 4 to 8, and 0 to 3 hold the root, the phone field at 1, the
        // continue button at 2 and one more view at 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, VIEW_ID_MAP));
    }

    private PhoneLoginBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The heading is slot 5, txt_heading_login_phone_number from the map.
        super(bindingComponent, root, (AppCompatButton) bindings[2], (TextView) bindings[5], (EditText) bindings[1]);
        // Writes the typed text into statusData, the same LiveData the field displays; with no
        // view model or a null statusData the edit stays only in the view.
        this.phoneTextWatcher = new androidx.databinding.InverseBindingListener(){
            @Override
            public void onChange() {
                String currentText = (String) androidx.databinding.adapters.TextViewBindingAdapter.getTextString(phoneInput);
                LoginRegisterPhoneNumberViewModel viewModel = PhoneLoginBinding.this.viewModel;
                boolean viewModelJavaLangObjectNull = false;
                boolean viewModelStatusDataJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    androidx.lifecycle.MutableLiveData<String> viewModelStatusData = viewModel.statusData;
                    viewModelStatusDataJavaLangObjectNull = (viewModelStatusData) != (null);
                    if (viewModelStatusDataJavaLangObjectNull) {
                        viewModelStatusData.setValue(((String) currentText));
                    }
                }
            }
        };
        this.continueButton.setTag(null);
        if (bindings[3] != null) {
            androidx.lifecycle.viewmodel.c.c((View) bindings[3]);
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.phoneInput.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Created before requestRebind because the first executeBindings pass sets it on the
        // continue button.
        this.clickCallback = new IndexClickListener(this, 1);
        synchronized(this) {
            // 0x4 makes the first pass install the listener and the watcher and also fill in the
            // text.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock lets a change that arrives during this
            // pass schedule another pass rather than vanish.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelStatusDataD = null;
        com.mibeza.modules.login_register.phone_number.phone_login_register.LoginRegisterPhoneNumberViewModel viewModel = this.viewModel;
        androidx.lifecycle.LiveData<java.lang.String> viewModelStatusData = null;
        boolean viewModelJavaLangObjectNull = false;
        long dirtyFlagsAndExpr5 = 0;
        // Example: after a statusData change the flags are 0x1; 1 & 7 is 1, so the LiveData is
        // registered again and its value read, but 1 & 4 is 0, so the listeners are not touched.
        dirtyFlagsAndExpr5 = (dirtyFlags) & ((long) 7);
        if (dirtyFlagsAndExpr5 != 0) {
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelStatusData = viewModel.statusData;
            }
            // Slot 0 here is the localFieldId that onFieldChange() routes to onChangeViewModelStatusData.
            updateLiveDataRegistration(0, viewModelStatusData);

            // With no view model, null is registered, which drops the earlier observation, and the
            // field is given null text.
            if (viewModelStatusData != null) {
                viewModelStatusDataD = viewModelStatusData.getValue();
            }
        }
        if ((dirtyFlags & 4) != 0) {
            this.continueButton.setOnClickListener(this.clickCallback);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneInput, null, null, null, (phoneTextWatcher));
        }
        if (dirtyFlagsAndExpr5 != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneInput, viewModelStatusDataD);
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
        // 4 is the view model's variable id in this layout; any other id returns false.
        if (4 == variableId) {
            setViewModel((LoginRegisterPhoneNumberViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelStatusData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelStatusData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelStatusData, int fieldId) {
        // LiveData changes come with fieldId 0; other ids return false without touching the flags.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    @Override
    public final void setViewModel(LoginRegisterPhoneNumberViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        requestRebind();
    }

    /**
     * IndexId is ignored, and with no view model nothing happens.
     */
    @Override
    public final void onIndexSelected(int IndexId) {
                LoginRegisterPhoneNumberViewModel viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // This is the latest statusData value, which the watcher keeps equal to what
                    // was typed.
                    CharSequence phoneNumber = viewModel.statusData.getValue();
                    // Submit only a non-blank number of at least 10 characters
                    if (phoneNumber != null && !kotlin.text.StringsKt.isBlank(phoneNumber) && viewModel.statusData.getValue().length() >= 10) {
                        // Example: "9876543210" has 10 characters and is not blank, so the submit
                        // coroutine starts in viewModelScope and is cancelled along with that
                        // scope.
                        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> SubmitLoginFormCoroutineKt.SubmitLoginFormCoroutine(viewModel, continuation));
                    }
                    else {
                        // Example: null, "   " or "12345" (five characters) end up here; nothing
                        // is launched and the message is posted to phoneNumberData.
                        viewModel.phoneNumberData.setValue("Valid phone number required");
                    }
                }
    }
}
