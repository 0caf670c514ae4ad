/*
 * Animator listener that, when an animation ends, runs its stored endAction only if it is non-null
 * and otherwise does nothing.
 */
package com.mibeza.exoplayer.gestures;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class TaskEndListener extends AnimatorListenerAdapter {
  public final Runnable endAction;

  @Override
  public final void onAnimationEnd(Animator animation) {
    if (endAction != null) {
      endAction.run();
    }
  }

    public TaskEndListener() {
        this.endAction = null;
    }
}
