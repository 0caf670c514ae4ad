/*
 * Forwards each animated value of a ValueAnimator to AudioVolumeController.setVolume, so the
 * volume follows every animation frame.
 */
package com.mibeza.exoplayer.audio;

import android.animation.ValueAnimator;

public final class VolumeAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final AudioVolumeController controller;

    public VolumeAnimationListener(AudioVolumeController controller) {
        this.controller = controller;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator vA) {
        // The cast needs a float-valued animator; any other value type throws a
        // ClassCastException.
        controller.setVolume((Float) vA.getAnimatedValue());
    }
}
