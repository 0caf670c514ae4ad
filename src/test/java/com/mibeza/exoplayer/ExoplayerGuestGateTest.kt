/*
 * Checks the guest gate from two entry points, each with a guest token stored and the first-login
 * flag set: a thumbnail tap on a running DashBoardActivity, and an ExoplayerActivity built
 * directly with an entryId extra. Both tests let the main looper run, then look up the dialog by
 * the tag "LoginDialog". They then confirm nothing went further: no ExoplayerActivity intent in
 * the first test, and no video name, video-info result or prepared player in the second. Each test
 * ends its activity in finally, so a failed assertion still destroys it.
 */
package com.mibeza.exoplayer

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import com.google.android.exoplayer2.Player
import com.mibeza.R
import com.mibeza.backend.BackendServer
import com.mibeza.modules.dashboard.activity.DashBoardActivity
import com.mibeza.modules.login_register.email.login.LoginPopDialogFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * In guest mode a home card shows the login dialog instead of opening the player, and the player,
 * opened by a caller that doesn't ask, shows it too and asks the backend for nothing.
 */
@RunWith(RobolectricTestRunner::class)
class ExoplayerGuestGateTest {
    private lateinit var backend: BackendServer
    private val context: Application = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        backend = BackendServer.start(0)
        // Set before any activity is built, so the app's requests go to this server.
        System.setProperty("mibeza.base_url", backend.baseUrl())
        PlayerTestSupport.setOnline(context, true)
    }

    @After
    fun tearDown() {
        backend.stop()
    }

    @Test
    fun guestTappingAHomeCardGetsTheLoginDialog() {
        val store = PlayerTestSupport.store(context)
        PlayerTestSupport.signInAsGuest(backend, store)
        store.setFirstLogin(true)
        val controller = Robolectric.buildActivity(DashBoardActivity::class.java).setup()
        val activity = controller.get()
        try {
            // Polls for up to 15 s. Each pass advances the main looper's clock by 10 ms and sleeps
            // 5 ms of real time so network threads can deliver the home rows. On timeout the loop
            // just ends and the !! below fails.
            val end = System.currentTimeMillis() + 15_000
            while (activity.findViewById<View>(R.id.img_thumb_nail) == null && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
                Thread.sleep(5)
            }
            activity.findViewById<View>(R.id.img_thumb_nail)!!.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(activity.supportFragmentManager.findFragmentByTag("LoginDialog") is LoginPopDialogFragment)
            // Drains every intent the dashboard started; the sequence stops at the first null.
            val started = generateSequence { shadowOf(activity).nextStartedActivity }.toList()
            assertTrue(started.none { it.component?.className == ExoplayerActivity::class.java.name })
        } finally {
            controller.pause().stop().destroy()
        }
    }

    @Test
    fun guestGetsTheLoginDialogInsteadOfPlayback() {
        val store = PlayerTestSupport.store(context)
        PlayerTestSupport.signInAsGuest(backend, store)
        store.setFirstLogin(true)
        val controller = Robolectric.buildActivity(
            ExoplayerActivity::class.java,
            Intent(context, ExoplayerActivity::class.java).putExtra("entryId", "m1")
        ).setup()
        val activity = controller.get()
        try {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            assertTrue(activity.supportFragmentManager.findFragmentByTag("LoginDialog") is LoginPopDialogFragment)
            assertNull(activity.videoName)
            // Null rather than LOADING, so the view model never posted any state for the video's
            // info.
            assertNull(activity.viewModel!!.videoInfoLiveData.value)
            assertEquals(Player.STATE_IDLE, activity.player!!.playbackState)
        } finally {
            controller.pause().stop().destroy()
        }
    }
}
