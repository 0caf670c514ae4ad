/*
 * Data binding for a dialog layout with a title, a divider view, a subtitle and a continue button,
 * none of them bound to data. The constructor resolves five slots from the layout, passes the
 * subtitle and button up to ButtonTextBaseBinding, and keeps the title and divider only as locals.
 * Dirty state is a single bit that the constructor and invalidateAll() set and executeBindings()
 * clears.
 */
package com.mibeza.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.mibeza.R;

public final class SingleButtonDialogBinding extends ButtonTextBaseBinding {
    /**
     * Gives each tagged view id a slot in the bindings array; slot 0 is the root ConstraintLayout
     * cast in the constructor.
     */
    public static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.tvTitle, 1);
        VIEW_IDS.put(R.id.view, 2);
        VIEW_IDS.put(R.id.tvSubTitle, 3);
        VIEW_IDS.put(R.id.btnContinue, 4);
    }

    public long dirtyFlags = -1L;

    public SingleButtonDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The 5 is the size of the bindings array, covering slots 0 to 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, VIEW_IDS));
    }

    private SingleButtonDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 is the continue button and slot 3 the subtitle, as set in VIEW_IDS, matching the
        // base constructor's parameter order.
        super(bindingComponent, root, (AppCompatButton) bindings[4], (AppCompatTextView) bindings[3]);
        AppCompatTextView tvTitle = (AppCompatTextView) bindings[1];
        View view = (View) bindings[2];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root under the data-binding tag, so it can be looked up again
        // from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized (this) {
            // Pending until executeBindings() clears it. With no observed fields, nothing sets it again.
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
