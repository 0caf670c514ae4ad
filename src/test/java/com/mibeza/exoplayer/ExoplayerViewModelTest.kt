/*
 * Runs ExoplayerViewModel on its own, outside any activity, with its ApiService built by
 * PlayerTestSupport against a local BackendServer. Each test stores a session first, then makes
 * the view model's calls inside runBlocking. It then waits, through settled, for each LiveData to
 * leave LOADING before checking the Resource's status and message.
 */
package com.mibeza.exoplayer

import android.app.Application
import org.robolectric.RuntimeEnvironment
import com.mibeza.backend.BackendServer
import com.mibeza.data.repository.PreferenceStore
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The error paths of the player's calls through ExoplayerViewModel and its coroutine classes against
 * the backend stand-in: offline (video-info, related-video, watch-later) and a guest's watch-later.
 * The calls' success paths run in ExoplayerActivityTest.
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
    fun offlineCallsPostOnlyTheConnectionError() {
        PlayerTestSupport.signIn(backend, store)
        // Switched off only after signIn, which uses its own OkHttp client, so the session is real
        // and the missing INTERNET capability is the only cause of the errors.
        PlayerTestSupport.setOnline(context, false)
        val vm = PlayerTestSupport.viewModel(context, backend, store)
        runBlocking {
            vm.loadVideoInfo("m1", "0", "0")
            vm.fetchRelatedVideos("m1")
            vm.addToWatchList("m1")
        }
        // All three LiveData must settle on the same connection error, one for each call made
        // above.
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
    fun watchListAddIsRefusedToAGuest() {
        PlayerTestSupport.signInAsGuest(backend, store)
        val guest = PlayerTestSupport.viewModel(context, backend, store)
        runBlocking { guest.addToWatchList("m3") }
        val refused = PlayerTestSupport.settled(guest.watchlistLiveData)
        assertEquals("ERROR", refused.status)
        assertEquals("Please sign in to continue", refused.message)
    }
}
