// Stand-in for PayU's SDK (billing, not served): the answer of a saved card's lookup (R8 name).
// PayU is not reached, so no answer comes and the card stays as it was.
package com.payu.ui.viewmodel;

import com.payu.base.models.SavedCardOption;

public class j {
    public final CheckoutViewModel viewModel;
    public final SavedCardOption cardOption;

    public j(CheckoutViewModel viewModel, SavedCardOption cardOption) {
        this.viewModel = viewModel;
        this.cardOption = cardOption;
    }
}
