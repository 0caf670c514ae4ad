// Stand-in for PayU's SDK (billing, not served): the checkout's bottom sheet (R8 name), B() closes it.
package com.payu.ui.model.widgets;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class a extends BottomSheetDialogFragment {
    public void B() {
        if (isAdded()) {
            dismissAllowingStateLoss();
        }
    }
}
