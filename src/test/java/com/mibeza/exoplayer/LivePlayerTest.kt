package com.mibeza.exoplayer

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import com.google.android.exoplayer2.Player
import com.mibeza.R
import com.mibeza.backend.BackendServer
import com.mibeza.liveplayer.LivePlayer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** A live-feed row opens LivePlayer with its extras, and the stream URL (HLS) plays. */
@RunWith(RobolectricTestRunner::class)
class LivePlayerTest {
    private lateinit var backend: BackendServer

    @Before
    fun setUp() {
        backend = BackendServer.start(0)
    }

    @After
    fun tearDown() {
        backend.stop()
    }

    @Test
    fun liveStreamPlays() {
        val intent = Intent(Intent.ACTION_VIEW)
            .putExtra("thumburl", backend.baseUrl() + "media/live1.jpg")
            .putExtra("entryid", "live1")
            .putExtra("fragmenttype", "Live")
            .putExtra("downloadUrl", backend.baseUrl() + "media/live1.m3u8")
            .putExtra("Description", "News around the clock.")
        val controller = Robolectric.buildActivity(LivePlayer::class.java, intent).setup()
        val activity = controller.get()
        try {
            assertEquals("News around the clock.", activity.findViewById<TextView>(R.id.tvLiveDescription)!!.text.toString())
            val player = activity.videoView.player!!
            val end = System.currentTimeMillis() + 15_000
            while (player.playbackState != Player.STATE_READY && player.playerError == null && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
                Thread.sleep(5)
            }
            assertEquals(null, player.playerError)
            assertEquals(Player.STATE_READY, player.playbackState)
            assertEquals(true, player.playWhenReady)
        } finally {
            controller.pause().stop().destroy()
        }
    }
}
