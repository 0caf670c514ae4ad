/*
 * Groups the email dialog's views into one holder of final fields, set once from views the caller
 * has already found.
 */
package com.mibeza.databinding;

import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Views of dialog_email_check, which DashBoardObserver binds by hand for LoginEmailActivity.
 */
public final class EmailDialogBinding {
    public final ConstraintLayout rootLayout;
    public final AppCompatButton btnLoginDialog;
    public final EditText edtEmail;
    public final RelativeLayout rlSpinner;
    public final TextInputLayout tilEmail;

    /**
     * All five parameters have different types, so passing views in the wrong order fails to
     * compile rather than binding the wrong view.
     */
    public EmailDialogBinding(ConstraintLayout rootLayout, AppCompatButton btnLoginDialog, EditText edtEmail, RelativeLayout rlSpinner, TextInputLayout tilEmail) {
        this.rootLayout = rootLayout;
        this.btnLoginDialog = btnLoginDialog;
        this.edtEmail = edtEmail;
        this.rlSpinner = rlSpinner;
        this.tilEmail = tilEmail;
    }
}
