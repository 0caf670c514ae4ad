/*
 * Observer for NetBankingDetailsFragment that dispatches on the case index fixed at construction.
 * Index 0 puts a Bitmap into the bank image view. Index 1 shows the SI summary title layout and
 * sets its text when the String is non-empty, and leaves both untouched otherwise. Any other index
 * takes a Boolean: true makes the pay button fully opaque and enabled, and false makes it half
 * transparent and disabled.
 */
package com.payu.ui.view.fragments;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;

public final class NetBankingStateObserver implements Observer {
    public final int caseIndex;
    public final NetBankingDetailsFragment fragment;

    @Override
    public final void onChanged(Object
    obj) {
        int i = this.caseIndex;
        // Starts as true, meaning the string is empty; case 1 flips it to false for any non-null,
        // non-empty string.
        boolean z = true;
        switch (i) {
            case 0:
                NetBankingDetailsFragment netBankingDetailsFragment = this.fragment;
                Bitmap bitmap = (Bitmap) obj;
                ImageView imageView = netBankingDetailsFragment.bankImage;
                if (imageView != null) {
                    imageView.setImageBitmap(bitmap);
                    return;
                }
                return;
            case 1:
                NetBankingDetailsFragment netBankingDetailsFragment2 = this.fragment;
                String str = (String) obj;
                int i2 = NetBankingDetailsFragment.DEFAULT_VALUE;
                if (!(str == null || str.length() == 0)) {
                    z = false;
                }
                // For null or "" nothing is changed, so a title shown earlier stays visible with
                // its old text.
                if (!z) {
                    View view = netBankingDetailsFragment2.siSummaryTitleLayout;
                    if (view != null) {
                        // 0 is View.VISIBLE.
                        view.setVisibility(0);
                    }
                    TextView textView = netBankingDetailsFragment2.siSummaryTitle;
                    if (textView != null) {
                        textView.setText(str);
                        return;
                    }
                    return;
                }
                return;
            default:
                NetBankingDetailsFragment netBankingDetailsFragment3 = this.fragment;
                Boolean bool = (Boolean) obj;
                int i3 = NetBankingDetailsFragment.DEFAULT_VALUE;
                if (bool.booleanValue()) {
                    View view2 = netBankingDetailsFragment3.payButton;
                    if (view2 != null) {
                        // Alpha and enabled state are set together, so the faded look matches
                        // whether taps are accepted.
                        view2.setAlpha(1.0f);
                    }
                    View view3 = netBankingDetailsFragment3.payButton;
                    if (view3 != null) {
                        view3.setEnabled(true);
                        return;
                    }
                    return;
                }
                View view4 = netBankingDetailsFragment3.payButton;
                if (view4 != null) {
                    // 0.5 alpha greys the button out; a null Boolean would already have thrown
                    // NullPointerException at the unboxing above.
                    view4.setAlpha(0.5f);
                }
                View view5 = netBankingDetailsFragment3.payButton;
                if (view5 != null) {
                    view5.setEnabled(false);
                    return;
                }
                return;
        }
    }

    public NetBankingStateObserver(NetBankingDetailsFragment fragment, int i) {
        this.caseIndex = i;
        this.fragment = fragment;
    }
}
