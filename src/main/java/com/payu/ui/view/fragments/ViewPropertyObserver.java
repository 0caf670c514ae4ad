/*
 * LiveData observer for three WalletFragment values, chosen by kind. Kind 0 shows or hides the
 * verified label, kind 1 reveals and fills the si summary title, and any other kind sets the phone
 * field's input type.
 */
package com.payu.ui.view.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

public final class ViewPropertyObserver implements Observer {
    public final WalletFragment owner;
    public final int kind;
    public ViewPropertyObserver(WalletFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    // kind selects which observed value this instance handles
    @Override
    public final void onChanged(Object it) {
        switch (this.kind) {
            case 0: {
                WalletFragment fragment = this.owner;
                 Boolean vpaVerified = (Boolean) it;
                 int flag = WalletFragment.NO_OFFSET_FLAG;
                if (vpaVerified.booleanValue()) {
                    View view = fragment.verifiedTextView;
                    if (view != null)
                       view.setVisibility(View.VISIBLE);
                } else {
                    View view = fragment.verifiedTextView;
                    if (view != null)
                       view.setVisibility(View.GONE);
                }
                return;
            }
            case 1: {
                WalletFragment fragment = this.owner;
                 String siSummaryTitle = (String)it;
                 int flag = WalletFragment.NO_OFFSET_FLAG;
                // Only a non-empty title changes anything. Null or empty leaves the layout's
                // current visibility and text, so this case never hides it.
                if (siSummaryTitle!= null && siSummaryTitle.length() > 0) {
                    View view = fragment.siSummaryTitleLayout;
                    if (view != null)
                       view.setVisibility(View.VISIBLE);
                    TextView textView = fragment.siSummaryTitleView;
                    if (textView != null)
                       textView.setText((CharSequence)siSummaryTitle);
                }
                return;
            }
            default: {
                WalletFragment fragment = this.owner;
                 Integer placeholder = (Integer) it;
                TextView textView = fragment.phoneEditText;
                if (textView != null)
                   textView.setInputType(placeholder.intValue());
            }
        }
    }
}
