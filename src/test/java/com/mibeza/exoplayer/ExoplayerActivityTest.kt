/*
 * Drives ExoplayerActivity under Robolectric with a new local BackendServer for each test, a
 * signed-in user, and the device marked online. open() builds the activity from intent extras, and
 * runUntil() pumps the main looper while network and playback work happen on other threads, so
 * assertions wait for a condition instead of sleeping a fixed time. The controller field holds the
 * latest activity so that tearDown destroys it before the server stops. Each test then checks one
 * player job through views, player state, the preference store or the server's own lists.
 */
package com.mibeza.exoplayer

import android.app.Application
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.media.AudioManager
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.google.android.exoplayer2.Player
import com.mibeza.R
import com.mibeza.backend.BackendServer
import com.mibeza.data.repository.PreferenceStore
import com.mibeza.exoplayer.track.TrackSelectionDialog
import com.mibeza.modules.dashboard.fragments.watchlist.adapter.ContinueWatchingAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * The player's jobs through ExoplayerActivity against the backend stand-in: playback with the
 * related list, a related video in place with "See More"/"See Less", the watch list once per
 * screen, continue watching (posting past 10 %, resuming from the list), the entitlement dialogs
 * and the premium recheck, full screen, PiP on a downward fling, and the volume and brightness
 * gestures' arithmetic.
 */
@RunWith(RobolectricTestRunner::class)
class ExoplayerActivityTest {
    /**
     * Started in setUp for each test, so watch-list, continue-watching and token state on the
     * server never carries over from one test to the next.
     */
    private lateinit var backend: BackendServer
    /**
     * The continue-watching adapter receives this store, and the brightness test reads its saved
     * value from it.
     */
    private lateinit var store: PreferenceStore
    private val context: Application = RuntimeEnvironment.getApplication()
    /**
     * This is nullable so that tearDown does nothing when no activity was opened. open() and the
     * resume test repoint it at each new activity.
     */
    private var controller: ActivityController<ExoplayerActivity>? = null

    @Before
    fun setUp() {
        // Port 0 lets the server choose a free port, which baseUrl() reports.
        backend = BackendServer.start(0)
        // The app's singleton component reads the base URL when it first builds its ApiService.
        System.setProperty("mibeza.base_url", backend.baseUrl())
        store = PlayerTestSupport.store(context)
        // This is set before any activity opens because the view model checks connectivity when it
        // requests the video info.
        PlayerTestSupport.setOnline(context, true)
        // Requests made later by the activity run as this signed-in user.
        PlayerTestSupport.signIn(backend, store)
    }

    @After
    fun tearDown() {
        // The ?. chain does nothing if no activity was opened, and the activity is torn down
        // before the server stops.
        controller?.pause()?.stop()?.destroy()
        backend.stop()
    }

    /** Opens the player as a card does; the view model talks to the stand-in. */
    private fun open(vararg extras: Pair<String, String>): ExoplayerActivity {
        val intent = Intent(context, ExoplayerActivity::class.java)
        // Every extra is a String, and entryId selects the media the server returns.
        extras.forEach { (k, v) -> intent.putExtra(k, v) }
        val c = Robolectric.buildActivity(ExoplayerActivity::class.java, intent)
        controller = c
        // setup() takes the activity through create, start, resume and visible, so the activity
        // returned is resumed.
        c.setup()
        return c.get()
    }

