/*
 * Data binding for a dialog layout with a title, a divider, a subtitle and cancel and continue
 * buttons, none of them bound to data. The constructor resolves six slots from the layout, gives
 * both buttons to DualButtonBaseBinding, and keeps the title, subtitle and divider only as locals.
 * A single dirty bit is set by the constructor and invalidateAll() and cleared by
 * executeBindings(), and setVariable() accepts any id without storing it.
 */
package com.mibeza.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.mibeza.R;

public final class TwoButtonDialogBinding extends DualButtonBaseBinding {
    /**
     * Gives each tagged view id a slot in the bindings array; slot 0 is the root ConstraintLayout,
     * so six slots are needed.
     */
    public static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.tvTitle, 1);
        VIEW_IDS.put(R.id.view, 2);
        VIEW_IDS.put(R.id.tvSubTitle, 3);
        VIEW_IDS.put(R.id.btnCancel, 4);
        VIEW_IDS.put(R.id.btnContinue, 5);
    }

    public long dirtyFlags = -1L;

    public TwoButtonDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The 6 is the size of the bindings array, covering slots 0 to 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, VIEW_IDS));
    }

    private TwoButtonDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4, btnCancel in VIEW_IDS, goes to the cancel parameter and slot 5 to btnContinue;
        // swapping the casts would swap which base field holds which button.
        super(bindingComponent, root, (AppCompatButton) bindings[4], (AppCompatButton) bindings[5]);
        AppCompatTextView sub_title = (AppCompatTextView) bindings[3],
                tool_title = (AppCompatTextView) bindings[1];
        View view = (View) bindings[2];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root under the data-binding tag, so it can be looked up again
        // from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized (this) {
            // Marks the binding as pending until executeBindings() clears it. No bit is ever set again, since
            // onFieldChange() always returns false.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // No variables, so every id is accepted and ignored.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
