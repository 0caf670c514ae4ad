/*
 * Connects the contact form layout to a ContactUsViewModel. The constructor maps the layout's
 * views, creates four index-numbered click listeners that all report back to onIndexSelected, and
 * schedules a full rebind. setViewModel, onFieldChange and invalidateAll only record bits in
 * mDirtyFlags. executeBindings later consumes those bits to copy the message LiveData into the
 * text field and, on a full bind only, to attach the listeners. Edits in the field travel the
 * other way through MessageTextWatcher.
 */
package com.mibeza.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.mibeza.R;
import com.mibeza.generated.callback.IndexClickListener;
import com.mibeza.modules.dashboard.fragments.contactUs.ContactUsSubmitCoroutineKt;
import com.mibeza.modules.dashboard.fragments.contactUs.ContactUsViewModel;

import kotlin.text.StringsKt;

/**
 * Binding for the contact-us screen. Radio clicks set the view model's title (the subject), the send button
 * validates and submits, and the message field is two-way bound to viewModel.message.
 */
public final class ContactUsFragmentBinding extends ContactUsBinding implements IndexClickListener.IndexCallback {

    /**
     * Maps layout ids of views that carry no binding expression to slots 6-12 of the array
     * mapBindings fills; slots 0-5 hold the views the constructor casts.
     */
    public static final SparseIntArray sViewIds;
    /**
     * Each callback is built with this binding as its callback and a fixed index, and
     * onIndexSelected switches on that index.
     */
    @Nullable
    public final IndexClickListener optionOneCallback;
    @Nullable
    public final IndexClickListener optionThreeCallback;
    @Nullable
    public final IndexClickListener optionTwoCallback;
    @Nullable
    public final IndexClickListener sendClickCallback;

    /**
     * Inverse-binding listener for messageInput; it is attached only during a full-bind pass of
     * executeBindings.
     */
    @NonNull
    public MessageTextWatcher inputMessageandroidTextViewGetTextAttr;

