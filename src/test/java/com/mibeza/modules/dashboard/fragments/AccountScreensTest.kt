/*
 * Robolectric tests walk the dashboard's account screens end to end against a local BackendServer
 * that each test starts fresh. A test signs in or stores a guest token, then seeds data through
 * the ApiService. It builds a DashBoardActivity and taps bottom-navigation tabs, ViewPager pages,
 * list rows or drawer rows. It then polls with settle until the asynchronous loads show up in
 * lists, toasts, started intents or the server's own answers. The helpers share the main looper
 * and the application's queue of started activities. started takes intents off that queue, so each
 * one can be matched only once.
 */
package com.mibeza.modules.dashboard.fragments

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.mibeza.MercyApp
import com.mibeza.R
import com.mibeza.backend.BackendServer
import com.mibeza.data.api.ApiService
import com.mibeza.data.repository.PreferenceStore
import com.mibeza.exoplayer.ExoplayerActivity
import com.mibeza.exoplayer.PlayerTestSupport
import com.mibeza.model.VideoInfoRequest
import com.mibeza.modules.dashboard.activity.DashBoardActivity
import com.mibeza.modules.dashboard.activity.pdf.PdfActivity
import com.mibeza.modules.dashboard.activity.ticket.TicketActivity
import com.mibeza.modules.dashboard.fragments.aboutUs.AboutUsFragment
import com.mibeza.modules.dashboard.fragments.contactUs.ContactUsFragment
import com.mibeza.modules.dashboard.fragments.search.SearchFragment
import com.mibeza.modules.dashboard.fragments.user_profile.UserProfileFragment
import com.mibeza.modules.dashboard.fragments.watchlist.MyAccountFragment
import com.mibeza.modules.payment.transactionhistory.TransactionHistoryActivity
import com.mibeza.modules.splash.SplashActivity
import com.theartofdev.edmodo.cropper.CropImageActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.io.File

/**
 * The account screens' jobs as a user goes through them from the dashboard: the bottom
 * navigation's My Account pages, search and profile, and the drawer's rows, each screen with its
 * own view model against the backend stand-in (AccountJobsTest has their error paths).
 */