    /**
     * Each pass idles the main looper by 10 ms, then sleeps 5 ms of real time so background
     * threads can move on. With the default of 15 000 ms, a condition still false after 15 s
     * throws AssertionError.
     */
    private fun runUntil(timeoutMs: Long = 15_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!condition()) {
            if (System.currentTimeMillis() > end) throw AssertionError("condition not met within $timeoutMs ms")
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(5)
        }
    }

    /**
     * Both parts are needed: videoName shows the info reply arrived, and STATE_READY shows the
     * media is prepared.
     */
    private fun ready(activity: ExoplayerActivity) = runUntil {
        activity.videoName != null && activity.player?.playbackState == Player.STATE_READY
    }

    @Test
    fun playbackPreparesTheMediaShowsTheInfoAndLoadsARelatedVideoInPlace() {
        val activity = open("thumb" to "", "entryId" to "m1")
        ready(activity)
        assertEquals("The Quiet River", activity.findViewById<TextView>(R.id.tvVideoName)!!.text.toString())
        // The download URL ends with the entry's media path, and the info reply also carries a
        // CloudFront signature.
        assertTrue(activity.downloadUrl!!.endsWith("media/m1.mp4"))
        assertTrue(activity.cloudFrontSignature.isNotEmpty())
        // The m1 media lasts about 6 s, and the range 5 000–7 000 ms allows slack around that.
        assertTrue(activity.player!!.duration in 5_000..7_000)
        val description = activity.findViewById<TextView>(R.id.tvDescription)!!
        assertTrue(description.text.toString(), description.text.startsWith("Two brothers return"))

        // A tap on a related row loads that entry in this screen.
        val list = activity.binding!!.recyclerView
        // The related list fills asynchronously, so it must have rows before a position can be
        // looked up.
        runUntil { (list.adapter?.itemCount ?: 0) > 0 }
        // The row is found by entry id, not by a fixed position, so the order the server returns
        // doesn't matter.
        val index = (list.adapter as RelatedAdapter).response.data.indexOfFirst { it.entryid == "m3" }
        // A view holder exists only once the RecyclerView has laid out that position.
        runUntil { list.findViewHolderForAdapterPosition(index) != null }
        list.findViewHolderForAdapterPosition(index)!!.itemView.performClick()
        // Both the new name and a fresh STATE_READY are awaited because the same player
        // re-prepares with the m3 media.
        runUntil { activity.videoName == "City of Bridges" && activity.player?.playbackState == Player.STATE_READY }
        assertEquals("m3", activity.entryId)
        assertTrue(activity.downloadUrl!!.endsWith("media/m3.mp4"))
        assertEquals("City of Bridges", activity.findViewById<TextView>(R.id.tvVideoName)!!.text.toString())

        // Its description is longer than the trim length: "See More" shows it whole, "See Less" trims it again.
        assertTrue(description.text.toString(), description.text.endsWith("...See More"))
        // Each click toggles the text. Expanded, it shows the whole description followed by
        // "...See Less".
        description.performClick()
        assertTrue(description.text.toString(), description.text.endsWith("found between them....See Less"))
        description.performClick()
        assertTrue(description.text.endsWith("...See More"))
    }

    @Test
    fun offlineOrUnknownOpeningShowsNoVideoAndDoesNotCrash() {
        // The device is set offline before opening, so the info request ends in ERROR with the
        // no-connection message, and the player stays idle with no video name.
        PlayerTestSupport.setOnline(context, false)
        val activity = open("entryId" to "m1")
        runUntil { activity.viewModel!!.videoInfoLiveData.value?.status == "ERROR" }
        assertEquals("You are not connected to the internet", activity.viewModel!!.videoInfoLiveData.value!!.message)
        assertEquals(null, activity.videoName)
        assertEquals(Player.STATE_IDLE, activity.player!!.playbackState)

        // Online, an entry the server doesn't know comes back as an error body without the info's
        // fields: still no video and no crash.
        controller?.pause()?.stop()?.destroy()
        // The first activity is destroyed before the second opens, and controller then points at
        // the new one.
        PlayerTestSupport.setOnline(context, true)
        val missing = open("entryId" to "gone")
        runUntil { missing.viewModel!!.videoInfoLiveData.value?.status == "ERROR" }
        assertEquals(null, missing.videoName)
        assertEquals(Player.STATE_IDLE, missing.player!!.playbackState)
    }

    @Test
    fun watchListIsAddedOncePerScreen() {
        val activity = open("entryId" to "m3")
        ready(activity)
        // The first tap adds m3, confirmed by its toast.
        activity.findViewById<View>(R.id.cvWatchlist)!!.performClick()
        runUntil { ShadowToast.showedToast("Added to your watch list") }
        // A second tap sends nothing: the stand-in would answer "Already in your watch list".
        activity.findViewById<View>(R.id.cvWatchlist)!!.performClick()
        // Idling for a fixed half second gives any second request time to produce its toast before
        // the check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertFalse(ShadowToast.showedToast("Already in your watch list"))
        // The server's own watch list is read directly, and it must hold m3 exactly once.
        val list = runBlocking { PlayerTestSupport.api(backend).fetchWatchLater() }.body()!!
        assertEquals(1, list.data.count { it.entryid == "m3" })
    }

    /**
     * Reads the server's continue-watching list through a separate API client, apart from the
     * activity.
     */
    private fun continueWatching() =
        runBlocking { PlayerTestSupport.api(backend).fetchContinueWatching() }.body()!!.continueData

    @Test
    fun continueWatchingIsPostedAndTheListResumesAtTheSavedPosition() {
        val first = open("entryId" to "m1")
        ready(first)
        // Paused at 3 s of 6 (past 10 %): the position is posted.
        first.player!!.playWhenReady = false
        first.player!!.seekTo(3_000)
        // played_duration is whole seconds stored as a string, so 3 000 ms is matched as "3".
        runUntil { continueWatching().any { it.entryid == "m1" && it.played_duration == "3" } }

        // The Continue Watching list's row opens the player, which starts at the saved position.
        val rows = RecyclerView(first).apply { layoutManager = LinearLayoutManager(first) }
        // A standalone RecyclerView hosts the app's ContinueWatchingAdapter with the server's
        // list, so a row's thumbnail click can be tested on its own.
        rows.adapter = ContinueWatchingAdapter(first, null, continueWatching(), store)
        // The exact 1080×1920 measure and layout make the adapter bind its rows. Without them,
        // position 0 would have no view holder.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        rows.layout(0, 0, 1080, 1920)
        rows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.img_thumb_nail)!!.performClick()
        // Robolectric records the intent the row started, and it is reused to build the resumed
        // player.
        val intent = shadowOf(first).nextStartedActivity
        // The first player is destroyed before the second is built, and controller is repointed so
        // tearDown cleans up the second.
        controller!!.pause().stop().destroy()
        val resumed = Robolectric.buildActivity(ExoplayerActivity::class.java, intent).also { controller = it }.setup().get()
        ready(resumed)
        // The lower bound is the saved 3 s. The upper bound of 5 000 ms allows for playback that
        // runs on after ready.
        assertTrue(resumed.player!!.currentPosition >= 3_000)
        assertTrue(resumed.player!!.currentPosition < 5_000)
    }

    @Test
    fun continueWatchingIsNotPostedUnderTenPercentButIsAtTheEnd() {
        val activity = open("entryId" to "m1")
        ready(activity)
        // Paused at the start (0 %): nothing is posted.
        activity.player!!.playWhenReady = false
        // Half a second of idling would let a post happen, so the empty result that follows is
        // meaningful.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertTrue(continueWatching().none { it.entryid == "m1" })
        // Played on to the end: the position (6 s) is posted.
        activity.player!!.playWhenReady = true
        // 5.5 s into roughly 6 s leaves half a second of playback to reach the end.
        activity.player!!.seekTo(5_500)
        // The list is read only after genericLiveData reports SUCCESS for the post.
        runUntil { activity.viewModel!!.genericLiveData.value?.status == "SUCCESS" }
        // toInt() ≥ 5 accepts either 5 or 6 whole seconds for the end position.
        assertTrue(continueWatching().any { it.entryid == "m1" && it.played_duration.toInt() >= 5 })
    }

    @Test
    fun premiumVideoShowsBuyNowWhoseSubscribeOpensThePlans() {
        val activity = open("entryId" to "m2")
        // The dialog and the video info arrive separately, so the test waits for both.
        runUntil { ShadowDialog.getLatestDialog() != null && activity.videoName != null }
        val dialog = ShadowDialog.getLatestDialog()
        assertNotNull(dialog.findViewById<View>(R.id.btnSubscribe))
        // The thumbnail layer stays visible while playback is withheld.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.rlThumb)!!.visibility)
        dialog.findViewById<View>(R.id.btnSubscribe)!!.performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals("com.mibeza.modules.dashboard.activity.subscription.SubscriptionActivity", started.component!!.className)
        // The dialog's other button, Skip, finishes the player activity.
        dialog.findViewById<View>(R.id.btnSkip)!!.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun premiumRecheckToastsTheServersMessage() {
        val activity = open("entryId" to "m2")
        runUntil { activity.videoName != null }
        // Nothing is asserted about this call itself. The test then waits for a toast carrying the
        // server's text exactly.
        androidx.activity.d(activity, 4).run()
        runUntil { ShadowToast.getTextOfLatestToast() == "This is a premium video. Subscribe to a plan to watch it." }
    }

    @Test
    fun deviceLimitShowsTheLogoutDialogWhoseCrossCloses() {
        // The test's own payment gives a one-screen plan, then another device plays on it.
        PlayerTestSupport.signIn(backend, store, "9876500099")
        // A separate client for the newly signed-in user sets up the server before the activity
        // exists.
        val api = PlayerTestSupport.api(backend)
        runBlocking {
            // The two calls run in order: the plan must exist before the other device's info
            // request uses its screen.
            api.submitPayuResponse(mapOf("status" to "success", "plan_id" to "bas-1m"))
            // The uuid names another device. When the activity asks next, the plan has no screen
            // left.
            api.fetchVideoInfo(linkedMapOf("entryid" to "m2", "uuid" to "living-room-tv"))
        }
        val activity = open("entryId" to "m2")
        runUntil { ShadowDialog.getLatestDialog() != null && activity.videoName != null }
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("Your plan is already playing on all of its screens", dialog.findViewById<TextView>(R.id.tvLogout)!!.text.toString())
        // While the limit dialog shows, the player stays idle.
        assertEquals(Player.STATE_IDLE, activity.player!!.playbackState)
        dialog.findViewById<View>(R.id.ivCross)!!.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun fullScreenButtonRotatesAndTheLayoutFollows() {
        val activity = open("entryId" to "m1")
        ready(activity)
        // The button only requests landscape. Robolectric does not rotate, so
        // onConfigurationChanged is called by hand with each orientation.
        activity.findViewById<View>(R.id.exo_fullscreen_button)!!.performClick()
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, activity.requestedOrientation)
        // This copies the current configuration and changes only its orientation.
        val landscape = Configuration(activity.resources.configuration).apply { orientation = Configuration.ORIENTATION_LANDSCAPE }
        activity.onConfigurationChanged(landscape)
        assertTrue(activity.isFullscreen)
        // Landscape turns full screen on and hides the bottom layout; portrait below undoes both.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.llBottomLayout)!!.visibility)
        val portrait = Configuration(activity.resources.configuration).apply { orientation = Configuration.ORIENTATION_PORTRAIT }
        activity.onConfigurationChanged(portrait)
        assertFalse(activity.isFullscreen)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.llBottomLayout)!!.visibility)
    }

    @Test
    fun gesturesSetVolumeAndBrightnessAndAFlingDownEntersPictureInPicture() {
        val activity = open("entryId" to "m1")
        ready(activity)
        val playerView = activity.playerView!!
        // A layout pass gives both bars their max: the shorter side × 0.75.
        playerView.layout(0, 0, 800, 400)
        // The shorter side is 400 px, and 400 × 0.75 = 300.
        assertEquals(300, activity.maxProgress)
        // The touch listener and its gesture listener are built directly so that scrolls and
        // flings can be fed synthetic events.
        val handler = activity.PlayerTouchListener(activity, playerView)
        val gestures = handler.GestureListener()
        val now = SystemClock.uptimeMillis()
        // Every event shares one timestamp and meta state 0, so only positions and distances vary.
        fun event(x: Float, y: Float) = MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, x, y, 0)

        // Right half, 150 px up: volume bar +150 of 300, half the music stream's max.
        val volumeBar = activity.findViewById<ProgressBar>(R.id.volumeProgressBar)!!
        // Starting from 0 makes the expected progress equal to the scroll distance.
        volumeBar.progress = 0
        // x = 600 lies in the right half of the 800 px width, and distanceY 150 is the upward
        // distance.
        gestures.onScroll(event(600f, 300f), event(600f, 150f), 0f, 150f)
        assertEquals(150, volumeBar.progress)
        val audio = context.getSystemService(AudioManager::class.java)!!
        // 150 of 300 is half the bar, so the music stream is set to maxVolume / 2.
        assertEquals(activity.maxVolume / 2, audio.getStreamVolume(AudioManager.STREAM_MUSIC))
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.volumeRelativeLayout)!!.visibility)

        // Left half, 75 px up: brightness 75 / 300 = 0.25, saved for the next time.
        handler.scrolling = false
        val brightnessBar = activity.findViewById<ProgressBar>(R.id.brightnessProgressBar)!!
        brightnessBar.progress = 0
        // x = 100 lies in the left half, and 75 px up gives 75 / 300 = 0.25.
        gestures.onScroll(event(100f, 300f), event(100f, 225f), 0f, 75f)
        assertEquals(0.25f, activity.window.attributes.screenBrightness, 0.001f)
        // The default of 0 would fail this check if nothing had been saved under
        // chunk_float_brightness.
        assertEquals(0.25f, store.prefs.getFloat("chunk_float_brightness", 0f), 0.001f)
        assertNotNull(activity.findViewById<ImageView>(R.id.brightnessImageView)!!.drawable)

        // A downward fling outside full screen enters picture-in-picture.
        gestures.onFling(event(400f, 50f), event(420f, 350f), 0f, 1200f)
        assertTrue(activity.isInPictureInPictureMode)
    }

    @Test
    fun settingsOpensTheTrackSelectionDialogOnce() {
        val activity = open("entryId" to "m1")
        ready(activity)
        // The test waits until the track selector has selectable tracks before tapping settings.
        runUntil { TrackSelectionDialog.hasSelectableTracks(activity.trackSelector) }
        activity.findViewById<View>(R.id.ivSetting)!!.performClick()
        // idle() runs the fragment transaction that adds the dialog.
        shadowOf(Looper.getMainLooper()).idle()
        // single() fails if no dialog or more than one dialog was added.
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<TrackSelectionDialog>().single()
        assertTrue(dialog.rendererFragments.size() > 0)
        assertTrue(activity.settingsOpened)
        // While it is open a second tap opens no other dialog.
        activity.findViewById<View>(R.id.ivSetting)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, activity.supportFragmentManager.fragments.filterIsInstance<TrackSelectionDialog>().size)
        // OK applies the choice and closes; closing clears settingsOpened.
        dialog.requireView().findViewById<View>(R.id.track_selection_dialog_ok_button)!!.performClick()
        // idle() lets the dismissal run before settingsOpened is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(activity.settingsOpened)
    }

    @Test
    fun leavingTheAppEntersPictureInPictureAndPlaybackGoesOn() {
        val activity = open("entryId" to "m1")
        ready(activity)
        // The player view gets a real size before the user leaves.
        activity.playerView!!.layout(0, 0, 800, 450)
        // userLeaving() delivers onUserLeaveHint, as pressing Home would.
        controller!!.userLeaving()
        assertTrue(activity.isInPictureInPictureMode)
        // The mode-change callback is called directly, and playWhenReady must still be true after
        // it.
        activity.onPictureInPictureModeChanged(true)
        assertTrue(activity.player!!.playWhenReady)
        assertNotEquals(null, activity.player)
    }
}
