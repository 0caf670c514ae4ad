package com.mibeza.exoplayer

import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.mibeza.MercyApp
import java.io.IOException

class ExoplayerAnalyticsListener(val activity: ExoplayerActivity) : AnalyticsListener {
    // Tracks playback start, or the resume point as a percentage of the duration
    override fun Q(eventTime: AnalyticsListener.EventTime) {
        activity.videoDuration = activity.player?.a() ?: 0L
        if (activity.videoName != null) {
            // A value of zero counts as a fresh start; any other value is reported as a resume
            // percentage.
            if (eventTime.i == 0L) {
                (activity.application as MercyApp).trackEvent("Video Playback", "PLAYBACK_STARTED", activity.videoName!!)
            } else {
                // Multiplying by 100 before dividing keeps the Long division from truncating
                // early: 30000 of 120000 gives 25, while 999 of 120000 gives 0.
                val position = (eventTime.i * 100 / activity.videoDuration).toInt()
                // A percentage that truncates to 0 sends no event, so a resume within the first 1%
                // goes unreported.
                if (position != 0) (activity.application as MercyApp).trackPlayback("PLAYBACK_RESUMED", activity.videoName!!, position.toFloat())
            }
        }
    }
    /**
     * Reports the raw eventTime.i value, not a percentage, and only when a video name is set.
     */
    override fun i(eventTime: AnalyticsListener.EventTime) {
        if (activity.videoName != null) {
            (activity.application as MercyApp).trackPlayback("FATAL_PLAYER_ERROR", activity.videoName!!, eventTime.i.toFloat())
        }
    }
    /**
     * All remaining callbacks are empty, so only the two overrides above emit tracking events.
     */
    override fun A() {}
    override fun B() {}
    override fun C(first: Int, second: Int) {}
    override fun D(index: Int, value: Long) {}
    override fun E() {}
    override fun F() {}
    override fun G() {}
    override fun H() {}
    override fun I() {}
    override fun J() {}
    override fun K() {}
    override fun L() {}
    override fun M() {}
    override fun N() {}
    override fun O(player: Player, events: AnalyticsListener.Events) {}
    override fun P() {}
    override fun R() {}
    override fun S() {}
    override fun T() {}
    override fun U() {}
    override fun V() {}
    override fun W() {}
    override fun X() {}
    override fun Y() {}
    override fun Z() {}
    override fun a(value: Int) {}
    override fun a0() {}
    override fun b() {}
    override fun b0() {}
    override fun c() {}
    override fun c0() {}
    override fun d() {}
    override fun e() {}
    override fun f() {}
    override fun g() {}
    override fun h() {}
    override fun j() {}
    override fun k() {}
    override fun l() {}
    override fun m(value: Int) {}
    override fun n(loadData: com.google.android.exoplayer2.source.n) {}
    override fun o() {}
    override fun onDrmKeysLoaded() {}
    override fun onDrmSessionManagerError(error: Exception) {}
    override fun p() {}
    override fun q() {}
    override fun r() {}
    override fun s() {}
    override fun t(error: IOException) {}
    override fun u() {}
    override fun v() {}
    override fun w(eventTime: AnalyticsListener.EventTime) {}
    override fun x() {}
    override fun y() {}
    override fun z() {}
}
