/*
 * Animator listener that sets its view to View.GONE when the animation ends, so the view stops
 * taking layout space, and then runs endAction if one is set.
 */
package com.mibeza.exoplayer.gestures;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class ViewHideEndListener extends AnimatorListenerAdapter {
  public final View view;
  public final Runnable endAction;

  @Override
  public final void onAnimationEnd(Animator anim) {
    view.setVisibility(View.GONE);
    if (endAction != null) endAction.run();
  }

    public ViewHideEndListener(View view) {
        this.view = view;
        this.endAction = null;
    }
}
