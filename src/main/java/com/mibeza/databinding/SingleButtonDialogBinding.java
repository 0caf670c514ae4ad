package com.mibeza.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.mibeza.R;

/**
 * Dialog with a title, a divider, a subtitle and a single continue button. Only the subtitle and
 * button reach the base class.
 */
public final class SingleButtonDialogBinding extends ButtonTextBaseBinding {
    public static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.tvTitle, 1);
        VIEW_IDS.put(R.id.view, 2);
        VIEW_IDS.put(R.id.tvSubTitle, 3);
        VIEW_IDS.put(R.id.btnContinue, 4);
    }

    public long dirtyFlags = -1L;

    public SingleButtonDialogBinding(androidx.databinding.e bindingComponent, View root) {
        // Five slots: 0 is the root and 1 to 4 follow VIEW_IDS.
        this(bindingComponent, root, ViewDataBinding.j(bindingComponent, root, 5, VIEW_IDS));
    }

    private SingleButtonDialogBinding(androidx.databinding.e bindingComponent, View root, Object[] bindings) {
        // Slot 4 (btnContinue) and slot 3 (tvSubTitle) are passed in the base constructor's order:
        // button first.
        super(bindingComponent, root, (AppCompatButton) bindings[4], (AppCompatTextView) bindings[3]);
        AppCompatTextView tvTitle = (AppCompatTextView) bindings[1];
        View view = (View) bindings[2];
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.a.dataBinding, this);
        synchronized (this) {
            // Pending until d() clears it. With no observed fields, nothing sets it again.
            dirtyFlags = 0x1L;
        }
        m();
    }

    @Override
    public final void d() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean f() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final boolean k(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
