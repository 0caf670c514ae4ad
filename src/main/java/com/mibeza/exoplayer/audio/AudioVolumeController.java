package com.mibeza.exoplayer.audio;

import android.animation.ValueAnimator;
import android.content.Context;
import android.media.AudioManager;

import com.google.android.exoplayer2.SimpleExoPlayer;

/**
 * Holds the system AudioManager that the volume gesture drives, and fades the player's own volume
 * through a float ValueAnimator whose updates go to VolumeAnimationListener.
 */
public final class AudioVolumeController {
    public final AudioManager audioManager;
    public final SimpleExoPlayer player;

    public AudioVolumeController(Context context, SimpleExoPlayer player) {
        this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        this.player = player;
    }

    /** Sets the player's volume (0 to 1); called on each animation frame of a fade. */
    public final void setVolume(Float volume) {
        if (player != null) {
            player.setVolume(volume);
        }
    }

    /** Fades the player's volume from its current level to the target over durationMs. */
    public final void fadeTo(float target, long durationMs) {
        if (player == null) {
            return;
        }
        ValueAnimator animator = ValueAnimator.ofFloat(player.getVolume(), target);
        animator.setDuration(durationMs);
        animator.addUpdateListener(new VolumeAnimationListener(this));
        animator.start();
    }
}
