/*
 * Abstract data-binding base that holds a cancel button and a continue button, both resolved by
 * the subclass and passed in.
 */
package com.mibeza.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

public abstract class DualButtonBaseBinding extends ViewDataBinding {
    public static final int NO_VARIABLE;

    public final AppCompatButton btnCancel;
    public final AppCompatButton btnContinue;

    static {
        NO_VARIABLE = 0;
    }

    /**
     * The cancel_button argument becomes btnCancel, and the 0 passed to super means no observed
     * fields are tracked.
     */
    public DualButtonBaseBinding(Object _bindingComponent, View _root, AppCompatButton cancel_button, AppCompatButton btnContinue) {
        super(_bindingComponent, _root, 0);
        this.btnCancel = cancel_button;
        this.btnContinue = btnContinue;
    }
}
