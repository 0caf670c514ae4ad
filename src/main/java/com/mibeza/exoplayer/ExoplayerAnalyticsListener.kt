package com.mibeza.exoplayer

import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.mibeza.MercyApp

class ExoplayerAnalyticsListener(val activity: ExoplayerActivity) : AnalyticsListener {
    // Tracks playback start, or the resume point as a percentage of the duration
    override fun onRenderedFirstFrame(eventTime: AnalyticsListener.EventTime, output: Any, renderTimeMs: Long) {
        activity.videoDurationMs = activity.player?.duration ?: 0L
        if (activity.videoName != null) {
            // A value of zero counts as a fresh start; any other value is reported as a resume
            // percentage.
            if (eventTime.currentPlaybackPositionMs == 0L) {
                (activity.application as MercyApp).trackEvent("Video Playback", "PLAYBACK_STARTED", activity.videoName!!)
            } else {
                // Multiplying by 100 before dividing keeps the Long division from truncating
                // early: 30000 of 120000 gives 25, while 999 of 120000 gives 0.
                val position = (eventTime.currentPlaybackPositionMs * 100 / activity.videoDurationMs).toInt()
                // A percentage that truncates to 0 sends no event, so a resume within the first 1%
                // goes unreported.
                if (position != 0) (activity.application as MercyApp).trackPlayback("PLAYBACK_RESUMED", activity.videoName!!, position.toFloat())
            }
        }
    }
    /**
     * Reports the raw playback position in ms, not a percentage, and only when a video name is set.
     */
    override fun onPlayerError(eventTime: AnalyticsListener.EventTime, error: ExoPlaybackException) {
        if (activity.videoName != null) {
            (activity.application as MercyApp).trackPlayback("FATAL_PLAYER_ERROR", activity.videoName!!, eventTime.currentPlaybackPositionMs.toFloat())
        }
    }
}
