package com.facebook.internal;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.mibeza.exoplayer.ExoplayerActivity;

/**
 * App runnables that the minifier grouped under this name; kind picks the target's type.
 */
public final class n implements Runnable {
    public final Object target;
    public final int kind;
    /** Kind 3: the last quarter mark (25, 50, 75) reported for the current video. */
    public int lastReportedMark;

    public n(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 3: {
                // Player progress: reports each quarter mark once through reportPlaybackProgress,
                // then checks again every second until the player is released.
                ExoplayerActivity activity = (ExoplayerActivity) target;
                SimpleExoPlayer player = activity.player;
                if (player == null) {
                    return;
                }
                if (activity.videoDurationMs > 0) {
                    int mark = (int) (player.getCurrentPosition() * 100 / activity.videoDurationMs) / 25 * 25;
                    // A lower mark means a new video or a seek back, so the marks count again.
                    if (mark < lastReportedMark) {
                        lastReportedMark = mark;
                    } else if (mark > lastReportedMark && mark < 100) {
                        lastReportedMark = mark;
                        activity.reportPlaybackProgress(mark, activity.videoDuration);
                    }
                }
                activity.delayHandler.postDelayed(this, 1000);
                return;
            }
            default:
                return;
        }
    }
}
