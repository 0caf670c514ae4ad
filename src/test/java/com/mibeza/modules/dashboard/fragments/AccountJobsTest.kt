package com.mibeza.modules.dashboard.fragments

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.mibeza.backend.BackendServer
import com.mibeza.data.repository.ApiHolder
import com.mibeza.data.repository.PreferenceStore
import com.mibeza.exoplayer.PlayerTestSupport
import com.mibeza.model.ContinueWatchingResponse
import com.mibeza.model.GenericResponse
import com.mibeza.model.PdfdataResponse
import com.mibeza.model.SearchDataResponse
import com.mibeza.model.TicketDataResponse
import com.mibeza.model.TicketResponse
import com.mibeza.model.TransactionHistoryResponse
import com.mibeza.model.UserProfileDataResponse
import com.mibeza.model.VideoInfoRequest
import com.mibeza.model.WatchHistory
import com.mibeza.model.WatchlistDataResponse
import com.mibeza.modules.dashboard.activity.pdf.PdfLoadCoroutine
import com.mibeza.modules.dashboard.activity.pdf.PdfViewModel
import com.mibeza.modules.dashboard.activity.ticket.FetchTicketsCoroutine
import com.mibeza.modules.dashboard.activity.ticket.TicketViewModel
import com.mibeza.modules.dashboard.fragments.contactUs.ContactUsViewModel
import com.mibeza.modules.dashboard.fragments.contactUs.submitSaveButton
import com.mibeza.modules.dashboard.fragments.search.SearchViewModel
import com.mibeza.modules.dashboard.fragments.search.searchQueryCoroutine
import com.mibeza.modules.dashboard.fragments.user_profile.LogOutFragmentViewModel
import com.mibeza.modules.dashboard.fragments.user_profile.LogoutCoroutine
import com.mibeza.modules.dashboard.fragments.user_profile.SubmitSaveButtonCoroutine
import com.mibeza.modules.dashboard.fragments.user_profile.UserProfileViewModel
import com.mibeza.modules.dashboard.fragments.user_profile.uploadImage
import com.mibeza.modules.dashboard.fragments.watchlist.ContinueWatchingDeleteJob
import com.mibeza.modules.dashboard.fragments.watchlist.ContinueWatchingFetchJob
import com.mibeza.modules.dashboard.fragments.watchlist.ContinueWatchingViewModel
import com.mibeza.modules.dashboard.fragments.watchlist.WatchHistoryDeleteFetch
import com.mibeza.modules.dashboard.fragments.watchlist.WatchHistoryViewModel
import com.mibeza.modules.dashboard.fragments.watchlist.WatchListCoroutine
import com.mibeza.modules.dashboard.fragments.watchlist.WatchListDeleteCoroutine
import com.mibeza.modules.dashboard.fragments.watchlist.WatchListViewModel
import com.mibeza.modules.payment.transactionhistory.TransactionHistoryCoroutine
import com.mibeza.modules.payment.transactionhistory.TransactionViewModel
import com.mibeza.utils.NetworkConnectivityChecker
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The My Account and account screens' jobs through their own view models and coroutine classes
 * (the ones the screens launch) against the backend stand-in: continue watching, history, watch
 * list, search, profile and photo, logout, contact us, tickets, PDFs, transaction history; with
 * their empty, offline and failed-call paths.
 */
