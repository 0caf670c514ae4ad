/*
 * Holds the login popup's views, found by the caller, in final fields set once by the constructor.
 */
package com.mibeza.databinding;

import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of login_pop, which LoginPopDialogFragment inflates and checks by hand.
 */
public final class LoginPopBinding {
    public final ConstraintLayout rootLayout;
    public final AppCompatButton cancel;
    public final AppCompatButton ok;
    public final AppCompatTextView tvSubTitle;
    public final ImageView tvTitle;

    /**
     * cancel and ok are both AppCompatButton, so swapping them compiles and wires each handler to
     * the other button.
     */
    public LoginPopBinding(ConstraintLayout rootLayout, AppCompatButton cancel, AppCompatButton ok, AppCompatTextView tvSubTitle, ImageView tvTitle) {
        this.rootLayout = rootLayout;
        this.cancel = cancel;
        this.ok = ok;
        this.tvSubTitle = tvSubTitle;
        this.tvTitle = tvTitle;
    }
}
