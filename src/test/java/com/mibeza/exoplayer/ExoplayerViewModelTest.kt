package com.mibeza.exoplayer

import android.app.Application
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.mibeza.backend.BackendServer
import com.mibeza.data.repository.PreferenceStore
import com.mibeza.model.GenericResponse
import com.mibeza.model.RelatedDataResponse
import com.mibeza.model.VideoInfoResponse
import kotlinx.coroutines.runBlocking
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The player's four calls through ExoplayerViewModel and its coroutine classes against the backend
 * stand-in: video-info (free, premium, offline), related-video, watch-later (signed in and guest),
 * continue-watching; and the catalogue's media preparing in ExoPlayer.
 */
@RunWith(RobolectricTestRunner::class)
class ExoplayerViewModelTest {
    private lateinit var backend: BackendServer
    private lateinit var store: PreferenceStore
    private val context: Application = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        backend = BackendServer.start(0)
        store = PlayerTestSupport.store(context)
        PlayerTestSupport.setOnline(context, true)
    }

    @After
    fun tearDown() {
        backend.stop()
    }

    @Test
    fun videoInfoOfAFreeVideoCarriesItsMediaAndCookies() {
        PlayerTestSupport.signIn(backend, store)
        val vm = PlayerTestSupport.viewModel(context, backend, store)
        runBlocking { vm.loadVideoInfo("m1", "0", "0") }
        val result = PlayerTestSupport.settled(vm.videoInfoLiveData)
        assertEquals("SUCCESS", result.status)
        val info = (result.data as VideoInfoResponse).video_info_data[0]
        assertTrue(info.device_status)
        val child = info.video_info_child_data[0]
        assertEquals("The Quiet River", child.name)
        assertTrue(child.downloadurl, child.downloadurl.endsWith("media/m1.mp4"))
        assertFalse(child.aws.cloudFrontPolicy.isNullOrEmpty())
        assertFalse(child.aws.cloudFrontSignature.isNullOrEmpty())
        assertFalse(child.aws.cloudFrontKeyPairId.isNullOrEmpty())
    }

    @Test
    fun premiumVideoWithoutAPlanAsksToBuy() {
        PlayerTestSupport.signIn(backend, store)
        val vm = PlayerTestSupport.viewModel(context, backend, store)
        runBlocking { vm.loadVideoInfo("m2", "0", "0") }
        val info = (PlayerTestSupport.settled(vm.videoInfoLiveData).data as VideoInfoResponse).video_info_data[0]
        assertFalse(info.device_status)
        // popup_status 2 is the buy-now dialog
        assertEquals(2, info.popup_status)
        assertEquals("", info.video_info_child_data[0].downloadurl)
    }

    @Test
    fun offlineCallsPostOnlyTheConnectionError() {
        PlayerTestSupport.signIn(backend, store)
        PlayerTestSupport.setOnline(context, false)
        val vm = PlayerTestSupport.viewModel(context, backend, store)
        runBlocking {
            vm.loadVideoInfo("m1", "0", "0")
            vm.fetchRelatedVideos("m1")
            vm.addToWatchList("m1")
        }
        for (result in listOf(
            PlayerTestSupport.settled(vm.videoInfoLiveData),
            PlayerTestSupport.settled(vm.relatedDataLiveData),
            PlayerTestSupport.settled(vm.watchlistLiveData)
        )) {
            assertEquals("ERROR", result.status)
            assertEquals("You are not connected to the internet", result.message)
        }
    }

    @Test
    fun relatedVideosLeaveOutTheEntryItself() {
        PlayerTestSupport.signIn(backend, store)
        val vm = PlayerTestSupport.viewModel(context, backend, store)
        runBlocking { vm.fetchRelatedVideos("m1") }
        val related = PlayerTestSupport.settled(vm.relatedDataLiveData).data as RelatedDataResponse
        assertTrue(related.data.isNotEmpty())
        assertTrue(related.data.none { it.entryid == "m1" })
    }

    @Test
    fun watchListAddNeedsASignedInUser() {
        PlayerTestSupport.signIn(backend, store)
        val vm = PlayerTestSupport.viewModel(context, backend, store)
        runBlocking { vm.addToWatchList("m3") }
        val added = PlayerTestSupport.settled(vm.watchlistLiveData)
        assertEquals("SUCCESS", added.status)
        assertNotNull((added.data as GenericResponse).data)

        PlayerTestSupport.signInAsGuest(backend, store)
        val guest = PlayerTestSupport.viewModel(context, backend, store)
        runBlocking { guest.addToWatchList("m3") }
        val refused = PlayerTestSupport.settled(guest.watchlistLiveData)
        assertEquals("ERROR", refused.status)
        assertEquals("Please sign in to continue", refused.message)
    }

    @Test
    fun continueWatchingPositionComesBackInSeconds() {
        PlayerTestSupport.signIn(backend, store)
        val vm = PlayerTestSupport.viewModel(context, backend, store)
        vm.addToContinueWatching("m4", "90000")
        assertEquals("SUCCESS", PlayerTestSupport.settled(vm.genericLiveData).status)
        val list = runBlocking { vm.repository.api.fetchContinueWatching() }.body()!!.continueData
        val entry = list.first { it.entryid == "m4" }
        // The player posts milliseconds; the list (the "playminute" extra) gives seconds back.
        assertEquals("90", entry.played_duration)
    }

    @Test
    fun catalogueMediaPreparesInExoPlayer() {
        PlayerTestSupport.signIn(backend, store)
        val vm = PlayerTestSupport.viewModel(context, backend, store)
        runBlocking { vm.loadVideoInfo("e1", "0", "0") }
        val url = (PlayerTestSupport.settled(vm.videoInfoLiveData).data as VideoInfoResponse)
            .video_info_data[0].video_info_child_data[0].downloadurl
        val player = SimpleExoPlayer.Builder(context).build()
        try {
            player.setMediaItem(MediaItem.fromUri(url))
            player.prepare()
            val end = System.currentTimeMillis() + 15_000
            while (player.playbackState != Player.STATE_READY && player.playerError == null && System.currentTimeMillis() < end) {
                // Advancing the clock lets the playback thread's delayed work run.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
                Thread.sleep(5)
            }
            assertEquals(null, player.playerError)
            assertEquals(Player.STATE_READY, player.playbackState)
            // The stand-in's clips are six seconds long.
            assertTrue(player.duration in 5_000..7_000)
        } finally {
            player.release()
        }
    }
}
