/*
 * Restores the player's screen mode when a dialog closes: fullscreen is entered or exited to match
 * isFullscreen, and then settingsOpened is cleared.
 */
package com.mibeza.exoplayer;

import android.content.DialogInterface;

//region dismiss dialog
public final class ExoplayerDismissListener implements DialogInterface.OnDismissListener {
    public final ExoplayerActivity activity;

    public ExoplayerDismissListener(ExoplayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        if (activity.isFullscreen) {
            activity. enterFullscreen();
        } else {
            activity.exitFullscreen();
        }
        activity.settingsOpened = false;
    }
}
//endregion
