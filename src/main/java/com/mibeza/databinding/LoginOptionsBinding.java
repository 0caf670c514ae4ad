/*
 * Concrete binding for a login-options layout that has no variables and observes no data. It maps
 * the views once and hands five of them to the base class. Its rebind cycle only clears the dirty
 * flag, so a pass just ends the pending state.
 */
package com.mibeza.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.mibeza.R;

public final class LoginOptionsBinding extends LoginOptionsBaseBinding {

    public static final SparseIntArray VIEW_ID_MAP;
    /**
     * Only 0x2 is ever set, as the invalidate-all bit; the constructor replaces the starting -1.
     */
    public long dirtyFlags = -1;

    static {
        SparseIntArray views = new SparseIntArray();
        VIEW_ID_MAP = views;
        views.put(R.id.img_app_logo,2);
        views.put(R.id.view_login_phone_number,3);
        views.put(R.id.img_phone_number,4);
        views.put(R.id.txt_login_phone_number,5);
        views.put(R.id.view_login_email,6);
        views.put(R.id.img_email,7);
        views.put(R.id.txt_email,8);
        views.put(R.id.txt_sub_heading_social_media,9);
        views.put(R.id.btn_google,10);
        views.put(R.id.btn_facebook,11);
        views.put(R.id.txt_register,12);
        views.put(R.id.txt_policies,13);
    }

    public LoginOptionsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 14 slots: VIEW_ID_MAP fills indexes 2 to 13, leaving 0 for the root and 1 for one more
        // view found by other means.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, VIEW_ID_MAP));
    }

    private LoginOptionsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the map: 11 is btn_facebook, 10 btn_google, 8 txt_email, 5
        // txt_login_phone_number and 12 txt_register.
        super(bindingComponent, root, (AppCompatButton) bindings[11], (AppCompatButton) bindings[10], (TextView) bindings[8], (TextView) bindings[5], (TextView) bindings[12]);

        if (bindings[1] != null) {
            androidx.lifecycle.viewmodel.c.c((View) bindings[1]);
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);

        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public final void executeBindings() {
        // There is nothing to apply. After this pass, hasPendingBindings() reports false.
        synchronized(this) {
            this.dirtyFlags = 0;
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
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // No variables, so every id is accepted and ignored.
        return true;
    }

    /**
     * With zero local field slots nothing is ever registered, so no change is handled.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    /**
     * Empty because this layout has nothing to bind.
     */
    @Override
    public final void bindViews() {
    }
}
