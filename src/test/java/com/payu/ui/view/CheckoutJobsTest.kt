/*
 * Runs each checkout path against a real in-process BackendServer: setUp starts one on a free
 * port, hands it to the PlayerTestSupport calls, turns PayU's test payment success off, and
 * tearDown stops it. Every test first goes through openCheckout, which taps Subscribe on the plans
 * screen and replays the intent that screen starts into a CheckoutActivity. After each tap or
 * keystroke the helpers move the main looper forward by a fixed span of simulated time, then read
 * the screen that results. Fragments are found by type in the checkout's fragment manager, list
 * rows by laying the RecyclerView out at a fixed size, and the outcome from the latest toast.
 */
package com.payu.ui.view

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.mibeza.backend.BackendServer
import com.mibeza.exoplayer.PlayerTestSupport
import com.mibeza.modules.dashboard.activity.subscription.SubscriptionActivity
import com.payu.checkoutpro.PayUCheckoutPro
import com.payu.ui.R
import com.payu.ui.model.widgets.BottomSheetWidget
import com.payu.ui.view.activities.CheckoutActivity
import com.payu.ui.view.fragments.AddCardFragment
import com.payu.ui.view.fragments.NetBankingDetailsFragment
import com.payu.ui.view.fragments.NetBankingFragment
import com.payu.ui.view.fragments.WalletFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * The PayU checkout's screens as the plans screen opens them (Subscribe, the payment hash from the
 * backend stand-in, then the checkout): cards, net banking with its bank search and beneficiary
 * details, wallets and UPI, each ending unpaid through the billing stand-in; and the card checks
 * and the bank search the screens rest on.
 */
