/*
 * Binds a layout holding a title, a subtitle, a divider view and two buttons, and has no data
 * variables to observe. The public constructor has ViewDataBinding.mapBindings collect six view
 * slots, using viewIds to place each child by its resource id. The private constructor then clears
 * the root's tag and stores this binding on the view under the data-binding tag. A pending flag
 * triggers one rebind, and executeBindings only clears that flag, so hasPendingBindings reports
 * true until the first pass.
 */
package com.mibeza.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.mibeza.R;

public final class ConfirmDialogBinding2 extends BaseFragmentBinding {

    /**
     * Maps each child's resource id to its slot in the array that mapBindings returns; slot 0 is
     * the root, so the five children take slots 1 to 5.
     */
    public static final SparseIntArray viewIds;

    public long dirtyFlags = -1L;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.tvTitle, 1);
        viewIds.put(R.id.view, 2);
        viewIds.put(R.id.tvSubTitle, 3);
        viewIds.put(R.id.btnPositive, 4);
        viewIds.put(R.id.btnNegative, 5);
    }

    public ConfirmDialogBinding2(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, null, viewIds));
    }

    private ConfirmDialogBinding2(androidx.databinding.DataBindingComponent bindingComponent, View view,
                                  Object[] bindings) {
        super(bindingComponent, view);
        AppCompatButton btnNegative = (AppCompatButton) bindings[5];
        AppCompatButton btnPositive = (AppCompatButton) bindings[4];
        AppCompatTextView tvSubTitle = (AppCompatTextView) bindings[3];
        AppCompatTextView tvTitle = (AppCompatTextView) bindings[1];
        View view2 = (View) bindings[2];

        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized (this) {
            // 0x2 is the only pending bit this binding uses; invalidateAll sets the same value and
            // executeBindings resets it to zero.
            dirtyFlags = 0x2L;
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
            dirtyFlags = 0x2L;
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

    @Override
    public final void onBindView() {}
}
