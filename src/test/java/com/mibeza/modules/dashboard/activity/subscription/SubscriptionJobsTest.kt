/*
 * Runs SubscriptionActivity and SubscriptionViewModel against a BackendServer started fresh for
 * each test, with the preference store and connectivity set up in setUp. Helpers open the plans
 * screen and wait for the price grid, pick a plan and a price cell and press Subscribe, and check
 * that the checkout activity was started. PayUCheckoutPro's static success flag and payment params
 * carry results between the app and the tests, so tearDown resets the flag. runUntil pumps the
 * main looper and fails after 15 seconds. The last test launches the fetcher classes directly in
 * the view model's scope and reads each LiveData through PlayerTestSupport.settled.
 */
package com.mibeza.modules.dashboard.activity.subscription

import android.app.Application
import android.os.Looper
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import com.mibeza.R
import com.mibeza.backend.BackendServer
import com.mibeza.data.repository.ApiHolder
import com.mibeza.data.repository.PreferenceStore
import com.mibeza.exoplayer.PlayerTestSupport
import com.mibeza.model.GenericResponse
import com.mibeza.model.dummy.SubscriptionResponse
import com.mibeza.modules.dashboard.activity.DashBoardActivity
import com.mibeza.modules.login_register.email.login.LoginPopDialogFragment
import com.mibeza.utils.NetworkConnectivityChecker
import com.payu.checkoutpro.PayUCheckoutPro
import com.payu.ui.model.listeners.PayUHashGenerationListener
import com.payu.ui.view.activities.CheckoutActivity
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * The plans and payment jobs through SubscriptionActivity and its view model against the backend
 * stand-in: the plans (and the login gate), choosing and paying, the unpaid answer of the PayU
 * stand-in, the price rule's three branches, and the fetchers' offline and failed-call paths.
 */
@RunWith(RobolectricTestRunner::class)
class SubscriptionJobsTest {
    private lateinit var backend: BackendServer
    private lateinit var store: PreferenceStore
    private val context: Application = RuntimeEnvironment.getApplication()
    /**
     * The message the fetchers report while connectivity is off, compared exactly.
     */
    private val offline = "You are not connected to the internet"

    @Before
    fun setUp() {
        backend = BackendServer.start(0)
        store = PlayerTestSupport.store(context)
        // Each test starts online; only the last test switches offline.
        PlayerTestSupport.setOnline(context, true)
    }

    @After
    fun tearDown() {
        // The success flag is static on PayUCheckoutPro, so resetting it keeps one test's paid
        // outcome from reaching the next.
        PayUCheckoutPro.setTestPaymentSuccess(false)
        backend.stop()
    }

