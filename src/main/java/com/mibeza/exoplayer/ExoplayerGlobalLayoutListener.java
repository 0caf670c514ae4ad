/*
 * Runs once per registration on the player view's layout pass: it unregisters itself on the first
 * callback and then reads the player view's height.
 */
package com.mibeza.exoplayer;

import android.view.View;
import android.view.ViewTreeObserver;

public final class ExoplayerGlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ExoplayerActivity activity;

    public ExoplayerGlobalLayoutListener(ExoplayerActivity exoplayerActivity) {
        this.activity = exoplayerActivity;
    }

    @Override
    public final void onGlobalLayout() {
        ExoplayerActivity exoplayerActivity = this.activity;
        (exoplayerActivity.playerView == null ? null : exoplayerActivity.playerView).getViewTreeObserver().removeOnGlobalLayoutListener(this);
        ExoplayerActivity exoplayerActivity2 = this.activity;
        (exoplayerActivity2.playerView == null ? null : exoplayerActivity2.playerView).getHeight();
    }
}
