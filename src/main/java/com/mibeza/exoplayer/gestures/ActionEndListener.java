/*
 * Animator listener that, when an animation ends, runs its stored endAction if one is set and
 * otherwise does nothing.
 */
package com.mibeza.exoplayer.gestures;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class ActionEndListener extends AnimatorListenerAdapter {
  public final Runnable endAction;

  @Override
  public final void onAnimationEnd(Animator anim) {
    if (endAction != null) endAction.run();
  }

    public ActionEndListener() {
        this.endAction = null;
    }
}
