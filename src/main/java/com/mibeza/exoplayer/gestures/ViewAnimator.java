package com.mibeza.exoplayer.gestures;

import android.view.View;

/**
 * Shows or hides the player's indicator views with a short animation. Showing makes the view
 * VISIBLE and animates it in; hiding animates it out and its end listener sets it GONE.
 */
public final class ViewAnimator {
  public enum AnimationStyle {
    ALPHA,
    SCALE_AND_ALPHA
  }

  private ViewAnimator() {
  }

  public static void animate(View view, AnimationStyle style, boolean show, long durationMs, long delayMs) {
    view.animate().cancel();
    if (show) {
      view.setVisibility(View.VISIBLE);
      view.setAlpha(0f);
      if (style == AnimationStyle.SCALE_AND_ALPHA) {
        view.setScaleX(0.8f);
        view.setScaleY(0.8f);
      }
      view.animate().alpha(1f).scaleX(1f).scaleY(1f)
          .setDuration(durationMs).setStartDelay(delayMs)
          .setListener(new CallbackEndListener()).start();
    } else if (style == AnimationStyle.SCALE_AND_ALPHA) {
      view.animate().alpha(0f).scaleX(0.8f).scaleY(0.8f)
          .setDuration(durationMs).setStartDelay(delayMs)
          .setListener(new ViewHidingListener(view)).start();
    } else {
      view.animate().alpha(0f)
          .setDuration(durationMs).setStartDelay(delayMs)
          .setListener(new ViewFadeOutListener(view)).start();
    }
  }
}
