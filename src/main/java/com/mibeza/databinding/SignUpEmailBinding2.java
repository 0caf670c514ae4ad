/*
 * Two-way data binding between a sign-up form and a SignUpEmailViewModel, covering four text
 * inputs, a submit button and a country spinner. executeBindings() reads four LiveData string
 * fields from the view model, subscribes to each under a local field id, and pushes their values
 * into the inputs. Four InverseBindingListeners carry edits from those inputs back into the same
 * LiveData. onFieldChange() and setViewModel() set bits in dirtyFlags and request a rebind, so
 * each pass refreshes only the fields whose bits are set. The submit button reaches
 * onIndexSelected() through an IndexClickListener, which calls viewModel.generateotp().
 */
package com.mibeza.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.mibeza.R;
import com.mibeza.generated.callback.IndexClickListener;
import com.mibeza.modules.login_register.email.register.SignUpEmailViewModel;

public final class SignUpEmailBinding2 extends SignUpEmailBinding implements IndexClickListener.IndexCallback {
    /**
     * Slots 7 to 25 are found by view id through this table; the lower slots are filled by
     * mapBindings from the layout's own binding tags.
     */
    public static final SparseIntArray VIEW_IDS;

    // Two-way binding listeners: each copies an input's text back into its view model field
    public androidx.databinding.InverseBindingListener emailWatcher = new androidx.databinding.InverseBindingListener() {
        @Override
        public final void onChange() {
            // Writes nameInput's text into viewModel.confirmPassword. executeBindings() pushes confirmPassword
            // back into nameInput, so both sides must be changed together. With no view model or
            // no field, the edit is dropped.
            String value = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(SignUpEmailBinding2.this.nameInput);

            SignUpEmailViewModel viewModel = SignUpEmailBinding2.this.viewModel;
            boolean viewModelNotNull = viewModel != null;
            if (viewModelNotNull) {
                androidx.lifecycle.MutableLiveData<String> liveData = viewModel.getConfirmPassword();
                boolean confirmPasswordNotNull = liveData != null;
                if (confirmPasswordNotNull) {
                    // setValue() must run on the main thread, which holds for TextWatcher
                    // callbacks. It notifies the observer, so onFieldChange() sets this field's
                    // bit and the next pass pushes the same text back;
                    // TextViewBindingAdapter.setText() leaves an unchanged text alone, which ends
                    // the cycle.
                    liveData.setValue(value);
                }
            }
        }
    };
    /**
     * Pairs emailInput with viewModel.emailOrPhone, matching the 0x2 push in executeBindings().
     */
    public androidx.databinding.InverseBindingListener usernameWatcher = new androidx.databinding.InverseBindingListener() {
        @Override
        public final void onChange() {
            String value = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(SignUpEmailBinding2.this.emailInput);

            SignUpEmailViewModel viewModel = SignUpEmailBinding2.this.viewModel;
            boolean viewModelNotNull = viewModel != null;
            if (viewModelNotNull) {
                androidx.lifecycle.MutableLiveData<String> liveData = viewModel.getEmailOrPhone();
                boolean emailOrPhoneNotNull = liveData != null;
                if (emailOrPhoneNotNull) {
                    liveData.setValue(value);
                }
            }
        }
    };
    /**
     * Pairs passwordInput with viewModel.password, matching the 0x4 push in executeBindings().
     */
    public androidx.databinding.InverseBindingListener confirmPasswordWatcher = new androidx.databinding.InverseBindingListener() {
        @Override
        public final void onChange() {
            String value = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(SignUpEmailBinding2.this.passwordInput);

            SignUpEmailViewModel viewModel = SignUpEmailBinding2.this.viewModel;
            boolean viewModelNotNull = viewModel != null;
            if (viewModelNotNull) {
                androidx.lifecycle.MutableLiveData<String> liveData = viewModel.getPassword();
                boolean passwordNotNull = liveData != null;
                if (passwordNotNull) {
                    liveData.setValue(value);
                }
            }
        }
    };
    /**
     * Pairs confirmPasswordInput with viewModel.username, matching the 0x1 push in executeBindings().
     */
    public androidx.databinding.InverseBindingListener passwordWatcher = new androidx.databinding.InverseBindingListener() {
        @Override
        public final void onChange() {
            String value = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(SignUpEmailBinding2.this.confirmPasswordInput);
            SignUpEmailViewModel viewModel = SignUpEmailBinding2.this.viewModel;
            boolean viewModelNotNull = viewModel != null;
            if (viewModelNotNull) {
                androidx.lifecycle.MutableLiveData<String> liveData = viewModel.getUsername();
                boolean emailHintNotNull = liveData != null;
                if (emailHintNotNull) {
                    liveData.setValue(value);
                }
            }
        }
    };