    /**
     * Pending-rebind bits: 1 = message LiveData changed, 2 = view model replaced, 4 = rebind
     * everything including listeners. The -1 start value is replaced by 4 in the constructor.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.toolbar, 6);
        sViewIds.put(R.id.iv_back, 7);
        sViewIds.put(R.id.toolbar_title, 8);
        sViewIds.put(R.id.view, 9);
        sViewIds.put(R.id.pbar, 10);
        sViewIds.put(R.id.radiogroup, 11);
        sViewIds.put(R.id.buttoncancel, 12);
    }

    public ContactUsFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // Asks for 13 slots: the root layout (0), the three radio buttons (1-3), the message field
        // (4), the send button (5) and the seven id-mapped views from sViewIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewIds));
    }

    private ContactUsFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (AppCompatButton) bindings[5], (EditText) bindings[4],
                (RadioButton) bindings[2], (RadioButton) bindings[1], (RadioButton) bindings[3]);
        this.inputMessageandroidTextViewGetTextAttr = new MessageTextWatcher();
        // Clears the tags mapBindings used to locate these views.
        this.submitButton.setTag(null);
        this.messageInput.setTag(null);
        ((LinearLayout) bindings[0]).setTag((Object) null);
        // Each radio button's tag equals the subject its listener writes; for example, the first
        // button is tagged "2" and later gets optionTwoCallback, which sets title "2".
        this.firstRadioButton.setTag("2");
        this.secondRadioButton.setTag("1");
        this.thirdRadioButton.setTag("3");
        // Registering the binding on the root view lets DataBindingUtil.getBinding(root) return
        // this instance.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.optionThreeCallback = new IndexClickListener(this, 3);
        this.sendClickCallback = new IndexClickListener(this, 4);
        this.optionOneCallback = new IndexClickListener(this, 1);
        this.optionTwoCallback = new IndexClickListener(this, 2);
        synchronized (this) {
            // Bit 4 makes the first executeBindings read message and attach every listener;
            // requestRebind schedules that pass rather than running it inline.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    // 1-3: subject radio buttons, 4: send button
    @Override
    public final void onIndexSelected(int position) {
        ContactUsViewModel viewModel;
        // Positions 1-3 only record the chosen subject as a string, and nothing is sent until
        // position 4. With a null view model, any click does nothing.
        if (position == 3) {
            viewModel = this.viewModel;
            if (viewModel != null) {
                viewModel.title = "3";
            }
        } else if (position == 2) {
            viewModel = this.viewModel;
            if (viewModel != null) {
                viewModel.title = "2";
            }
        } else if (position == 1) {
            viewModel = this.viewModel;
            if (viewModel != null) {
                viewModel.title = "1";
            }
        } else if (position == 4) {
            ContactUsViewModel viewModel2 = this.viewModel;
            if (viewModel2 != null) {
                // The checks run in order: no subject chosen posts one toast; otherwise a null or
                // blank message posts another; only when both pass is the submit coroutine
                // launched. Example: title "2" with message "   " counts as blank, so only "Please
                // enter message" is posted.
                if (kotlin.jvm.internal.Intrinsics.areEqual(viewModel2.title, "")) {
                    // postValue hands the text to the toast observers on the main thread, so
                    // posting works from any thread.
                    viewModel2.toast.postValue("Please select any option");
                } else {
                    CharSequence message = viewModel2.message.getValue();
                    if (message == null || StringsKt.isBlank(message)) {
                        viewModel2.toast.postValue("Please enter message");
                    } else {
                        // Sends the message on the view model's scope
                        kotlinx.coroutines.BuildersKt.launch(
                                androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel2), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                                (scope, continuation) -> ContactUsSubmitCoroutineKt.submitSaveButton(viewModel2, continuation));
                    }
                }
            }
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        String messageInputGetText = null;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so a change that arrives during this
            // pass sets fresh bits and triggers another rebind rather than being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ContactUsViewModel viewModel = this.viewModel;

        // Mask 7 covers all three bits, so the field is re-read when the LiveData fired (1), the
        // view model was swapped (2) or everything was invalidated (4).
        long messageFlags = dirtyFlags & 7;
        if (messageFlags != 0) {
            LiveData<String> viewModelMessage = null;
            if (viewModel != null) {
                viewModelMessage = viewModel.message;
            }
            // Local field 0 is the message LiveData. Re-registering moves the observer to the
            // current view model's LiveData, and passing null drops it. Its changes reach
            // onFieldChange with id 0.
            updateLiveDataRegistration(0, viewModelMessage);
            if (viewModelMessage != null) {
                messageInputGetText = viewModelMessage.getValue();
            }
        }
        // Listeners are wired only on the first bind
        if ((dirtyFlags & 4) != 0) {
            this.submitButton.setOnClickListener(this.sendClickCallback);
            TextViewBindingAdapter.setTextWatcher(this.messageInput, null, null, null, this.inputMessageandroidTextViewGetTextAttr);
            this.firstRadioButton.setOnClickListener(this.optionTwoCallback);
            this.secondRadioButton.setOnClickListener(this.optionOneCallback);
            this.thirdRadioButton.setOnClickListener(this.optionThreeCallback);
        }
        if (messageFlags != 0) {
            // This runs after the watcher is attached. TextViewBindingAdapter.setText skips text
            // equal to what the field already shows, so the watcher, LiveData and rebind round
            // trip does not loop or move the cursor.
            TextViewBindingAdapter.setText(this.messageInput, messageInputGetText);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true while any bit awaits executeBindings, including before the first bind.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces pending bits with the full-bind bit, so the next pass re-attaches listeners
            // and re-reads message.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 1 is the view model; any other id returns false so the caller knows the
        // variable was not taken.
        if (1 == variableId) {
            setViewModel((ContactUsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Only local field 0 (message) is observed, so any other id reports no change.
        if (localFieldId != 0) {
            return false;
        }
        MutableLiveData liveData = (MutableLiveData) object;
        // fieldId 0 means the LiveData value itself changed. Setting bit 1 and returning true
        // makes ViewDataBinding schedule a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void setViewModel(@Nullable ContactUsViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 2 makes executeBindings re-register against the new view model's message and
            // copy its text.
            this.mDirtyFlags |= 2;
        }
        // Notifies observers of property 1, the same id that setVariable accepts.
        notifyPropertyChanged(1);
        requestRebind();
    }

    public class MessageTextWatcher implements InverseBindingListener {
        @Override
        public final void onChange() {
            // Called on each text change. The field's text is written to message with setValue,
            // which LiveData requires on the main thread. A null view model or message drops the
            // edit.
            String messageInputGetText = TextViewBindingAdapter.getTextString(ContactUsFragmentBinding.this.messageInput);
            ContactUsViewModel viewModel = ContactUsFragmentBinding.this.viewModel;
            boolean viewModelNotNull = viewModel != null;
            if (viewModelNotNull) {
                MutableLiveData<String> message = viewModel.message;
                boolean messageNotNull = message != null;
                if (messageNotNull) {
                    message.setValue(messageInputGetText);
                }
            }
        }
    }
}