@RunWith(RobolectricTestRunner::class)
class CheckoutJobsTest {
    private lateinit var backend: BackendServer
    private val context: Application = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // Port 0 lets the system choose a free port; the server's base URL is built from the port
        // it actually got, so parallel or repeated runs do not collide.
        backend = BackendServer.start(0)
        PlayerTestSupport.api(backend)
        PlayerTestSupport.setOnline(context, true)
        PlayerTestSupport.signIn(backend, PlayerTestSupport.store(context))
        PayUCheckoutPro.setTestPaymentSuccess(false)
    }

    @After
    fun tearDown() {
        // A new server is started for every test, so each one must be stopped to release its port
        // and its request threads.
        backend.stop()
    }

    /**
     * Robolectric's paused main looper runs nothing on its own; this runs the tasks and posted
     * delays that fall within ms of simulated time, 300 ms unless given.
     */
    private fun idle(ms: Long = 300) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * Returns the first non-null result of value, polling after each 50 ms looper step; the 10 s
     * limit is wall-clock time, and the sleep gives real time to background work such as HTTP
     * calls to the server while the looper advances in simulated steps.
     */
    private fun <T> waitFor(what: String, value: () -> T?): T {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            idle(50)
            value()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("no $what within 10 s")
    }

    /** Plans screen → Subscribe (the first plan's first price) → the checkout's payment options. */
    private fun openCheckout(): CheckoutActivity {
        val plans = Robolectric.buildActivity(SubscriptionActivity::class.java).setup().get()
        // Subscribe is tapped only once the screen's price is above zero, so the tap never happens
        // before a price is there.
        waitFor("plan prices") { plans.price.takeIf { it > 0 } }
        plans.findViewById<View>(com.mibeza.R.id.btnSubscribe)!!.performClick()
        // Robolectric only records the intent the plans screen starts, and nextStartedActivity
        // stays null until then; the recorded intent is built into a fresh CheckoutActivity by
        // hand.
        val intent = waitFor("the checkout") { shadowOf(plans).nextStartedActivity }
        val checkout = Robolectric.buildActivity(CheckoutActivity::class.java, intent).setup().get()
        // The option rows take one tap a second.
        idle(1500)
        return checkout
    }

    private inline fun <reified T : Fragment> screen(checkout: CheckoutActivity): T {
        idle()
        // last takes the latest fragment of type T in the manager's list and throws
        // NoSuchElementException when none is present.
        return checkout.supportFragmentManager.fragments.last { it is T } as T
    }

    private fun rows(list: RecyclerView): List<String> {
        // A RecyclerView creates its child views only during measure and layout, so the list is
        // laid out 1080 pixels wide and at most 1920 high; only rows that fit in that height
        // become children and are returned.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)
        // Each child is cast to TextView, so a row built from any other view type fails here.
        return (0 until list.childCount).map { (list.getChildAt(it) as TextView).text.toString() }
    }

    private fun choose(list: RecyclerView, name: String) {
        // rows is called for its layout, so the children exist before one is searched; first
        // throws if no laid-out row shows exactly that text.
        rows(list)
        (0 until list.childCount).map { list.getChildAt(it) }.first { (it as TextView).text == name }.performClick()
        idle()
    }

    private fun mode(checkout: CheckoutActivity, name: String) =
        choose(checkout.findViewById<RecyclerView>(R.id.rv_other_options)!!, name)

    /** Types as a user does: the field focused, one character at a time. */
    private fun type(fragment: Fragment, id: Int, text: String) {
        val field = fragment.requireView().findViewById<EditText>(id)!!
        // Focusing each field in turn takes focus from the one before, which is when the tests
        // below expect the card number and account number errors to appear.
        field.requestFocus()
        // Appending one character at a time runs the field's text watchers on every keystroke, as
        // typing does, so formatting and refusals happen between characters.
        text.forEach { field.append(it.toString()) }
        idle(50)
    }

    private fun clear(fragment: Fragment, id: Int) {
        val field = fragment.requireView().findViewById<EditText>(id)!!
        field.requestFocus()
        // Clearing through the Editable also passes through the text watchers, so the screen
        // re-checks the emptied field.
        field.text.clear()
        idle(50)
    }

    private fun pay(fragment: Fragment): Button = fragment.requireView().findViewById<Button>(R.id.btnPay)!!

    /** The pay button ends the payment unpaid: the checkout closes and the plans screen says so. */
    private fun payAndExpectUnpaid(checkout: CheckoutActivity, fragment: Fragment) {
        assertTrue("pay enabled", pay(fragment).isEnabled)
        pay(fragment).performClick()
        idle()
        // The checkout is already finishing right after the tap, before the answer reaches the
        // plans screen.
        assertTrue(checkout.isFinishing)
        // The toast is picked out by "unchanged" so an earlier toast is not taken for the answer;
        // the expected text matches the 402 message BackendServer.payuResponse builds for a
        // failure status, "Payment failure for order <txnid>, your plan is unchanged".
        val toast = waitFor("the unpaid answer") { ShadowToast.getTextOfLatestToast()?.takeIf { it.contains("unchanged") } }
        assertTrue(toast, toast.startsWith("Payment failure"))
    }

    @Test
    fun cardPaymentEndsUnpaid() {
        val checkout = openCheckout()
        // All four modes fit in the laid-out height, so the list read here is complete and in its
        // shown order.
        assertEquals(listOf("Cards (Credit/Debit)", "Net Banking", "Wallets", "UPI"), rows(checkout.findViewById<RecyclerView>(R.id.rv_other_options)!!))
        mode(checkout, "Cards (Credit/Debit)")
        val card = screen<AddCardFragment>(checkout)
        type(card, R.id.et_add_card, "4111111111111111")
        type(card, R.id.etExpiry, "1230")
        type(card, R.id.etCvv, "123")
        type(card, R.id.etNameOnCard, "Payu Tester")
        // Spaces are added after each group of four digits and a slash after the month while
        // typing, so 1230 reads back as 12/30.
        assertEquals("4111 1111 1111 1111", card.requireView().findViewById<EditText>(R.id.et_add_card)!!.text.toString())
        assertEquals("12/30", card.requireView().findViewById<EditText>(R.id.etExpiry)!!.text.toString())
        payAndExpectUnpaid(checkout, card)
    }

    @Test
    fun cardChecksKeepPayOffUntilNumberExpiryAndCvvPass() {
        val checkout = openCheckout()
        mode(checkout, "Cards (Credit/Debit)")
        val card = screen<AddCardFragment>(checkout)
        val view = card.requireView()
        // A number that fails the Luhn check; its error shows once the field is left.
        type(card, R.id.et_add_card, "4111111111111112")
        type(card, R.id.etExpiry, "1230")
        type(card, R.id.etCvv, "123")
        type(card, R.id.etNameOnCard, "Payu Tester")
        // Only the last digit differs from the passing 4111111111111111; that digit is not doubled
        // in the Luhn sum, so the sum moves from a multiple of ten to one more than it.
        assertFalse(pay(card).isEnabled)
        assertEquals(context.getString(R.string.payu_invalid_card_number), view.findViewById<TextView>(R.id.tvOfferText)!!.text.toString())
        clear(card, R.id.et_add_card)
        type(card, R.id.et_add_card, "4111111111111111")
        assertTrue(pay(card).isEnabled)

        // Month 13 is refused as it is typed; a month that has passed keeps pay off.
        clear(card, R.id.etExpiry)
        // After "1" and "3" the field is empty, so neither digit of a month above 12 is kept.
        type(card, R.id.etExpiry, "13")
        assertEquals("", view.findViewById<EditText>(R.id.etExpiry)!!.text.toString())
        // 0120 is well formed and shows as 01/20, yet pay stays off because that month has already
        // passed.
        type(card, R.id.etExpiry, "0120")
        assertEquals("01/20", view.findViewById<EditText>(R.id.etExpiry)!!.text.toString())
        assertFalse(pay(card).isEnabled)
        clear(card, R.id.etExpiry)
        type(card, R.id.etExpiry, "1230")
        assertTrue(pay(card).isEnabled)

        // The CVV's length goes by the network: three digits for Visa, four for Amex.
        clear(card, R.id.etCvv)
        type(card, R.id.etCvv, "12")
        assertFalse(pay(card).isEnabled)
        type(card, R.id.etCvv, "3")
        assertTrue(pay(card).isEnabled)
        clear(card, R.id.et_add_card)
        // The 15-digit 378282246310005 belongs to a network whose CVV has four digits, so the same
        // three digits that passed for the first number now keep pay off until a fourth is typed.
        type(card, R.id.et_add_card, "378282246310005")
        clear(card, R.id.etCvv)
        type(card, R.id.etCvv, "123")
        assertFalse(pay(card).isEnabled)
        type(card, R.id.etCvv, "4")
        assertTrue(pay(card).isEnabled)
        // The CVV's tooltip says which code an Amex card asks for.
        view.findViewById<View>(R.id.ivToolTipCvv)!!.performClick()
        idle()
        // The tooltip opens as an AlertDialog, read here through its shadow.
        val tip = shadowOf(ShadowAlertDialog.getLatestAlertDialog())
        assertEquals(context.getString(R.string.payu_what_is_csc), tip.title.toString())
    }

    @Test
    fun bankSearchKeepsMatchingBanksAndSaysWhenNoneMatch() {
        val checkout = openCheckout()
        mode(checkout, "Net Banking")
        val banks = screen<NetBankingFragment>(checkout)
        val list = banks.allBanksView!!
        // Six rows show with no query, and the same six return once the query is emptied, so
        // clearing the search restores the whole list.
        assertEquals(6, rows(list).size)
        // Matching ignores case and finds text inside a name: "KOTAK" and "india" each leave
        // exactly one bank.
        banks.searchView!!.setQuery("KOTAK", false)
        idle()
        assertEquals(listOf("Kotak Mahindra Bank"), rows(list))
        banks.searchView!!.setQuery("india", false)
        idle()
        assertEquals(listOf("State Bank of India"), rows(list))
        // With no match the list is hidden rather than left empty, and the error text quotes the
        // query.
        banks.searchView!!.setQuery("zzz", false)
        idle()
        assertEquals(View.GONE, list.visibility)
        assertEquals(View.VISIBLE, banks.searchErrorLayout!!.visibility)
        assertEquals("No results found related to \"zzz\"", banks.searchErrorText!!.text.toString())
        banks.searchView!!.setQuery("", false)
        idle()
        assertEquals(View.VISIBLE, list.visibility)
        assertEquals(6, rows(list).size)
    }

    @Test
    fun netBankingWithBeneficiaryDetailsEndsUnpaid() {
        val checkout = openCheckout()
        mode(checkout, "Net Banking")
        val banks = screen<NetBankingFragment>(checkout)
        // Narrowing the list first makes sure HDFC Bank is among the laid-out rows, since choose
        // can only tap rows that exist as children.
        banks.searchView!!.setQuery("hdfc", false)
        idle()
        choose(banks.allBanksView!!, "HDFC Bank")
        val details = screen<NetBankingDetailsFragment>(checkout)
        // An account number of 9 to 18 digits: a short one is told once the field is left.
        type(details, R.id.et_account_number, "1234")
        // Typing the holder name takes focus off the account number, and that is what brings its
        // error up.
        type(details, R.id.et_account_holder_name, "P")
        assertEquals(View.VISIBLE, details.accountNumberErrorText.visibility)
        // 1234 has four digits, short of the nine the message asks for.
        assertEquals("An account number has 9 to 18 digits", details.accountNumberErrorText.text.toString())
        clear(details, R.id.et_account_holder_name)
        // Both fields are cleared so the account number is typed again alone; 123456789012 has 12
        // digits, inside the 9 to 18 range.
        clear(details, R.id.et_account_number)
        type(details, R.id.et_account_number, "123456789012")
        type(details, R.id.et_account_holder_name, "Payu Tester")
        type(details, R.id.etIfsc, "hdfc0001234")
        // The IFSC field upper-cases what is typed: hdfc0001234 reads back as HDFC0001234.
        assertEquals("HDFC0001234", details.ifscInput.text.toString())
        assertFalse("no account type yet", pay(details).isEnabled)
        // The account type is picked from a bottom sheet that this field opens; pay stays off
        // until a type is chosen.
        details.accountTypeInput.performClick()
        idle()
        val sheet = checkout.supportFragmentManager.fragments.first { it is BottomSheetWidget }
        val types = sheet.requireView().findViewById<RadioGroup>(R.id.rg_account_type)!!
        // The radio button is found by its label and checked through its group; the chosen label
        // reaches the field only after the looper runs.
        types.check((0 until types.childCount).map { types.getChildAt(it) as RadioButton }.first { it.text == "Current account" }.id)
        idle()
        assertEquals("Current account", details.accountTypeInput.text.toString())
        payAndExpectUnpaid(checkout, details)
    }

    @Test
    fun walletPaymentWithMobileNumberEndsUnpaid() {
        val checkout = openCheckout()
        mode(checkout, "Wallets")
        // Wallets are listed in the same NetBankingFragment as banks, so the wallet is chosen from
        // its list.
        choose(screen<NetBankingFragment>(checkout).allBanksView!!, "Paytm")
        val wallet = screen<WalletFragment>(checkout)
        assertEquals("Paytm", wallet.walletNameView!!.text.toString())
        // The focused number field offers the phone's numbers (the hint picker).
        assertTrue(wallet.walletViewModel!!.isHintRequested)
        // Both numbers have ten digits: the one beginning with 5 keeps pay off, and the same
        // digits beginning with 9 pass.
        type(wallet, R.id.etPhone, "5876543210")
        assertFalse(pay(wallet).isEnabled)
        clear(wallet, R.id.etPhone)
        type(wallet, R.id.etPhone, "9876543210")
        payAndExpectUnpaid(checkout, wallet)
    }

    @Test
    fun upiPaymentWithVerifiedVpaEndsUnpaid() {
        val checkout = openCheckout()
        mode(checkout, "UPI")
        // UPI also opens in NetBankingFragment; its header leads to a WalletFragment whose phone
        // field takes the UPI ID here.
        val upi = screen<NetBankingFragment>(checkout)
        assertEquals("Pay by UPI ID", upi.savedOptionAccessText!!.text.toString())
        upi.addNewCardHeader!!.performClick()
        val wallet = screen<WalletFragment>(checkout)
        type(wallet, R.id.etPhone, "tester@okbank")
        // The verified icon must show after the verify tap before the payment is attempted.
        wallet.verifyNumberView!!.performClick()
        idle()
        assertEquals(View.VISIBLE, wallet.verifiedIcon!!.visibility)
        payAndExpectUnpaid(checkout, wallet)
    }
}
