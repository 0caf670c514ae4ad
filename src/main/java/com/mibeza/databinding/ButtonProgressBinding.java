/*
 * Holds direct references to a root LinearLayout, a submit button, a progress bar and a title
 * TextView, so callers reach them without repeated lookups; nothing here finds or checks the
 * views.
 */
package com.mibeza.databinding;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public final class ButtonProgressBinding {
    public final LinearLayout rootLayout;
    public final Button submitButton;
    public final ProgressBar progressBar;
    public final TextView titleText;

    /**
     * Stores each argument as passed, with no null check, so a null view surfaces only when a
     * caller uses that field.
     */
    public ButtonProgressBinding(LinearLayout rootLayout, Button submitButton, ProgressBar progressBar, TextView titleText) {
        this.rootLayout = rootLayout;
        this.submitButton = submitButton;
        this.progressBar = progressBar;
        this.titleText = titleText;
    }

}
