/*
 * Holds the two buttons of a layout rooted in a ConstraintLayout; the constructor keeps only the
 * buttons, as final fields.
 */
package com.mibeza.databinding;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class TwoButtonsBinding {
    public final AppCompatButton firstButton;
    public final AppCompatButton secondButton;

    public TwoButtonsBinding(ConstraintLayout rootView, AppCompatButton firstButton, AppCompatButton secondButton) {
        this.firstButton = firstButton;
        this.secondButton = secondButton;
    }

}
