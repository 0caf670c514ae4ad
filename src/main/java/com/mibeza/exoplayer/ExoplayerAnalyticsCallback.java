/*
 * Bridges ExoPlayer's per-session playback statistics to the activity's statistics event, using
 * the activity's current video id and name rather than anything in the stats.
 */
package com.mibeza.exoplayer;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.PlaybackStats;
import com.google.android.exoplayer2.analytics.PlaybackStatsListener;

/**
 * When a playback session ends, sends the VideoStatistics event for the video that was playing.
 */
public final class ExoplayerAnalyticsCallback implements PlaybackStatsListener.Callback {
    public final ExoplayerActivity activity;

    public ExoplayerAnalyticsCallback(ExoplayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPlaybackStatsReady(AnalyticsListener.EventTime eventTime, PlaybackStats playbackStats) {
        // A null name means nothing is sent for that session; the entry id is passed unchecked.
        if (activity.getVideoName() != null) {
            activity.sendStatisticsEvent(activity.getVideoEntryId(), activity.getVideoName());
        }
    }
}
