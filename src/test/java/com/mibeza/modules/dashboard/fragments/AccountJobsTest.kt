/*
 * Builds each account-area view model directly from an ApiHolder over the backend, a
 * NetworkConnectivityChecker and the preference store. It then launches the same coroutine classes
 * or suspend functions the screens use and reads the results through PlayerTestSupport.settled.
 * Each test sets connectivity with setOnline and sign-in state with signIn or signInAsGuest, which
 * decide whether the offline message or the server's refusal comes back. clear() empties a
 * LiveData between two runs on the same view model.
 */
package com.mibeza.modules.dashboard.fragments

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.mibeza.backend.BackendServer
import com.mibeza.data.repository.ApiHolder
import com.mibeza.data.repository.PreferenceStore
import com.mibeza.exoplayer.PlayerTestSupport
import com.mibeza.model.ContinueWatchingResponse
import com.mibeza.modules.dashboard.activity.pdf.PdfLoadCoroutine
import com.mibeza.modules.dashboard.activity.pdf.PdfViewModel
import com.mibeza.modules.dashboard.fragments.contactUs.ContactUsViewModel
import com.mibeza.modules.dashboard.fragments.contactUs.submitSaveButton
import com.mibeza.modules.dashboard.fragments.search.SearchViewModel
import com.mibeza.modules.dashboard.fragments.search.searchQueryCoroutine
import com.mibeza.modules.dashboard.fragments.user_profile.LogOutFragmentViewModel
import com.mibeza.modules.dashboard.fragments.user_profile.LogoutCoroutine
import com.mibeza.modules.dashboard.fragments.watchlist.ContinueWatchingDeleteJob
import com.mibeza.modules.dashboard.fragments.watchlist.ContinueWatchingFetchJob
import com.mibeza.modules.dashboard.fragments.watchlist.ContinueWatchingViewModel
import com.mibeza.modules.dashboard.fragments.watchlist.WatchHistoryViewModel
import com.mibeza.modules.payment.transactionhistory.TransactionHistoryCoroutine
import com.mibeza.modules.payment.transactionhistory.TransactionViewModel
import com.mibeza.utils.NetworkConnectivityChecker
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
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
 * The error paths of the My Account and account screens' jobs, through their own view models and
 * coroutine classes (the ones the screens launch) against the backend stand-in: empty, offline,
 * signed-out and refused calls. AccountScreensTest runs the jobs themselves from the screens.
 */
@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {
    private lateinit var backend: BackendServer
    private lateinit var store: PreferenceStore
    private val context: Application = RuntimeEnvironment.getApplication()
    /**
     * The offline message, compared exactly.
     */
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

    /**
     * A new ApiHolder over the backend for each view model.
     */
    private fun holder() = ApiHolder(PlayerTestSupport.api(backend))
    private fun checker() = NetworkConnectivityChecker(context)

    @Test
    fun continueWatchingEmptyOfflineAndSignedOut() {
        PlayerTestSupport.signIn(backend, store)
        val vm = ContinueWatchingViewModel(holder(), checker(), store)
        // The job object is itself the coroutine body passed to launch.
        vm.viewModelScope.launch(block = ContinueWatchingFetchJob(vm, null))
        // A signed-in user with no history gets a success whose continueData is empty.
        assertTrue((PlayerTestSupport.settled(vm.continueWatchingData).data as ContinueWatchingResponse).continueData.isEmpty())

        PlayerTestSupport.setOnline(context, false)
        // Cleared so settled returns the offline result, not the earlier success.
        vm.continueWatchingData.clear()
        vm.viewModelScope.launch(block = ContinueWatchingFetchJob(vm, null))
        val off = PlayerTestSupport.settled(vm.continueWatchingData)
        assertEquals("ERROR", off.status)
        assertEquals(offline, off.message)

        PlayerTestSupport.setOnline(context, true)
        // Back online but as a guest, deleting m1 is refused; the refusal arrives on
        // genericResult, not on continueWatchingData.
        PlayerTestSupport.signInAsGuest(backend, store)
        vm.viewModelScope.launch(block = ContinueWatchingDeleteJob(vm, "m1", null))
        val failed = PlayerTestSupport.settled(vm.genericResult)
        assertEquals("ERROR", failed.status)
        assertEquals("Please sign in to continue", failed.message)
    }

    @Test
    fun historyOfflineReportsInsteadOfCrashing() {
        PlayerTestSupport.signIn(backend, store)
        PlayerTestSupport.setOnline(context, false)
        // Nothing is launched here: building the view model is enough for watchHistoryData to get
        // a result.
        val vm = WatchHistoryViewModel(holder(), checker(), store)
        val off = PlayerTestSupport.settled(vm.watchHistoryData)
        assertEquals("ERROR", off.status)
        assertEquals(offline, off.message)
    }

    @Test
    fun searchOffline() {
        PlayerTestSupport.signIn(backend, store)
        PlayerTestSupport.setOnline(context, false)
        val vm = SearchViewModel(holder(), checker(), store)
        // searchQueryCoroutine is a suspend function; runBlocking runs it to the end before the
        // result is read.
        runBlocking { searchQueryCoroutine(vm, "river") }
        assertEquals(offline, PlayerTestSupport.settled(vm.searchResult).message)
    }

    @Test
    fun usernameCheckTakesMoreThan6AndFewerThan32LettersOrDigits() {
        assertTrue(com.facebook.internal.f.h("viewertwo2"))
        assertFalse(com.facebook.internal.f.h("viewer two"))
        assertFalse(com.facebook.internal.f.h("viewer_two"))
        assertFalse(com.facebook.internal.f.h("viewer.two"))
        assertFalse(com.facebook.internal.f.h("viewer"))
        assertFalse(com.facebook.internal.f.h("v".repeat(32)))
    }

    @Test
    fun logoutOffline() {
        PlayerTestSupport.signIn(backend, store)
        PlayerTestSupport.setOnline(context, false)
        val vm = LogOutFragmentViewModel(holder(), checker(), store)
        vm.viewModelScope.launch(block = LogoutCoroutine(vm, null))
        assertEquals(offline, PlayerTestSupport.settled(vm.logOutResult).message)
        // An offline logout leaves the session token in the store.
        assertFalse(store.getValue("SESSION_TOKEN").isEmpty())
    }

    @Test
    fun contactUsWithoutASubjectIsRefusedByTheServer() {
        PlayerTestSupport.signIn(backend, store)
        val vm = ContactUsViewModel(holder(), checker(), store)
        // Only the message is set and no subject, which the server refuses.
        vm.message.value = "Hello"
        runBlocking { vm.submitSaveButton() }
        val refused = PlayerTestSupport.settled(vm.ticketResponse)
        assertEquals("ERROR", refused.status)
        assertEquals("Please choose a subject", refused.message)
    }

    @Test
    fun pdfsOffline() {
        PlayerTestSupport.signIn(backend, store)
        PlayerTestSupport.setOnline(context, false)
        val vm = PdfViewModel(holder(), checker(), store)
        vm.viewModelScope.launch(block = PdfLoadCoroutine(vm, null))
        assertEquals(offline, PlayerTestSupport.settled(vm.pdfResult).message)
    }

    @Test
    fun transactionHistoryOfAGuestIsRefused() {
        PlayerTestSupport.signInAsGuest(backend, store)
        val vm = TransactionViewModel(holder(), checker(), store)
        vm.viewModelScope.launch(block = TransactionHistoryCoroutine(vm, null))
        // The server refuses a guest's transaction history with the sign-in message.
        assertEquals("Please sign in to continue", PlayerTestSupport.settled(vm.historyData).message)
    }
}
