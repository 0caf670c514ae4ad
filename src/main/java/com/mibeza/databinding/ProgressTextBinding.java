/*
 * Holds a progress bar and a message text view from a layout rooted in a ConstraintLayout; the
 * constructor keeps only those two children.
 */
package com.mibeza.databinding;

import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ProgressTextBinding {
    public final ProgressBar progressBar;
    public final TextView messageText;

    public ProgressTextBinding(ConstraintLayout rootView, ProgressBar progressBar, TextView messageText) {
        this.progressBar = progressBar;
        this.messageText = messageText;
    }

}
