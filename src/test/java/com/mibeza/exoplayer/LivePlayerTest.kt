package com.mibeza.exoplayer

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.Player
import com.google.android.material.tabs.TabLayout
import com.mibeza.R
import com.mibeza.backend.BackendServer
import com.mibeza.liveplayer.LivePlayer
import com.mibeza.modules.dashboard.activity.DashBoardActivity
import com.mibeza.modules.dashboard.adapter.LiveFeedAdapter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The dashboard's Live tab: a live-feed row opens LivePlayer with its extras, and the stream URL (HLS) plays. */
@RunWith(RobolectricTestRunner::class)
class LivePlayerTest {
    private lateinit var backend: BackendServer

    @Before
    fun setUp() {
        backend = BackendServer.start(0)
        System.setProperty("mibeza.base_url", backend.baseUrl())
        val context = RuntimeEnvironment.getApplication()
        PlayerTestSupport.setOnline(context, true)
        PlayerTestSupport.signIn(backend, PlayerTestSupport.store(context))
    }

    @After
    fun tearDown() {
        backend.stop()
    }

    private fun runUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!condition()) {
            if (System.currentTimeMillis() > end) throw AssertionError("condition not met within 15 s")
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(5)
        }
    }

    private fun liveFeed(view: View): RecyclerView? = when {
        view is RecyclerView && view.adapter is LiveFeedAdapter -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { liveFeed(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun liveFeedRowOpensTheLivePlayerWhichPlaysTheStream() {
        val dashboard = Robolectric.buildActivity(DashBoardActivity::class.java).setup()
        val tabs = dashboard.get().findViewById<TabLayout>(R.id.tablayout_home)!!
        runUntil { tabs.tabCount == 4 }
        tabs.getTabAt(3)!!.select()
        val root = dashboard.get().window.decorView
        runUntil { liveFeed(root)?.findViewHolderForAdapterPosition(0) != null }
        liveFeed(root)!!.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        var intent: Intent?
        do {
            intent = shadowOf(dashboard.get()).nextStartedActivity
        } while (intent != null && intent.component?.className != LivePlayer::class.java.name)
        assertEquals(backend.baseUrl() + "media/live1.m3u8", intent!!.getStringExtra("downloadUrl"))

        val controller = Robolectric.buildActivity(LivePlayer::class.java, intent).setup()
        val activity = controller.get()
        try {
            assertEquals("News around the clock.", activity.findViewById<TextView>(R.id.tvLiveDescription)!!.text.toString())
            val player = activity.videoView.player!!
            runUntil { player.playbackState == Player.STATE_READY || player.playerError != null }
            assertEquals(null, player.playerError)
            assertEquals(Player.STATE_READY, player.playbackState)
            assertEquals(true, player.playWhenReady)
        } finally {
            controller.pause().stop().destroy()
            dashboard.pause().stop().destroy()
        }
    }
}
