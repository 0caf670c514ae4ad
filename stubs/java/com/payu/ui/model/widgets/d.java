// Stand-in for PayU's SDK (billing, not served): a sliding panel of the checkout (R8 name); c() closes it when M (open) is set.
package com.payu.ui.model.widgets;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class d extends FrameLayout {
    public boolean M;

    public d(Context context) {
        super(context);
    }

    public void c() {
        M = false;
        setVisibility(View.GONE);
    }
}
