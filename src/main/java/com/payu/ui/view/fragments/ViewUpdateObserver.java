/*
 * LiveData observer for four WalletFragment values, chosen by kind. Kind 0 sets the wallet name,
 * kind 1 shows or hides gpayMessageLayout, kind 2 shakes the verified label, and any other kind
 * enables or disables the pay button. Each case writes directly into the fragment's view fields.
 */
package com.payu.ui.view.fragments;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import androidx.lifecycle.Observer;

public final class ViewUpdateObserver implements Observer {
    public final WalletFragment owner;
    public final int kind;
    public ViewUpdateObserver(WalletFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    // kind selects which observed value this instance handles
    @Override
    public final void onChanged(Object it) {
        switch (this.kind) {
            case 0: {
                WalletFragment fragment = this.owner;
                String walletTitle = (String)it;
                TextView textView = fragment.walletNameView;
                if (textView != null)
                   textView.setText(walletTitle);
                return;
            }
            case 1: {
                WalletFragment fragment = this.owner;
                Boolean gPayError = (Boolean) it;
                int flag = WalletFragment.NO_OFFSET_FLAG;
                if (gPayError) {
                    View view = fragment.gpayMessageLayout;
                    if (view != null)
                       view.setVisibility(View.VISIBLE);
                } else {
                    View view = fragment.gpayMessageLayout;
                    if (view != null)
                       view.setVisibility(View.GONE);
                }
                return;
            }
            case 2: {
                WalletFragment fragment = this.owner;
                Boolean verify = (Boolean) it;
                int flag = WalletFragment.NO_OFFSET_FLAG;
                // A false value does nothing, and no running animation is cancelled.
                if (verify) {
                    // short horizontal shake
                    View view = fragment.verifiedTextView;
                    // Moves 25 pixels right and back. Each pass lasts 80 ms, and three reversing
                    // repeats give four passes (320 ms in all). The even pass count ends the label
                    // at its start position.
                    Animation anim = new TranslateAnimation(0.0F, 25.0F, 0.0F, 0.0F);
                    anim.setDuration((long)80);
                    anim.setRepeatCount(3);
                    anim.setRepeatMode(Animation.REVERSE);
                    // Precondition: verifiedTextView must already be bound when true arrives.
                    view.startAnimation(anim);
                }
                return;
            }
            default: {
                WalletFragment fragment = this.owner;
                Boolean isVPAValid = (Boolean) it;
                int flag = WalletFragment.NO_OFFSET_FLAG;
                // Valid input makes the button fully opaque and clickable; invalid input dims it
                // to half opacity and disables it, so its look always matches its enabled state.
                if (isVPAValid.booleanValue()) {
                    View view = fragment.payButton;
                    if (view != null)
                       view.setAlpha(1.0F);
                    view = fragment.payButton;
                    if (view != null)
                       view.setEnabled(true);
                } else {
                    View view = fragment.payButton;
                    if (view != null)
                       view.setAlpha(0.5F);
                    view = fragment.payButton;
                    if (view !=  null)
                       view.setEnabled(false);
                }
            }
        }
    }
}
