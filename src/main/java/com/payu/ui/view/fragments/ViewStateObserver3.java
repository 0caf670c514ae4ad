/*
 * LiveData observer for three WalletFragment values, chosen by kind. Kind 0 sets the wallet name,
 * kind 1 shows or hides the consent text, and any other kind sets the footer's wallet name.
 * ViewUpdateObserver's kind 0 also writes walletNameView, and TextAndVisibilityObserver's kind 1
 * also toggles consentTextView, so the latest value from either source wins.
 */
package com.payu.ui.view.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

public final class ViewStateObserver3 implements Observer {
    public final WalletFragment owner;
    public final int kind;
    public ViewStateObserver3(WalletFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    // kind selects which observed value this instance handles
    @Override
    public final void onChanged(Object it) {
        switch (this.kind) {
            case 0: {
                WalletFragment fragment = this.owner;
                 String walletNameNative = (String)it;
                TextView textView = fragment.walletNameView;
                if (textView != null)
                   textView.setText(walletNameNative);
                return;
            }
            case 1: {
                WalletFragment fragment = this.owner;
                 Boolean gPayError = (Boolean) it;
                 int flag = WalletFragment.NO_OFFSET_FLAG;
                // Here true shows the consent text and false hides it, whether or not it holds any
                // text.
                if (gPayError) {
                    View view = fragment.consentTextView;
                    if (view != null)
                       view.setVisibility(View.VISIBLE);
                } else {
                    View view = fragment.consentTextView;
                    if (view != null)
                       view.setVisibility(View.GONE);
                }
                return;
            }
            default: {
                WalletFragment fragment = this.owner;
                 String s = (String)it;
                 TextView textView = fragment.footerWalletNameView;
                if (textView != null)
                   textView.setText(s);
            }
        }
    }
}