@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {
    private lateinit var backend: BackendServer
    private lateinit var store: PreferenceStore
    private val context: Application = RuntimeEnvironment.getApplication()
    private val offline = "You are not connected to the internet"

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

    /** Forgets the last result, so that settled() waits for the next one. */
    private fun <T> MutableLiveData<T>.clear() {
        value = null
    }

    private fun holder() = ApiHolder(PlayerTestSupport.api(backend))
    private fun checker() = NetworkConnectivityChecker(context)

    private fun watchVideo(entryId: String) = runBlocking {
        holder().api.fetchVideoInfo(VideoInfoRequest(entryId, "", "test-device", "0").generateVideoInfoRequestMap())
    }

    @Test
    fun continueWatchingListsTwoAndDeletesOne() {
        PlayerTestSupport.signIn(backend, store)
        runBlocking {
            holder().api.updateContinueWatching(linkedMapOf("entryid" to "m1", "played_duration" to "600000"))
            holder().api.updateContinueWatching(linkedMapOf("entryid" to "m3", "played_duration" to "1200000"))
        }
        val vm = ContinueWatchingViewModel(holder(), checker(), store)
        // The jobs as the fragment launches them
        vm.viewModelScope.launch(block = ContinueWatchingFetchJob(vm, null))
        val list = PlayerTestSupport.settled(vm.continueWatchingData).data as ContinueWatchingResponse
        assertEquals(listOf("m3", "m1"), list.continueData.map { it.entryid })
        assertEquals("1200", list.continueData[0].played_duration)

        vm.viewModelScope.launch(block = ContinueWatchingDeleteJob(vm, "m1", null))
        val deleted = PlayerTestSupport.settled(vm.genericResult)
        assertEquals("SUCCESS", deleted.status)
        assertEquals("Removed from continue watching", (deleted.data as GenericResponse).data)

        vm.continueWatchingData.clear()
        vm.viewModelScope.launch(block = ContinueWatchingFetchJob(vm, null))
        PlayerTestSupport.settled(vm.continueWatchingData)
        assertEquals(listOf("m3"), (vm.continueWatchingData.value!!.data as ContinueWatchingResponse).continueData.map { it.entryid })
    }

    @Test
    fun continueWatchingEmptyOfflineAndSignedOut() {
        PlayerTestSupport.signIn(backend, store)
        val vm = ContinueWatchingViewModel(holder(), checker(), store)
        vm.viewModelScope.launch(block = ContinueWatchingFetchJob(vm, null))
        assertTrue((PlayerTestSupport.settled(vm.continueWatchingData).data as ContinueWatchingResponse).continueData.isEmpty())

        PlayerTestSupport.setOnline(context, false)
        vm.continueWatchingData.clear()
        vm.viewModelScope.launch(block = ContinueWatchingFetchJob(vm, null))
        val off = PlayerTestSupport.settled(vm.continueWatchingData)
        assertEquals("ERROR", off.status)
        assertEquals(offline, off.message)

        PlayerTestSupport.setOnline(context, true)
        PlayerTestSupport.signInAsGuest(backend, store)
        vm.viewModelScope.launch(block = ContinueWatchingDeleteJob(vm, "m1", null))
        val failed = PlayerTestSupport.settled(vm.genericResult)
        assertEquals("ERROR", failed.status)
        assertEquals("Please sign in to continue", failed.message)
    }

    @Test
    fun historyListsWhatWasWatchedAndDeletes() {
        PlayerTestSupport.signIn(backend, store)
        watchVideo("m1")
        watchVideo("m4")
        // The view model starts its fetch when it is made
        val vm = WatchHistoryViewModel(holder(), checker(), store)
        val history = PlayerTestSupport.settled(vm.watchHistoryData).data as WatchHistory
        assertEquals(listOf("m4", "m1"), history.data.map { it.entryid })

        vm.viewModelScope.launch(block = WatchHistoryDeleteFetch(vm, "m4", null))
        val deleted = PlayerTestSupport.settled(vm.genericResult)
        assertEquals("Removed from your history", (deleted.data as GenericResponse).data)
    }

    @Test
    fun historyOfflineReportsInsteadOfCrashing() {
        PlayerTestSupport.signIn(backend, store)
        PlayerTestSupport.setOnline(context, false)
        val vm = WatchHistoryViewModel(holder(), checker(), store)
        val off = PlayerTestSupport.settled(vm.watchHistoryData)
        assertEquals("ERROR", off.status)
        assertEquals(offline, off.message)
    }

    @Test
    fun watchListListsTwoAndDeletesOne() {
        PlayerTestSupport.signIn(backend, store)
        runBlocking {
            holder().api.addWatchLater(linkedMapOf("entryid" to "m1"))
            holder().api.addWatchLater(linkedMapOf("entryid" to "m2"))
        }
        val vm = WatchListViewModel(holder(), checker(), store)
        vm.viewModelScope.launch(block = WatchListCoroutine(vm, null))
        val list = PlayerTestSupport.settled(vm.watchlistData).data as WatchlistDataResponse
        assertEquals(setOf("m1", "m2"), list.data.map { it.entryid }.toSet())

        vm.viewModelScope.launch(block = WatchListDeleteCoroutine(vm, "m2", null))
        assertEquals("Removed from your watch list", (PlayerTestSupport.settled(vm.genericResult).data as GenericResponse).data)

        vm.watchlistData.clear()
        vm.viewModelScope.launch(block = WatchListCoroutine(vm, null))
        PlayerTestSupport.settled(vm.watchlistData)
        assertEquals(listOf("m1"), (vm.watchlistData.value!!.data as WatchlistDataResponse).data.map { it.entryid })
    }

    @Test
    fun searchFindsByTitleAndFindsNothingForNonsense() {
        PlayerTestSupport.signIn(backend, store)
        val vm = SearchViewModel(holder(), checker(), store)
        runBlocking { searchQueryCoroutine(vm, "river") }
        val found = PlayerTestSupport.settled(vm.searchResult).data as SearchDataResponse
        assertTrue(found.data.any { it.name == "The Quiet River" })

        vm.searchResult.clear()
        runBlocking { searchQueryCoroutine(vm, "zzqqxx") }
        assertTrue((PlayerTestSupport.settled(vm.searchResult).data as SearchDataResponse).data.isEmpty())

        PlayerTestSupport.setOnline(context, false)
        vm.searchResult.clear()
        runBlocking { searchQueryCoroutine(vm, "river") }
        assertEquals(offline, PlayerTestSupport.settled(vm.searchResult).message)
    }

    @Test
    fun profileLoadsSavesAndTakesAPhoto() {
        PlayerTestSupport.signIn(backend, store)
        val vm = UserProfileViewModel(holder(), checker(), store)
        vm.getUserProfile()
        val profile = PlayerTestSupport.settled(vm.profileResult).data as UserProfileDataResponse
        assertEquals(PlayerTestSupport.MOBILE, profile.data.mobile.takeLast(10))

        // The form's name and mobile, and the spinner's country, as the save button sends them
        vm.lastNameData.value = "river_fan"
        vm.emailData.value = profile.data.mobile
        store.putValue("COUNTRY_CODE", "IN")
        vm.viewModelScope.launch(block = SubmitSaveButtonCoroutine(vm, null))
        val saved = PlayerTestSupport.settled(vm.updateResult)
        assertEquals("Profile updated successfully", (saved.data as GenericResponse).data)

        vm.profileResult.clear()
        vm.getUserProfile()
        val after = PlayerTestSupport.settled(vm.profileResult).data as UserProfileDataResponse
        assertEquals("river_fan", after.data.name)
        assertEquals("IN", after.data.country)

        val jpeg = byteArrayOf(0xFF.toByte(), 0xD8.toByte(), 0xFF.toByte(), 0xE0.toByte(), 1, 2, 3, 4)
        val part = MultipartBody.Part.createFormData("data", "Imagename.jpg", jpeg.toRequestBody("image/*".toMediaTypeOrNull()))
        vm.updateResult.clear()
        runBlocking { vm.uploadImage(part) }
        assertEquals("Profile picture updated", (PlayerTestSupport.settled(vm.updateResult).data as GenericResponse).data)
        vm.profileResult.clear()
        vm.getUserProfile()
        val image = (PlayerTestSupport.settled(vm.profileResult).data as UserProfileDataResponse).data.image_url
        assertTrue(image, image.contains("uploads/"))
    }

    @Test
    fun usernameCheckRefusesSpacesAndShortNames() {
        assertTrue(com.facebook.internal.f.h("river_fan".replace("_", "")))
        assertFalse(com.facebook.internal.f.h("river fan"))
        assertFalse(com.facebook.internal.f.h("abc"))
    }

    @Test
    fun logoutClearsTheSessionOnSuccess() {
        PlayerTestSupport.signIn(backend, store)
        val vm = LogOutFragmentViewModel(holder(), checker(), store)
        vm.viewModelScope.launch(block = LogoutCoroutine(vm, null))
        val result = PlayerTestSupport.settled(vm.logOutResult)
        assertEquals("200 OK", (result.data as GenericResponse).response)
        assertEquals("", store.getValue("SESSION_TOKEN"))
        assertTrue(store.isFirstLogin())
    }

    @Test
    fun logoutOffline() {
        PlayerTestSupport.signIn(backend, store)
        PlayerTestSupport.setOnline(context, false)
        val vm = LogOutFragmentViewModel(holder(), checker(), store)
        vm.viewModelScope.launch(block = LogoutCoroutine(vm, null))
        assertEquals(offline, PlayerTestSupport.settled(vm.logOutResult).message)
        assertFalse(store.getValue("SESSION_TOKEN").isEmpty())
    }

    @Test
    fun contactUsRaisesATicketThatTheTicketListShows() {
        PlayerTestSupport.signIn(backend, store)
        val tickets = TicketViewModel(holder(), checker(), store)
        tickets.viewModelScope.launch(block = FetchTicketsCoroutine(tickets, null))
        assertTrue((PlayerTestSupport.settled(tickets.ticketsState).data as TicketDataResponse).data.isEmpty())

        val vm = ContactUsViewModel(holder(), checker(), store)
        vm.title = "1"
        vm.message.value = "The player stops at ten minutes."
        runBlocking { vm.submitSaveButton() }
        val raised = PlayerTestSupport.settled(vm.ticketResponse).data as TicketResponse
        assertTrue(raised.data.message, raised.data.message.startsWith("Thank you! Ticket"))

        tickets.ticketsState.clear()
        tickets.viewModelScope.launch(block = FetchTicketsCoroutine(tickets, null))
        PlayerTestSupport.settled(tickets.ticketsState)
        val list = (tickets.ticketsState.value!!.data as TicketDataResponse).data
        assertEquals(1, list.size)
        assertEquals("Open", list[0].status)
    }

    @Test
    fun contactUsWithoutASubjectIsRefusedByTheServer() {
        PlayerTestSupport.signIn(backend, store)
        val vm = ContactUsViewModel(holder(), checker(), store)
        vm.message.value = "Hello"
        runBlocking { vm.submitSaveButton() }
        val refused = PlayerTestSupport.settled(vm.ticketResponse)
        assertEquals("ERROR", refused.status)
        assertEquals("Please choose a subject", refused.message)
    }

    @Test
    fun pdfsAreListedWithTheirUrls() {
        PlayerTestSupport.signIn(backend, store)
        val vm = PdfViewModel(holder(), checker(), store)
        vm.viewModelScope.launch(block = PdfLoadCoroutine(vm, null))
        val pdfs = (PlayerTestSupport.settled(vm.pdfResult).data as PdfdataResponse).data
        assertTrue(pdfs.size >= 2)
        assertTrue(pdfs.all { it.url.endsWith(".pdf") })

        PlayerTestSupport.setOnline(context, false)
        vm.pdfResult.clear()
        vm.viewModelScope.launch(block = PdfLoadCoroutine(vm, null))
        assertEquals(offline, PlayerTestSupport.settled(vm.pdfResult).message)
    }

    @Test
    fun transactionHistoryOfANewAccountIsEmptyAndAGuestIsRefused() {
        PlayerTestSupport.signIn(backend, store)
        val vm = TransactionViewModel(holder(), checker(), store)
        vm.viewModelScope.launch(block = TransactionHistoryCoroutine(vm, null))
        assertTrue((PlayerTestSupport.settled(vm.historyData).data as TransactionHistoryResponse).data.isEmpty())

        PlayerTestSupport.signInAsGuest(backend, store)
        vm.historyData.clear()
        vm.viewModelScope.launch(block = TransactionHistoryCoroutine(vm, null))
        assertEquals("Please sign in to continue", PlayerTestSupport.settled(vm.historyData).message)
    }
}
