/*
 * Data binding for a layout with a root ConstraintLayout and one logo image, with no variables and
 * no observed fields. The constructor maps the views, tags the root with this binding and
 * schedules one rebind. executeBindings() only clears the pending flag and invalidateAll() sets it
 * again, so hasPendingBindings() is true only between those two calls.
 */
package com.mibeza.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.mibeza.R;

public final class LogoScreenBinding extends LogoBaseBinding {
    /**
     * Gives the logo view slot 1 in the bindings array; slot 0 is the root ConstraintLayout that
     * the constructor casts.
     */
    public static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.img_app_logo, 1);
    }

    public long dirtyFlags = -1L;

    public LogoScreenBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The 2 is the size of the bindings array, covering slots 0 and 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, VIEW_IDS));
    }

    private LogoScreenBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        ImageView imgAppLogo = (ImageView) bindings[1];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root under the data-binding tag, so it can be looked up again
        // from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized (this) {
            // Stays pending until executeBindings() resets it to 0.
            dirtyFlags = 2L;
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
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // No variables, so every id is accepted and ignored.
        return true;
    }

    @Override
    public final boolean onFieldChange(int i, Object o, int i1) {
        return false;
    }

    @Override
    public final void setupBindings() {
    }
}