    /**
     * The constructor replaces this with 0x20 before the first requestRebind() call, so the all-ones value is
     * never seen by executeBindings().
     */
    public long dirtyFlags = -1L;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.img_app_logo, 7);
        VIEW_IDS.put(R.id.txt_heading_email_signup, 8);
        VIEW_IDS.put(R.id.view_login_username, 9);
        VIEW_IDS.put(R.id.img_username, 10);
        VIEW_IDS.put(R.id.til_signup_username, 11);
        VIEW_IDS.put(R.id.view_login_email, 12);
        VIEW_IDS.put(R.id.img_email, 13);
        VIEW_IDS.put(R.id.til_signup_email, 14);
        VIEW_IDS.put(R.id.txt_heading, 15);
        VIEW_IDS.put(R.id.view_password, 16);
        VIEW_IDS.put(R.id.img_password, 17);
        VIEW_IDS.put(R.id.til_signup_password, 18);
        VIEW_IDS.put(R.id.view_conf_password, 19);
        VIEW_IDS.put(R.id.img_conf_password, 20);
        VIEW_IDS.put(R.id.til_signup_confirm_password, 21);
        VIEW_IDS.put(R.id.view_country_name, 22);
        VIEW_IDS.put(R.id.img_country_name, 23);
        VIEW_IDS.put(R.id.rlSpinner, 24);
        VIEW_IDS.put(R.id.spCountry, 25);
    }

    /**
     * Built once in the constructor with this binding as its callback and the id 1, then set on
     * submitButton during the 0x20 pass.
     */
    public final IndexClickListener clickCallback;

    public SignUpEmailBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 26 is the size of the bindings array, slots 0 to 25, the highest being spCountry at 25.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 26, null, VIEW_IDS));
    }

    private SignUpEmailBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order of these casts must match the parameter order of the SignUpEmailBinding
        // constructor; slot 25 is the spinner found through VIEW_IDS.
        super(bindingComponent, root, (AppCompatButton) bindings[5], (TextInputEditText) bindings[4], (TextInputEditText) bindings[2], (TextInputEditText) bindings[3], (TextInputEditText) bindings[1], (AppCompatSpinner) bindings[25]);
        ImageView app_txt = (ImageView) bindings[7],
        password_img = (ImageView) bindings[20],
        country_icon = (ImageView) bindings[23],
        email_img = (ImageView) bindings[13],
        icon_password = (ImageView) bindings[17],
        username_icon = (ImageView) bindings[10];

        RelativeLayout rlSpinner = (RelativeLayout) bindings[24];

        TextInputLayout conf_password_layout = (TextInputLayout) bindings[21],
                email_layout = (TextInputLayout) bindings[14],
                password_layout_main = (TextInputLayout) bindings[18],
                til_signup_username = (TextInputLayout) bindings[11];

        TextView txt_heading = (TextView) bindings[15],
                txt_heading_email = (TextView) bindings[8];

        View view_conf_password = (View) bindings[19],
                view_country_name = (View) bindings[22],
                view_login_email = (View) bindings[12],
                view_login_username = (View) bindings[9],
                view_password = (View) bindings[16];

        // Clears the layout binding tags on the bound views once they are mapped, leaving each
        // view's tag free.
        this.submitButton.setTag(null);
        this.nameInput.setTag(null);
        this.emailInput.setTag(null);
        this.passwordInput.setTag(null);
        this.confirmPasswordInput.setTag(null);

        // Slot 6 may be null, so it is only used when mapBindings found it.
        if (bindings[6] != null) {
            androidx.lifecycle.viewmodel.c.c((View) bindings[6]);
        }

        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Must be assigned here because it is final and the first executeBindings() pass attaches
        // it to the button.
        clickCallback = new IndexClickListener(this, 1);
        // 0x20 alone is enough for a full first pass: every field mask in executeBindings() includes 0x20, and
        // so does the one-time listener wiring.
        synchronized (this) {
            dirtyFlags = 32L;
        }
        // Schedules the first executeBindings() pass instead of running it right away.
        requestRebind();
    }

    @Override
    public final void onIndexSelected(int position) {
        SignUpEmailViewModel viewModel = this.viewModel;
        boolean viewModelNotNull = viewModel != null;
        if (viewModelNotNull) {
            viewModel.generateotp();
        }
    }

    // Dirty bits: 0x1-0x8 live data fields, 0x10 view model, 0x20 initial binding
    @Override
    public final void executeBindings() {
        long dirtyFlags;

        // Takes and clears the pending bits under the same lock that onFieldChange() and setViewModel() use,
        // so no bit set during this pass is lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // Each string stays null when its bit is clear, and in that case its setText() below is
        // skipped too, since both use the same mask.
        String usernameStr = null, emailStr = null, passwordStr = null, confirmPasswordStr = null;
        // 0x3F is the union of all six bits. For example, dirtyFlags of 0x4 after a password edit
        // passes 0x3F and 0x34 but fails 0x31, 0x32 and 0x38, so only passwordInput is rewritten.
        boolean dirty1 = (dirtyFlags & 0x3FL) != 0L;
        if (dirty1) {
            SignUpEmailViewModel viewModel = this.viewModel;
            boolean viewModelNotNull = viewModel != null;
            // Each field refreshes on its own bit, on 0x10 (new view model) or on 0x20 (first
            // pass). For example, username uses 0x1 | 0x10 | 0x20 = 0x31. The index passed to updateLiveDataRegistration()
            // is the localFieldId that onFieldChange() later maps back to bit 1 << index.
            if ((dirtyFlags & 0x31L) != 0L) {
                LiveData<String> liveData = null;
                if (viewModelNotNull) liveData = viewModel.getUsername();
                // updateLiveDataRegistration() drops whatever slot 0 observed before and observes
                // the new LiveData, or leaves the slot empty for null. LiveData is observed only
                // once a lifecycle owner is set on the binding.
                updateLiveDataRegistration(0, liveData);
                // getValue() is null until the LiveData holds a value, and setText() then receives
                // null.
                if (liveData != null) usernameStr = liveData.getValue();
            }
            if ((dirtyFlags & 0x32L) != 0L) {
                LiveData<String> liveData = null;
                if (viewModelNotNull) liveData = viewModel.getEmailOrPhone();
                updateLiveDataRegistration(1, liveData);
                if (liveData != null) emailStr = liveData.getValue();
            }
            if ((dirtyFlags & 0x34L) != 0L) {
                LiveData<String> liveData = null;
                if (viewModelNotNull) liveData = viewModel.getPassword();
                updateLiveDataRegistration(2, liveData);
                if (liveData != null) passwordStr = liveData.getValue();
            }
            if ((dirtyFlags & 0x38L) != 0L) {
                LiveData<String> liveData = null;
                if (viewModelNotNull) liveData = viewModel.getConfirmPassword();
                updateLiveDataRegistration(3, liveData);
                if (liveData != null) confirmPasswordStr = liveData.getValue();
            }
        }
        // Listeners are set only on passes that include 0x20, which only the constructor and
        // invalidateAll() set; setViewModel() and field changes do not set them again.
        if ((dirtyFlags & 0x20L) != 0L) {
            this.submitButton.setOnClickListener(this.clickCallback);
            // The last argument is the InverseBindingListener, and the before, on and after
            // callbacks are null, so only text changes are reported back.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nameInput, null, null, null, emailWatcher);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.emailInput, null, null, null, usernameWatcher);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordInput, null, null, null, confirmPasswordWatcher);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.confirmPasswordInput, null, null, null, passwordWatcher);
        }
        // These pushes run after the listener wiring in the same pass, so each setText() can fire
        // its watcher and write the text back into the LiveData. The next pass then finds the text
        // unchanged and leaves the view alone.
        if ((dirtyFlags & 0x38L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameInput, confirmPasswordStr);
        }
        if ((dirtyFlags & 0x32L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailInput, emailStr);
        }
        if ((dirtyFlags & 0x34L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passwordInput, passwordStr);
        }
        if ((dirtyFlags & 0x31L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.confirmPasswordInput, usernameStr);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reads under the lock so a bit set concurrently by onFieldChange() or setViewModel() is seen.
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x20 replays the full first pass, which re-reads all four fields and sets the
            // listeners again.
            dirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 8 is the variable id this binding handles for the view model, and setViewModel() reports
        // the same id through notifyPropertyChanged(8). Any other id returns false, so the caller
        // can tell it was not handled. A value of another type throws ClassCastException here.
        if (8 == variableId) {
            setViewModel((SignUpEmailViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 to 3 sets bit 1 << localFieldId, which is the bit tested by the matching
        // read in executeBindings(). Any other id reports no change.
        switch (localFieldId) {
            case 0: {
                androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) object;
                // LiveData changes arrive with fieldId 0, and any other fieldId is reported as no
                // change.
                if (fieldId != 0) return false;
                synchronized (this) {
                    this.dirtyFlags |= 0x1L;
                }
                // Returning true makes ViewDataBinding request a rebind for the bit just set.
                return true;
            }
            case 1: {
                androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) object;
                if (fieldId != 0) return false;
                synchronized (this) {
                    this.dirtyFlags |= 0x2L;
                }
                return true;
            }
            case 2: {
                androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) object;
                if (fieldId != 0) return false;
                synchronized (this) {
                    this.dirtyFlags |= 0x4L;
                }
                return true;
            }
            case 3: {
                androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) object;
                if (fieldId != 0) return false;
                synchronized (this) {
                    this.dirtyFlags |= 0x8L;
                }
                return true;
            }
            default:
                return false;
        }
    }

    @Override
    public final void setViewModel(SignUpEmailViewModel viewModel) {
        // Null is accepted, and the next pass then registers null in slots 0 to 3, dropping the
        // old subscriptions.
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x10 is part of all four field masks, so the next executeBindings() re-reads every field from the
            // new view model, or pushes null if it is null.
            this.dirtyFlags |= 0x10L;
        }
        // Notifies observers of variable id 8 before the rebind is scheduled.
        notifyPropertyChanged(8);
        requestRebind();
    }
}
