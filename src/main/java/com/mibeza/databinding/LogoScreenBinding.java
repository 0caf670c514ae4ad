package com.mibeza.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.mibeza.R;

/**
 * Same structure as SplashLogoBinding: no variables, no observed fields, and one logo slot.
 */
public final class LogoScreenBinding extends LogoBaseBinding {
    public static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.img_app_logo, 1);
    }

    public long dirtyFlags = -1L;

    public LogoScreenBinding(androidx.databinding.e bindingComponent, View root) {
        // Two slots: 0 is the root, 1 is img_app_logo.
        this(bindingComponent, root, ViewDataBinding.j(bindingComponent, root, 2, VIEW_IDS));
    }

    private LogoScreenBinding(androidx.databinding.e bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        ImageView imgAppLogo = (ImageView) bindings[1];
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.a.dataBinding, this);
        synchronized (this) {
            // Stays pending until d() resets it to 0.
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
    public final boolean k(int i, Object o, int i1) {
        // No fields are observed, so a change is never reported.
        return false;
    }

    @Override
    public final void setupBindings() {
    }
}
