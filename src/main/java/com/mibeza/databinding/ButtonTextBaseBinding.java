/*
 * Abstract data-binding base that holds a continue button and a subtitle text view, both resolved
 * by the subclass and passed in through the constructor.
 */
package com.mibeza.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonTextBaseBinding extends ViewDataBinding {
    public static final int NO_VARIABLE;

    public final AppCompatButton btnContinue;
    public final AppCompatTextView tvSubTitle;

    static {
        NO_VARIABLE = 0;
    }

    public ButtonTextBaseBinding(Object _bindingComponent, View _root, AppCompatButton btnContinue, AppCompatTextView tvSubTitle) {
        // The 0 is the local observable field count given to ViewDataBinding, so this base tracks
        // no fields of its own.
        super(_bindingComponent, _root, 0);
        this.btnContinue = btnContinue;
        this.tvSubTitle = tvSubTitle;
    }
}
