/*
 * LiveData observer for three WalletFragment values, chosen by kind. Kind 0 recolours the verified
 * label, kind 1 shows or hides the consent text and fills it, and any other kind shows or hides
 * the wallet footer. ViewStateObserver3's kind 1 also sets the consent text's visibility, so
 * whichever value arrives last decides it.
 */
package com.payu.ui.view.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

public final class TextAndVisibilityObserver implements Observer {
    public final WalletFragment owner;
    public final int kind;
    public TextAndVisibilityObserver(WalletFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    // kind selects which observed value this instance handles
    @Override
    public final void onChanged(Object it) {
        switch (this.kind) {
            case 0: {
                WalletFragment fragment = this.owner;
                 Integer vpaVerifiedMessageColorCode = (Integer) it;
                TextView textView = fragment.verifiedTextView;
                // The value is a color resource id, resolved against the fragment's context, not a
                // ready color int.
                if (textView != null)
                   textView.setTextColor(androidx.core.content.ContextCompat.getColor(fragment.getContext(), vpaVerifiedMessageColorCode.intValue()));
                return;
            }
            case 1: {
                WalletFragment fragment = this.owner;
                 String consentMessage = (String)it;
                // Null and empty messages both hide the consent text, and its old text stays in
                // place.
                if(consentMessage == null || consentMessage.length() == 0) {
                    View view = fragment.consentTextView;
                    if (view != null)
                       view.setVisibility(View.GONE);
                } else {
                    View view = fragment.consentTextView;
                    if (view != null)
                       view.setVisibility(View.VISIBLE);
                    TextView textView = fragment.consentTextView;
                    if (textView != null)
                       textView.setText((CharSequence)consentMessage);
                }
                return;
            }
            default: {
                WalletFragment fragment = this.owner;
                 Boolean walletFooterAvailable = (Boolean) it;
                int flag = WalletFragment.NO_OFFSET_FLAG;
                // The value must be a non-null Boolean because it is unboxed.
                if (walletFooterAvailable.booleanValue()) {
                    View view = fragment.walletFooterLayout;
                    if (view != null)
                       view.setVisibility(View.VISIBLE);
                } else {
                    View view = fragment.walletFooterLayout;
                    if (view != null)
                       view.setVisibility(View.GONE);
                }
            }
        }
    }
}