    /**
     * Throws AssertionError after 15 seconds instead of returning, so a stalled wait fails at the
     * wait itself.
     */
    private fun runUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!done()) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out")
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** The signed-in user pays for this plan (the server records a successful PayU answer). */
    private fun hold(planId: String) = runBlocking {
        // Posts a success answer for planId straight to the backend's API, so the user already
        // holds that plan before any screen opens.
        PlayerTestSupport.api(backend).submitPayuResponse(mapOf("status" to "success", "plan_id" to planId))
    }

    /** SubscriptionActivity with its plans and price grid shown. */
    private fun openPlans(): SubscriptionActivity {
        PlayerTestSupport.api(backend)
        val activity = Robolectric.buildActivity(SubscriptionActivity::class.java).setup().get()
        runUntil { (activity.binding.plansItemRecycler.adapter?.itemCount ?: 0) > 0 }
        return activity
    }

    private fun row(list: RecyclerView, position: Int): View {
        // A holder is null for a position that has not been laid out yet, so this waits until it
        // exists.
        runUntil { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Picks a plan in the plan list and a price in its column of the grid, then Subscribe. */
    private fun choose(activity: SubscriptionActivity, plan: Int, row: Int) {
        row(activity.binding.subscriptionRecycler, plan).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Plan index 0, 1 or 2 picks the Basic, Standard or Premium column of the grid row;
        // choose(activity, 1, 1) clicks the Standard cell of the second row.
        val column = listOf(R.id.tvBasic, R.id.tvStandard, R.id.tvPremium)[plan]
        row(activity.binding.plansItemRecycler, row).findViewById<View>(column)!!.performClick()
        activity.binding.btnSubscribe.performClick()
    }

    /** After the hash comes back, the checkout opens. */
    private fun checkoutOpened(activity: SubscriptionActivity) {
        runUntil { shadowOf(activity).peekNextStartedActivity() != null }
        // nextStartedActivity removes the intent it returns, so the next checkoutOpened waits for
        // a new start.
        assertEquals(CheckoutActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun subscribeIconOpensThePlansWithTheHeldPlanOrTheLoginDialogForAGuest() {
        // As a guest, the icon opens LoginPopDialogFragment and starts no activity.
        PlayerTestSupport.signInAsGuest(backend, store)
        PlayerTestSupport.api(backend)
        val dashboard = Robolectric.buildActivity(DashBoardActivity::class.java).setup().get()
        dashboard.findViewById<View>(R.id.ivSubscribe)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(dashboard.supportFragmentManager.fragments.any { it is LoginPopDialogFragment })
        assertNull(shadowOf(dashboard).nextStartedActivity)

        PlayerTestSupport.signIn(backend, store)
        // After a full sign-in with std-3m held, the same icon starts SubscriptionActivity
        // instead.
        hold("std-3m")
        dashboard.findViewById<View>(R.id.ivSubscribe)!!.performClick()
        assertEquals(SubscriptionActivity::class.java.name, shadowOf(dashboard).nextStartedActivity.component!!.className)

        val activity = openPlans()
        assertEquals(3, activity.binding.subscriptionRecycler.adapter!!.itemCount)
        assertEquals(3, activity.binding.plansItemRecycler.adapter!!.itemCount)
        // With std-3m held, planLevel is 279, the same price the next test pays for the Standard
        // cell of row 1.
        assertEquals(279, activity.planLevel)
        assertTrue(activity.selectedPlanId!!.isNotEmpty())
    }

    @Test
    fun aHigherPriceIsPaidAndTheSuccessDialogReturnsToTheDashboard() {
        PlayerTestSupport.signIn(backend, store)
        // Makes completePayment report a paid result.
        PayUCheckoutPro.setTestPaymentSuccess(true)
        val activity = openPlans()
        // The payment params copy the profile's phone, so the test waits for it before choosing.
        runUntil { activity.phone != null }
        choose(activity, 1, 1)
        checkoutOpened(activity)
        assertEquals("279", PayUCheckoutPro.getPaymentParams().amount)
        // The customer fields come from the user's profile
        assertTrue(PayUCheckoutPro.getPaymentParams().phone.endsWith(PlayerTestSupport.MOBILE))
        // Saved cards are kept under the user, not under the plan that every user shares
        assertTrue(PayUCheckoutPro.getPaymentParams().userCredential.endsWith(PlayerTestSupport.MOBILE))
        // The checkout's pay step
        PayUCheckoutPro.completePayment()
        runUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog()
        // The success dialog names the plan bought; its Continue button then opens the dashboard
        // and finishes this screen.
        assertTrue(activity.contentBinding!!.tvSubTitle.text.startsWith("Payment successful! Your Standard Quarterly plan"))
        dialog.findViewById<View>(R.id.btnContinue)!!.performClick()
        assertEquals(DashBoardActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
        // A new plans screen reads the plan now held on the server, at 279.
        assertEquals(279, openPlans().planLevel)
    }

    @Test
    fun thePayUStandInAnswersUnpaidAndTheAppShowsTheFailureAndTheCancel() {
        PlayerTestSupport.signIn(backend, store)
        val activity = openPlans()
        // Without setTestPaymentSuccess(true), completePayment reports an unpaid result.
        choose(activity, 0, 0)
        checkoutOpened(activity)
        PayUCheckoutPro.completePayment()
        runUntil { ShadowToast.getTextOfLatestToast()?.startsWith("Payment failure for order") == true }
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith("your plan is unchanged"))
        // Nothing was bought, so a new screen shows planLevel 0.
        assertEquals(0, openPlans().planLevel)

        // Subscribe again keeps the earlier choice; cancelling the checkout gives its own toast.
        activity.binding.btnSubscribe.performClick()
        checkoutOpened(activity)
        PayUCheckoutPro.cancelPayment()
        runUntil { ShadowToast.getTextOfLatestToast() == "Payment cancelled" }
    }

    @Test
    fun priceRuleHigherPaysSameSaysSoLowerAsksFirst() {
        PlayerTestSupport.signIn(backend, store)
        hold("std-3m")
        val activity = openPlans()
        assertEquals(279, activity.planLevel)

        choose(activity, 1, 1)
        // The Standard cell of row 1 costs 279, the same as the held plan, so only a toast appears
        // and no checkout starts.
        assertEquals("you already bought this plan", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(activity).nextStartedActivity)

        // Row 2 at 999 is higher than 279, so the checkout opens directly.
        choose(activity, 1, 2)
        checkoutOpened(activity)
        assertEquals("999", PayUCheckoutPro.getPaymentParams().amount)

        // Row 0 at 99 is lower, so a dialog asks first; Continue closes it and opens the checkout
        // at 99.
        choose(activity, 1, 0)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        dialog.findViewById<View>(R.id.btnContinue)!!.performClick()
        assertFalse(dialog.isShowing)
        checkoutOpened(activity)
        assertEquals("99", PayUCheckoutPro.getPaymentParams().amount)

        choose(activity, 1, 0)
        // Cancel in the same dialog finishes the screen instead of paying.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnCancel)!!.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun fetchersReportOfflineAndFailedCallsAndTheHashListenerIsAlwaysCalled() {
        PlayerTestSupport.signIn(backend, store)
        // Built directly rather than through the activity, so each fetch() result lands only in
        // this view model's LiveData.
        val vm = SubscriptionViewModel(ApiHolder(PlayerTestSupport.api(backend)), NetworkConnectivityChecker(context), store)
        val hashes = mutableListOf<HashMap<String, String?>>()
        // Records every hash map handed to the listener, failures included.
        val listener = PayUHashGenerationListener { hashes.add(it) }

        // Failed calls: an unknown plan, an empty hash string, an expired session
        vm.viewModelScope.launch { PayuResponseFetcher(vm, mapOf("status" to "failure", "plan_id" to "none")).fetch() }
        // The server knows no plan with id none.
        assertEquals("Unknown plan none", PlayerTestSupport.settled(vm.genericResult).message)
        vm.viewModelScope.launch { PayUHashKeyFetcher(vm, "payment", "", listener).fetch() }
        assertEquals("ERROR", PlayerTestSupport.settled(vm.hashKeyResult).status)
        // An empty hash string still calls the listener once, with the hash name mapped to null.
        assertEquals(listOf(hashMapOf<String, String?>("payment" to null)), hashes)
        // Expired tokens make the next subscription fetch fail with the session message.
        backend.expireTokens()
        vm.viewModelScope.launch { SubscriptionDataFetcher(vm).fetch() }
        assertEquals("Your session has expired, please sign in again", PlayerTestSupport.settled(vm.subscriptionResult).message)

        PlayerTestSupport.setOnline(context, false)
        // Cleared so settled waits for the offline result rather than returning the earlier one.
        vm.subscriptionResult.value = null
        vm.hashKeyResult.value = null
        vm.genericResult.value = null
        vm.viewModelScope.launch { SubscriptionDataFetcher(vm).fetch() }
        assertEquals(offline, PlayerTestSupport.settled(vm.subscriptionResult).message)
        vm.viewModelScope.launch { PayUHashKeyFetcher(vm, "payment", "key|1|49", listener).fetch() }
        assertEquals(offline, PlayerTestSupport.settled(vm.hashKeyResult).message)
        // The offline hash fetch also calls the listener, which makes two calls in all.
        assertEquals(2, hashes.size)
        vm.viewModelScope.launch { PayuResponseFetcher(vm, mapOf("plan_id" to "bas-1m")).fetch() }
        assertEquals(offline, PlayerTestSupport.settled(vm.genericResult).message)
    }
}