@RunWith(RobolectricTestRunner::class)
class AccountScreensTest {
    /**
     * Each test gets its own server instance, started in setUp and stopped in tearDown.
     */
    private lateinit var backend: BackendServer
    private lateinit var store: PreferenceStore
    private lateinit var api: ApiService
    /**
     * The Robolectric application; shadowOf(context) in started reads the activities launched
     * through it, whichever screen launched them.
     */
    private val context: Application = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // The server must start before api, because api is built from it.
        backend = BackendServer.start(0)
        store = PlayerTestSupport.store(context)
        api = PlayerTestSupport.api(backend)
        // Marks the device online so screens that check connectivity go on to call the server.
        PlayerTestSupport.setOnline(context, true)
    }

    @After
    fun tearDown() = backend.stop()

    /**
     * Polls done for at most 15 seconds of real time. Between checks it runs due main-looper tasks
     * and sleeps 20 ms, so work on other threads can finish. The last assertTrue checks done once
     * more, so a timeout fails with the message in what.
     */
    private fun settle(what: String, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 15_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(what, done())
    }

    /**
     * setup() takes the activity through create, start and resume, so its views and first loads
     * are in place; each call builds a new activity.
     */
    private fun dashboard(): DashBoardActivity = Robolectric.buildActivity(DashBoardActivity::class.java).setup().get()

    /** Taps a bottom-navigation item and returns the destination the nav host shows. */
    private fun tab(activity: DashBoardActivity, id: Int): Fragment {
        // The id is a bottom-navigation item; idling after the click lets the navigation commit
        // before the nav host is read.
        activity.findViewById<View>(id)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // The destination the nav host currently shows; !! fails the test if nothing is shown.
        return host.childFragmentManager.primaryNavigationFragment!!
    }

    private fun row(list: RecyclerView, position: Int): View {
        // A RecyclerView only binds holders for laid-out positions, so it scrolls and idles first;
        // otherwise findViewHolderForAdapterPosition returns null and the !! throws.
        list.scrollToPosition(position)
        shadowOf(Looper.getMainLooper()).idle()
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** The next activity started with this class, skipping others (the player's own, say), waiting for it a while. */
    private fun started(cls: Class<*>): Intent {
        var found: Intent? = null
        settle("${cls.simpleName} was not started") {
            // Drains the queue until a matching intent turns up. Non-matching intents are dropped
            // for good, and an empty queue breaks out so settle can idle and look again.
            while (found == null) {
                val next = shadowOf(context).nextStartedActivity ?: break
                if (next.component?.className == cls.name) found = next
            }
            found != null
        }
        return found!!
    }

    /** Taps the drawer's row with this name and returns the intent it starts. */
    private fun drawerRow(activity: DashBoardActivity, name: String, cls: Class<*>): Intent {
        val menu = activity.findViewById<RecyclerView>(R.id.rvNavigation)!!
        // The drawer's rows load asynchronously, so it waits for at least one row before
        // searching.
        settle("left menu") { (menu.adapter?.itemCount ?: 0) > 0 }
        // Compares each row's label exactly with name; first throws if no row matches.
        val index = (0 until menu.adapter!!.itemCount).first {
            row(menu, it).findViewById<TextView>(R.id.tv_left_menu)!!.text.toString() == name
        }
        row(menu, index).performClick()
        return started(cls)
    }

    /**
     * Signs in before the dashboard is built, so the dashboard starts with the signed-in session.
     */
    private fun signedIn(): DashBoardActivity {
        PlayerTestSupport.signIn(backend, store)
        return dashboard()
    }

    @Test
    fun continueWatchingPageShowsTheGridOpensThePlayerAtItsPositionAndDeletes() {
        PlayerTestSupport.signIn(backend, store)
        runBlocking {
            // Seeds two entries with played durations 600000 and 1200000; m3 is written last.
            api.updateContinueWatching(linkedMapOf("entryid" to "m1", "played_duration" to "600000"))
            api.updateContinueWatching(linkedMapOf("entryid" to "m3", "played_duration" to "1200000"))
        }
        val account = tab(dashboard(), R.id.myAccountFragmnet) as MyAccountFragment
        val pager = account.requireView().findViewById<ViewPager>(R.id.viewPagerUser)!!
        // Page order matters: the later tests pick History by index 1 and Watch List by index 2.
        assertEquals(listOf("Continue Watching", "History", "Watch List"), (0..2).map { pager.adapter!!.getPageTitle(it) })
        val grid = account.requireView().findViewById<RecyclerView>(R.id.rvContinueWatching)!!
        settle("two cards") { grid.adapter?.itemCount == 2 }

        row(grid, 0).findViewById<View>(R.id.img_thumb_nail)!!.performClick()
        val play = started(ExoplayerActivity::class.java)
        // The card at position 0 is m3, the entry updated last.
        assertEquals("m3", play.getStringExtra("entryId"))
        // The extra is the played duration divided by 1000: 1200000 becomes "1200".
        assertEquals("1200", play.getStringExtra("playminute"))

        // Deleting position 1 removes the other card (m1), leaving one.
        row(grid, 1).findViewById<View>(R.id.ivDelete)!!.performClick()
        settle("one card left") { grid.adapter?.itemCount == 1 }
        assertEquals("Removed from continue watching", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun historyPageListsWhatWasWatchedOpensThePlayerAndDeletes() {
        PlayerTestSupport.signIn(backend, store)
        runBlocking {
            // Fetching video info for m1 and then m4 is what puts them into the history list that
            // the page shows.
            for (id in listOf("m1", "m4")) api.fetchVideoInfo(VideoInfoRequest(id, "", "test-device", "0").generateVideoInfoRequestMap())
        }
        val account = tab(dashboard(), R.id.myAccountFragmnet) as MyAccountFragment
        account.requireView().findViewById<ViewPager>(R.id.viewPagerUser)!!.currentItem = 1
        // ViewPager pages are child fragments of MyAccountFragment, so the page is found by its
        // type.
        val page = account.childFragmentManager.fragments.first { it is com.mibeza.modules.dashboard.fragments.watchlist.WatchHistoryFragment }
        val list = page.requireView().findViewById<RecyclerView>(R.id.rv_watchlist)!!
        settle("two rows") { list.adapter?.itemCount == 2 }

        row(list, 0).findViewById<View>(R.id.iv_videothumb)!!.performClick()
        // m4, fetched last, is the first row.
        assertEquals("m4", started(ExoplayerActivity::class.java).getStringExtra("entryId"))
        row(list, 0).findViewById<View>(R.id.iv_delete)!!.performClick()
        settle("one row left") { list.adapter?.itemCount == 1 }
        assertEquals("Removed from your history", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun watchListPageShowsItsRowsOpensThePlayerAndDeletes() {
        PlayerTestSupport.signIn(backend, store)
        runBlocking {
            api.addWatchLater(linkedMapOf("entryid" to "m1"))
            api.addWatchLater(linkedMapOf("entryid" to "m2"))
        }
        val account = tab(dashboard(), R.id.myAccountFragmnet) as MyAccountFragment
        account.requireView().findViewById<ViewPager>(R.id.viewPagerUser)!!.currentItem = 2
        val page = account.childFragmentManager.fragments.first { it is com.mibeza.modules.dashboard.fragments.watchlist.WatchListFragment }
        val list = page.requireView().findViewById<RecyclerView>(R.id.rv_watchlist)!!
        settle("two rows") { list.adapter?.itemCount == 2 }
        // Without a layout manager the list shows no row at all
        assertNotNull(list.layoutManager)

        // Keeps the first row's name so that, after the delete, a different name at position 0
        // shows the clicked row was the one removed.
        val first = row(list, 0)
        val entry = first.findViewById<TextView>(R.id.tv_show_name)!!.text.toString()
        first.findViewById<View>(R.id.iv_videothumb)!!.performClick()
        assertTrue(started(ExoplayerActivity::class.java).hasExtra("entryId"))
        first.findViewById<View>(R.id.iv_delete)!!.performClick()
        settle("one row left") { list.adapter?.itemCount == 1 }
        assertEquals("Removed from your watch list", ShadowToast.getTextOfLatestToast())
        assertTrue(row(list, 0).findViewById<TextView>(R.id.tv_show_name)!!.text.toString() != entry)
    }

    @Test
    fun aGuestGetsTheLoginDialogOnEachGatedScreen() {
        // The guest token is stored before the dashboard is built, so every gated destination
        // opens as a guest.
        store.putValue("SESSION_TOKEN", PlayerTestSupport.guestToken(backend))
        val activity = dashboard()
        val account = tab(activity, R.id.myAccountFragmnet)
        // Each gated screen shows a dialog tagged "LoginDialog", though not always in the same
        // fragment manager: My Account uses its child manager, search and profile use the parent.
        assertNotNull(account.childFragmentManager.findFragmentByTag("LoginDialog"))
        val search = tab(activity, R.id.searchFragment)
        assertNotNull(search.parentFragmentManager.findFragmentByTag("LoginDialog"))
        val profile = tab(activity, R.id.userProfileFragment)
        assertTrue(profile.parentFragmentManager.fragments.count { it.tag == "LoginDialog" } >= 1)
        val menu = activity.findViewById<RecyclerView>(R.id.rvNavigation)!!
        settle("left menu") { (menu.adapter?.itemCount ?: 0) > 0 }
        // The drawer row at index 4 is picked by position, not by label.
        row(menu, 4).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(activity.supportFragmentManager.findFragmentByTag("LoginDialog"))
    }

    @Test
    fun searchShowsResultsClearsOnShortTextTracksAndOpensThePlayer() {
        val search = tab(signedIn(), R.id.searchFragment) as SearchFragment
        val view = search.requireView()
        val results = view.findViewById<RecyclerView>(R.id.rv_seach)!!
        val box = view.findViewById<SearchView>(R.id.searchView)!!

        // setQuery with submit false still fires the text-change search.
        box.setQuery("bri", false)
        settle("results") { (results.adapter?.itemCount ?: 0) > 0 }
        assertEquals("City of Bridges", row(results, 0).findViewById<TextView>(R.id.tvSearchItem)!!.text.toString())
        // The tracker's last entry records the search keyword.
        val tracked = (context as MercyApp).tracker.tracked.last()
        assertEquals("bri", tracked.get(org.matomo.sdk.QueryParams.SEARCH_KEYWORD))

        // Two letters clear the list at once: the count is checked without settle.
        box.setQuery("br", false)
        assertEquals(0, results.adapter!!.itemCount)
        // A query with no matches shows the empty text instead of rows.
        box.setQuery("zzqq", false)
        settle("empty text") { view.findViewById<View>(R.id.text_view_empty)!!.visibility == View.VISIBLE }

        box.setQuery("city", false)
        settle("results") { (results.adapter?.itemCount ?: 0) > 0 }
        row(results, 0).findViewById<View>(R.id.iv_play)!!.performClick()
        assertEquals("m3", started(ExoplayerActivity::class.java).getStringExtra("entryId"))
    }

    @Test
    fun profileRefusesASpacedUsernameThenSaves() {
        val profile = tab(signedIn(), R.id.userProfileFragment) as UserProfileFragment
        val name = profile.requireView().findViewById<EditText>(R.id.et_username)!!
        val save = profile.requireView().findViewById<View>(R.id.bt_save)!!
        // Waits until the loaded profile has filled the email field before editing.
        settle("profile shown") { profile.requireView().findViewById<TextView>(R.id.et_email)!!.text.isNotEmpty() }

        name.setText("river fan")
        save.performClick()
        // A name with a space is refused on the spot with a toast.
        assertEquals("Space not Allowed", ShadowToast.getTextOfLatestToast())

        name.setText("riverfan")
        save.performClick()
        // Reads the profile back from the server to confirm the name was saved.
        settle("saved") { runBlocking { api.fetchUserProfile() }.body()!!.data.name == "riverfan" }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun avatarIsCroppedShownAndUploaded() {
        val activity = signedIn()
        val profile = tab(activity, R.id.userProfileFragment) as UserProfileFragment
        // Permissions are granted before the tap, so the tap goes straight to the cropper.
        shadowOf(context).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        profile.requireView().findViewById<View>(R.id.iv_profile_image)!!.performClick()
        // The profile screen starts CropImageActivity for a result; this intent is later matched
        // to deliver that result back.
        val crop = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(CropImageActivity::class.java.name, crop.component!!.className)

        // The cropper asks for an image; the user picks a 300x200 picture
        val picture = File(context.cacheDir, "picked.png")
        // Native graphics mode lets the bitmap be compressed into real PNG bytes for the cropper
        // to read.
        Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }
            .compress(Bitmap.CompressFormat.PNG, 100, picture.outputStream())
        val cropper = Robolectric.buildActivity(CropImageActivity::class.java, crop).setup().get()
        // The cropper starts its own picker for a result, which is answered with the picture's
        // file URI.
        val pick = shadowOf(cropper).nextStartedActivityForResult.intent
        shadowOf(cropper).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        assertEquals(Activity.RESULT_OK, shadowOf(cropper).resultCode)

        // The cropper's result intent is handed back to the dashboard as the answer to the crop
        // request.
        shadowOf(activity).receiveResult(crop, Activity.RESULT_OK, shadowOf(cropper).resultIntent)
        // The cropped image is written as Imagename.jpg in the app's external files directory
        // before upload.
        assertTrue(File(activity.getExternalFilesDir(null), "Imagename.jpg").length() > 0)
        settle("uploaded") { runBlocking { api.fetchUserProfile() }.body()!!.data.image_url.contains("uploads/") }
    }

    @Test
    fun logoutNoKeepsTheSessionYesClearsItAndRestartsAtTheSplash() {
        val profile = tab(signedIn(), R.id.userProfileFragment) as UserProfileFragment
        // Each call taps logout again and returns the dialog shown under the tag "LogoutDialog".
        fun dialog(): DialogFragment {
            profile.requireView().findViewById<View>(R.id.tv_logout)!!.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            return profile.childFragmentManager.findFragmentByTag("LogoutDialog") as DialogFragment
        }
        dialog().requireDialog().findViewById<View>(R.id.btnNegative)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The negative button removes the dialog and keeps the session token.
        assertEquals(null, profile.childFragmentManager.findFragmentByTag("LogoutDialog"))
        assertTrue(store.getValue("SESSION_TOKEN").isNotEmpty())

        dialog().requireDialog().findViewById<View>(R.id.btnPositive)!!.performClick()
        // The positive button marks the store as first login, clears the token and starts the
        // splash.
        settle("signed out") { store.isFirstLogin() }
        started(SplashActivity::class.java)
        assertEquals("", store.getValue("SESSION_TOKEN"))
    }

    @Test
    fun contactUsRefusesNoSubjectAndAnEmptyMessageThenRaisesATicketThatTheTicketsScreenLists() {
        val activity = signedIn()
        // ContactUsFragment is built here as an activity from the intent that the "Contact Us"
        // drawer row starts.
        val contact = Robolectric.buildActivity(ContactUsFragment::class.java, drawerRow(activity, "Contact Us", ContactUsFragment::class.java)).setup().get()
        contact.findViewById<View>(R.id.btn_submit)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Submitting with no option chosen is refused first, and an empty message second.
        assertEquals("Please select any option", ShadowToast.getTextOfLatestToast())
        contact.findViewById<View>(R.id.radiofeedback)!!.performClick()
        contact.findViewById<View>(R.id.btn_submit)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Please enter message", ShadowToast.getTextOfLatestToast())

        contact.findViewById<EditText>(R.id.message)!!.setText("The player stops at ten minutes.")
        contact.findViewById<View>(R.id.btn_submit)!!.performClick()
        // Only the toast's prefix is checked.
        settle("ticket raised") { ShadowToast.getTextOfLatestToast().startsWith("Thank you! Ticket") }

        // The ticket raised above is what the tickets screen then lists, with status Open and
        // query type Feedback.
        val tickets = Robolectric.buildActivity(TicketActivity::class.java, drawerRow(activity, "Ticket", TicketActivity::class.java)).setup().get()
        val list = tickets.findViewById<RecyclerView>(R.id.rv_ticket)!!
        settle("one ticket") { list.adapter?.itemCount == 1 }
        assertEquals("Open", row(list, 0).findViewById<TextView>(R.id.tvStatus)!!.text.toString())
        assertEquals("Feedback", row(list, 0).findViewById<TextView>(R.id.tvquery)!!.text.toString())
    }

    @Test
    fun ticketsOfANewAccountShowTheEmptyText() {
        val tickets = Robolectric.buildActivity(TicketActivity::class.java, drawerRow(signedIn(), "Ticket", TicketActivity::class.java)).setup().get()
        settle("empty text") { tickets.findViewById<View>(R.id.text_view_empty)!!.visibility == View.VISIBLE }
    }

    @Test
    fun aboutFaqAndPrivacyRowsLoadTheirPages() {
        val activity = signedIn()
        // Each pair is a drawer label and the toolbar title it should produce; FAQ and Privacy
        // show titles that differ from their labels.
        for ((row, title) in listOf("About Us" to "About Us", "FAQ" to "Faq", "Privacy" to "Privacy Policy")) {
            val intent = drawerRow(activity, row, AboutUsFragment::class.java)
            val page = Robolectric.buildActivity(AboutUsFragment::class.java, intent).setup().get()
            assertEquals(title, page.findViewById<TextView>(R.id.toolbar_title)!!.text.toString())
            // The WebView loads exactly the URL passed in the intent's "url" extra.
            assertEquals(intent.getStringExtra("url"), shadowOf(page.findViewById<WebView>(R.id.webVieww)!!).lastLoadedUrl)
            page.findViewById<View>(R.id.iv_back)!!.performClick()
            assertTrue(page.isFinishing)
        }
    }

    @Test
    fun pdfsAreListedAndOpenHandsTheUrlToAViewerOrNothingWhenNoneIsInstalled() {
        val pdfs = Robolectric.buildActivity(PdfActivity::class.java, drawerRow(signedIn(), "Quran PDF", PdfActivity::class.java)).setup().get()
        val list = pdfs.findViewById<RecyclerView>(R.id.rv_watchlist)!!
        settle("pdf rows") { (list.adapter?.itemCount ?: 0) >= 2 }
        // Opening a row starts an ACTION_VIEW intent typed application/pdf, with a URL ending in
        // .pdf.
        row(list, 0).findViewById<View>(R.id.button_open)!!.performClick()
        val view = shadowOf(pdfs).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals("application/pdf", view.type)
        assertTrue(view.data.toString().endsWith(".pdf"))

        // No PDF viewer: the start fails and the screen stays
        shadowOf(context).checkActivities(true)
        row(list, 1).findViewById<View>(R.id.button_open)!!.performClick()
        assertTrue(!pdfs.isFinishing)
    }

    @Test
    fun transactionHistoryShowsTheEmptyTextThenAFailedOrderInItsColourAndDates() {
        val activity = signedIn()
        // A new account has no orders, so the first screen shows the empty text.
        val empty = Robolectric.buildActivity(TransactionHistoryActivity::class.java, drawerRow(activity, "Transaction", TransactionHistoryActivity::class.java)).setup().get()
        settle("empty text") { empty.findViewById<View>(R.id.text_view_empty)!!.visibility == View.VISIBLE }

        // Records a failed payment for order ORD7 on the server.
        runBlocking { api.submitPayuResponse(mapOf("plan_id" to "bas-1m", "status" to "failure", "txnid" to "ORD7")) }
        // A second screen is built, because the first one has already loaded its empty list.
        val screen = Robolectric.buildActivity(TransactionHistoryActivity::class.java, drawerRow(activity, "Transaction", TransactionHistoryActivity::class.java)).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.rv_transaction_history)!!
        settle("one order") { list.adapter?.itemCount == 1 }
        val order = row(list, 0)
        assertEquals("Order ORD7", order.findViewById<TextView>(R.id.tvOrderId)!!.text.toString())
        val status = order.findViewById<TextView>(R.id.tvSuccessFail)!!
        assertEquals("failed", status.text.toString())
        // A failed order's status uses the colour parsed from this hex string.
        assertEquals(Color.parseColor("#F84848"), status.currentTextColor)
        // The date is two digits, a capitalised three-letter month and a four-digit year.
        assertTrue(order.findViewById<TextView>(R.id.tvTransactionDate)!!.text.matches(Regex("\\d\\d [A-Z][a-z]{2} \\d{4}")))
    }
}
