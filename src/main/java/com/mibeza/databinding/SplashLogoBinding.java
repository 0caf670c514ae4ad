package com.mibeza.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.mibeza.R;

/**
 * Has no variables or observed fields, so d() only clears the flags and k() always reports no
 * change.
 */
public final class SplashLogoBinding extends LogoBaseBinding {
    public static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.img_app_logo, 1);
    }

    public long dirtyFlags = -1L;

    public SplashLogoBinding(androidx.databinding.e bindingComponent, View root) {
        // Two slots: 0 is the ConstraintLayout root, 1 is img_app_logo.
        this(bindingComponent, root, ViewDataBinding.j(bindingComponent, root, 2, VIEW_IDS));
    }

    private SplashLogoBinding(androidx.databinding.e bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        ImageView app_logo = (ImageView) bindings[1];
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.a.dataBinding, this);
        synchronized (this) {
            // A non-zero value marks the binding as pending until the first d() clears it.
            dirtyFlags = 2L;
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

    @Override
    public final void setupBindings() {
    }
}
