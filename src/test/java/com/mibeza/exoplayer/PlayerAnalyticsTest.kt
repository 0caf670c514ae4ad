/*
 * Opens ExoplayerActivity for entry m1 as a signed-in user and waits until the video is named and
 * its player is ready. It then reads what the app recorded: the screens held by MercyApp's tracker
 * and the events held by the FirebaseAnalytics instance. The play event is matched by its name and
 * by the video_event, video_id and video_title values in its Bundle.
 */
package com.mibeza.exoplayer

import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import com.google.android.exoplayer2.Player
import com.google.firebase.analytics.FirebaseAnalytics
import com.mibeza.MercyApp
import com.mibeza.backend.BackendServer
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Playback analytics through MercyApp: the "Player" screen (Matomo) and Firebase's video_playback Play. */
@RunWith(RobolectricTestRunner::class)
class PlayerAnalyticsTest {
    private lateinit var backend: BackendServer
    private val context: Application = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        backend = BackendServer.start(0)
        System.setProperty("mibeza.base_url", backend.baseUrl())
        PlayerTestSupport.setOnline(context, true)
        PlayerTestSupport.signIn(backend, PlayerTestSupport.store(context))
    }

    @After
    fun tearDown() {
        backend.stop()
    }

    @Test
    fun playbackIsTracked() {
        val controller = Robolectric.buildActivity(
            ExoplayerActivity::class.java,
            Intent(context, ExoplayerActivity::class.java).putExtra("entryId", "m1")
        ).setup()
        val activity = controller.get()
        try {
            val end = System.currentTimeMillis() + 15_000
            // Both conditions must hold, a name and a READY player; the loop throws after 15 s of
            // wall time.
            while (!(activity.videoName != null && activity.player?.playbackState == Player.STATE_READY)) {
                if (System.currentTimeMillis() > end) throw AssertionError("the video did not get ready")
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
                Thread.sleep(5)
            }
            val screens = (activity.application as MercyApp).tracker.tracked.map { it.toString() }
            assertTrue(screens.toString(), screens.any { it.contains("Player") })
            val events = FirebaseAnalytics.getInstance(context).events
            assertTrue(events.any {
                // Each recorded event is indexed with its name at 0 and its parameter Bundle at 1.
                val params = it[1] as Bundle
                it[0] == "video_playback" && params.getString("video_event") == "Play" &&
                    params.getString("video_id") == "m1|The Quiet River|ott886|" &&
                    params.getString("video_title") == "The Quiet River"
            })
        } finally {
            controller.pause().stop().destroy()
        }
    }
}
