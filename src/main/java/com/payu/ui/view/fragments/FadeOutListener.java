/*
 * Animation listener that acts only when the animation ends: it clears the fragment's EMI
 * eligibility flag and hides the name-on-card container. Start and repeat events do nothing.
 */
package com.payu.ui.view.fragments;

import android.view.View;
import android.view.animation.Animation;

public final class FadeOutListener implements Animation.AnimationListener {
    public final AddCardFragment fragment;

    @Override
    public void onAnimationEnd(Animation animation) {
        AddCardFragment addCardFragment = this.fragment;
        addCardFragment.isEmiEligibilityChecked = false;
        View view = addCardFragment.nameOnCardContainer;
        if (view != null) {
            // 8 is View.GONE, so the container also stops taking layout space once the fade
            // finishes.
            view.setVisibility(8);
        }
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    public FadeOutListener(AddCardFragment addCardFragment) {
        this.fragment = addCardFragment;
    }
}
