/*
 * Rescales the brightness and volume progress bars whenever the view's bounds change. It then
 * refills them from the current volume of stream 3 and from the stored brightness preference.
 */
package com.mibeza.exoplayer;

import android.view.View;
import android.widget.ProgressBar;

import com.mibeza.ViewIds;
import com.mibeza.exoplayer.audio.AudioVolumeController;

//region layout change
public final class ExoplayerLayoutChangeListener implements View.OnLayoutChangeListener {
    public final ExoplayerActivity activity;

    public ExoplayerLayoutChangeListener(ExoplayerActivity activity) {
        this.activity = activity;
    }

    @Override  // android.view.View.OnLayoutChangeListener
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
            int initialIndex = ExoplayerActivity.initialIndex;
            // Layout callbacks also fire when the bounds stay the same; identical old and new
            // edges skip all the work.
            if (!(left == oldLeft && top == oldTop && right == oldRight && bottom == oldBottom)) {
                // Both bars share one max: shorter side × aspectRatio. For example, 1080×1920 with
                // aspectRatio 0.5 gives 540. That value is stored in maxProgress.
                activity.maxProgress = (int) (((float) Math.min(right - left, bottom - top)) * activity.aspectRatio);
                ProgressBar progressbar = (ProgressBar) activity.findCachedView(ViewIds.brightnessProgressBar);
                progressbar.setMax(activity.maxProgress);
                ProgressBar progressbar2 = (ProgressBar) activity.findCachedView(ViewIds.volumeProgressBar);
                progressbar2.setMax(activity.maxProgress);
                AudioVolumeController volumeController = activity.volumeController;
                if (volumeController != null) {
                    // Volume progress is max × current ÷ maximum volume of stream 3, so max 540
                    // with volume 5 of 15 gives 180. This step is skipped while volumeController
                    // is null.
                    float streamVolume = (float) volumeController.audioManager.getStreamVolume(3);
                    float streamMaxVolume = (float) activity.volumeController.audioManager.getStreamMaxVolume(3);
                    ((ProgressBar) activity.findCachedView(ViewIds.volumeProgressBar)).setProgress((int) (((ProgressBar) activity.findCachedView(ViewIds.volumeProgressBar)).getMax() * (streamVolume / streamMaxVolume)));
                }
                // A stored brightness of exactly -100 leaves the bar unchanged. Otherwise progress
                // is the stored value × max, so 0.4 × 540 gives 216, and a missing key reads as 0,
                // which gives 0.
                if (activity.getRepository().prefs.getFloat("chunk_float_brightness", 0.0f) != -100.0f) {
                    ProgressBar progressbar3 = (ProgressBar) activity.findCachedView(ViewIds.brightnessProgressBar);
                    float max = (float) ((ProgressBar) activity.findCachedView(ViewIds.brightnessProgressBar)).getMax();
                    progressbar3.setProgress((int) (activity.getRepository().prefs.getFloat("chunk_float_brightness", 0.0f) * max));
                }
            }
    }
}
//endregion
