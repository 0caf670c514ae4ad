/*
 * Drives DashBoardActivity and the screens it opens through Robolectric, with a local
 * BackendServer serving the menus, categories, videos and watch list. Each test starts from a
 * fresh server and an online network and stores a guest or signed-in session through
 * PlayerTestSupport. It then alternates between polling the main looper with settle, until
 * asynchronous loads show their views, and tapping views found by id with views. Started screens
 * are checked by popping the application's queue of started intents with nextStarted, one per tap.
 * Tests that stop the server keep its port and restart on it, so the base URL the app already
 * holds stays valid.
 */
package com.mibeza.modules.dashboard

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import androidx.navigation.fragment.NavHostFragment
import com.mibeza.R
import com.mibeza.exoplayer.StateObserver2
import com.mibeza.utils.Resource
import kotlinx.coroutines.runBlocking
import com.mibeza.backend.BackendServer
import com.mibeza.data.repository.PreferenceStore
import com.mibeza.exoplayer.ExoplayerActivity
import com.mibeza.exoplayer.PlayerTestSupport
import com.mibeza.liveplayer.LivePlayer
import com.mibeza.modules.dashboard.activity.DashBoardActivity
import com.mibeza.modules.dashboard.activity.pdf.PdfActivity
import com.mibeza.modules.dashboard.activity.ticket.TicketActivity
import com.mibeza.modules.dashboard.activity.viewMore.ViewMoreActivity
import com.mibeza.modules.dashboard.activity.viewMore.ViewMoreSeasonsActivity
import com.mibeza.modules.dashboard.activity.watchlist.WatchListActivity
import com.mibeza.modules.dashboard.fragments.aboutUs.AboutUsFragment
import com.mibeza.modules.dashboard.fragments.contactUs.ContactUsFragment
import com.mibeza.modules.dashboard.fragments.home.HomePagerAdapter
import com.mibeza.modules.login_register.email.login.LoginPopDialogFragment
import com.mibeza.modules.payment.transactionhistory.TransactionHistoryActivity
import com.mibeza.modules.seasons.SeasonsActivity
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * The dashboard's jobs from the start against the backend stand-in, as a guest and signed in:
 * the drawer's left menu (POST menu l) and profile, back, the home tabs (POST menu h) of each
 * view type with their cards, rows' "more", the view-more and seasons screens, the watch list
 * and the in-app update.
 */
@RunWith(RobolectricTestRunner::class)
class DashBoardJobTest {
    private lateinit var server: BackendServer
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var prefs: PreferenceStore

    @Before
    fun startBackend() {
        server = BackendServer.start(0)
        // Called for its side effect: it sets the base-URL system property to this server before
        // any activity builds the app's ApiService.
        PlayerTestSupport.api(server)
        prefs = PlayerTestSupport.store(app)
        PlayerTestSupport.setOnline(app, true)
    }

    @After
    fun stopBackend() = server.stop()

    /**
     * Gives up quietly after 15 s; the assertion after each call is what reports a timeout. Each
     * pass runs all due main-looper tasks, then sleeps 20 ms so network threads can post their
     * results.
     */
    private fun settle(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 15_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** What the splash leaves for a guest: a guest token and the first-login flag still set. */
    private fun asGuest() = PlayerTestSupport.signInAsGuest(server, prefs)

    private fun signedIn() = PlayerTestSupport.signIn(server, prefs)

    /** A signed-in user's own call, as the player makes it (watch later, continue watching). */
    private fun post(path: String, vararg fields: Pair<String, String>) {
        // Fields are sent form-encoded and the token header is the stored SESSION_TOKEN, so
        // signedIn must run first or the !! throws.
        val body = FormBody.Builder().apply { fields.forEach { (k, v) -> add(k, v) } }.build()
        val request = Request.Builder().url(server.baseUrl() + path).post(body)
            .header("token", prefs.getValue("SESSION_TOKEN")!!).build()
        // A non-2xx reply fails here, before the screen under test is opened.
        OkHttpClient().newCall(request).execute().use { assertTrue(it.isSuccessful) }
    }

    /**
     * setup() drives the activity through create, start and resume, so its first loads have been
     * requested when this returns.
     */
    private fun dashboard() = Robolectric.buildActivity(DashBoardActivity::class.java).setup().get()

    private inline fun <reified T : Activity> open(intent: Intent = Intent(app, T::class.java)) =
        Robolectric.buildActivity(T::class.java, intent).setup().get()

    /** The visible views with this id under root, in screen order. */
    private fun views(root: View, id: Int): List<View> {
        val found = mutableListOf<View>()
        fun walk(v: View) {
            // A hidden view's whole subtree is skipped, so a GONE or INVISIBLE container hides its
            // children from every lookup.
            if (v.visibility != View.VISIBLE) return
            // Views are collected depth-first in child order, which lets tests match titles and
            // thumbnails by the same index.
            if (v.id == id) found += v
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return found
    }

    /**
     * Pops one intent per call from the application's queue of started activities, so each tap's
     * intent must be taken before the next tap's is checked.
     */
    private fun nextStarted(): Intent? = shadowOf(app).nextStartedActivity

    private fun loginDialogShown(activity: AppCompatActivity): Boolean {
        // Runs pending work first, so a dialog shown by the tap has been committed to the fragment
        // manager.
        shadowOf(Looper.getMainLooper()).idle()
        return activity.supportFragmentManager.fragments.any { it is LoginPopDialogFragment }
    }

    /** The home tabs' pager, and the page fragment of tab [index] once it is selected and shows [id] with items. */
    private fun page(activity: DashBoardActivity, index: Int, id: Int): Fragment {
        val pager = activity.findViewById<ViewPager>(R.id.viewpager_home)!!
        // The pager must hold its five tabs first, or the index could point past the adapter.
        settle { pager.adapter?.count == 5 }
        pager.currentItem = index
        // Taken from the adapter's own list after currentItem is set, so the page being waited on
        // is the selected one.
        val fragment = (pager.adapter as HomePagerAdapter).fragments[index]
        // Waits for a visible view with the id to hold at least one item; each match is cast to
        // RecyclerView, so the id must name a list.
        settle { fragment.view?.let { v -> views(v, id).any { ((it as RecyclerView).adapter?.itemCount ?: 0) > 0 } } == true }
        return fragment
    }

    @Test
    fun dashboardShowsTheLeftMenuAndTheHomeTabs() {
        asGuest()
        val activity = dashboard()
        val menu = activity.findViewById<RecyclerView>(R.id.rvNavigation)!!
        settle { (menu.adapter?.itemCount ?: 0) > 0 }
        // A guest gets nine rows; the signed-in test below taps rows 1 to 8.
        assertEquals(9, menu.adapter!!.itemCount)
        assertTrue(activity.findViewById<TextView>(R.id.tv_version)!!.text.startsWith("Version "))

        val tabs = activity.findViewById<TabLayout>(R.id.tablayout_home)!!
        settle { tabs.tabCount == 5 }
        assertEquals(listOf("Home", "Movies", "Shows", "Live", "Series"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        // Each view type's page shows its list: 1 home rows, 2 category rows, 8 the eight-item list, 7 the live feed.
        for ((index, list) in listOf(0 to R.id.rvFragmnetView1TypeVertical, 1 to R.id.rvFragmnetViewTypeVertical,
                2 to R.id.rvFragmnetViewTypeVertical, 3 to R.id.rvFragmnetViewTypeVertical, 4 to R.id.rvFragmnetViewTypeVertical)) {
            val fragment = page(activity, index, list)
            assertTrue("tab $index", views(fragment.requireView(), list).any { (it as RecyclerView).adapter!!.itemCount > 0 })
        }
    }

    @Test
    fun aTabOfAnotherViewTypeShowsTheToastAndNoPage() {
        asGuest()
        val activity = dashboard()
        val tabs = activity.findViewById<TabLayout>(R.id.tablayout_home)!!
        settle { tabs.tabCount == 5 }
        val served = runBlocking { PlayerTestSupport.api(server).fetchMenu(linkedMapOf("menu_type" to "h")) }.body()!!
        // Adds a sixth entry, a copy of the first renamed Radio with view type 5, which no page
        // handles; menuType is set to h again on the copy.
        val odd = served.copy(data = served.data + served.data[0].copy(cat_name = "Radio", view_type = 5)).apply { menuType = "h" }
        val home = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!
        // Feeds the extended menu straight to the home fragment's observer as a SUCCESS result,
        // without any network call.
        StateObserver2(home, 2).onChanged(Resource("SUCCESS", odd, null))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("No Viewtype Found", ShadowToast.getTextOfLatestToast())
        // The tab count stays at five, so the unknown entry added no tab.
        assertEquals(5, tabs.tabCount)
    }

    @Test
    fun eachLeftMenuRowOpensItsScreenOrTheLoginDialogForAGuest() {
        asGuest()
        val guest = dashboard()
        val guestMenu = guest.findViewById<RecyclerView>(R.id.rvNavigation)!!
        settle { (guestMenu.adapter?.itemCount ?: 0) > 0 }
        // Row 1 opens the watch list when signed in; for a guest it shows the dialog and starts no
        // activity.
        clickRow(guestMenu, 1)
        assertTrue(loginDialogShown(guest))
        assertEquals(null, nextStarted())

        signedIn()
        val activity = dashboard()
        val menu = activity.findViewById<RecyclerView>(R.id.rvNavigation)!!
        val name = activity.findViewById<TextView>(R.id.tvEmail)!!
        // Waits for the profile name as well as the rows, so both loads have come back before any
        // tap.
        settle { (menu.adapter?.itemCount ?: 0) > 0 && name.text.isNotEmpty() }
        // Taps rows 1 to itemCount - 1, which is eight rows out of nine, and records each started
        // component with its title extra; row 0 is not tapped.
        val opened = (1 until menu.adapter!!.itemCount).map { row ->
            clickRow(menu, row)
            nextStarted()!!.let { it.component!!.className to it.getStringExtra("title") }
        }
        assertEquals(listOf(
            WatchListActivity::class.java.name to null, PdfActivity::class.java.name to null,
            TransactionHistoryActivity::class.java.name to null, TicketActivity::class.java.name to null,
            ContactUsFragment::class.java.name to null, AboutUsFragment::class.java.name to "About Us",
            AboutUsFragment::class.java.name to "Faq", AboutUsFragment::class.java.name to "Privacy Policy"), opened)
        assertFalse(loginDialogShown(activity))
    }

    /** Binds row [index] of the drawer's list as the list would, then taps it. */
    private fun clickRow(menu: RecyclerView, index: Int) {
        // The cast lets the helper create and bind a holder directly; view type 0 is used for
        // every row.
        @Suppress("UNCHECKED_CAST")
        val adapter = menu.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        // Because the holder is fresh and bound directly, rows the drawer's list has not laid out
        // can still be tapped.
        val holder = adapter.createViewHolder(menu, 0)
        adapter.bindViewHolder(holder, index)
        holder.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun backReturnsToTheHomeTabThenASecondPressExits() {
        asGuest()
        val activity = dashboard()
        val bottom = activity.findViewById<BottomNavigationView>(R.id.bottom_nav_view)!!
        // Leaves the home tab, so the first back press has somewhere to return from.
        bottom.selectedItemId = R.id.searchFragment
        shadowOf(Looper.getMainLooper()).idle()
        // Zeroed so no earlier press counts as recent; this press must go back to Home without
        // finishing.
        activity.lastBackPressTime = 0
        activity.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.homeFragment, bottom.selectedItemId)
        assertFalse(activity.isFinishing)

        // Zeroed again: on Home the first press only shows the toast, and the immediate second
        // press finishes the activity.
        activity.lastBackPressTime = 0
        activity.onBackPressed()
        assertEquals("Press back again to exit", ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theHomeTabShowsTheCarouselAndContinueWatchingAndItsCardsOpenTheirScreens() {
        signedIn()
        // Three continue-watching entries, posted before the dashboard exists, become the three
        // items awaited below.
        for (id in listOf("m1", "m3", "m4")) post("continue-watching", "entryid" to id, "played_duration" to "60000")
        val activity = dashboard()
        val home = page(activity, 0, R.id.rvFragmnetView1TypeVertical).requireView()
        val continueList = home.findViewById<RecyclerView>(R.id.rvContinueWatching)!!
        settle { (continueList.adapter?.itemCount ?: 0) == 3 }
        assertEquals(3, continueList.adapter!!.itemCount)
        assertEquals(3, home.findViewById<ViewPager>(R.id.viewpagerSlider)!!.adapter!!.count)

        // A card of each kind: a film opens the player, a series its seasons, a live channel the live player.
        val rows = home.findViewById<View>(R.id.rvFragmnetView1TypeVertical)!!
        // Waits for the News 24 title to be bound before the lists are collected.
        settle { views(rows, R.id.tv_title).any { (it as TextView).text == "News 24" } }
        val cards = views(rows, R.id.img_thumb_nail)
        // The cards and titles lists share indexes only while each card holds exactly one
        // thumbnail and one title; indexOf then picks a card by its title.
        val titles = views(rows, R.id.tv_title).map { (it as TextView).text.toString() }
        cards[titles.indexOf("The Quiet River")].performClick()
        assertEquals("m1", nextStarted()!!.also { assertEquals(ExoplayerActivity::class.java.name, it.component!!.className) }.getStringExtra("entryId"))
        cards[titles.indexOf("Harbour Lights")].performClick()
        // The series card passes category id 21, the same id the seasons test below builds
        // SeasonsActivity with.
        assertEquals("21", nextStarted()!!.also { assertEquals(SeasonsActivity::class.java.name, it.component!!.className) }.getStringExtra("categoryID"))
        cards[titles.indexOf("News 24")].performClick()
        assertEquals(LivePlayer::class.java.name, nextStarted()!!.component!!.className)
        views(continueList, R.id.img_thumb_nail)[0].performClick()
        assertEquals(ExoplayerActivity::class.java.name, nextStarted()!!.component!!.className)

        // "View all" shows the whole continue-watching list on the My Account tab.
        val viewAll = home.findViewById<View>(R.id.continue_watching_more)!!
        assertEquals(View.VISIBLE, viewAll.visibility)
        viewAll.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The tap selects the My Account tab in the bottom navigation.
        assertEquals(R.id.myAccountFragmnet, activity.findViewById<BottomNavigationView>(R.id.bottom_nav_view)!!.selectedItemId)
    }

    @Test
    fun aGuestsCardShowsTheLoginDialogButALiveCardPlays() {
        asGuest()
        val activity = dashboard()
        val list = page(activity, 0, R.id.rvFragmnetView1TypeVertical).requireView().findViewById<View>(R.id.rvFragmnetView1TypeVertical)!!
        settle { views(list, R.id.tv_title).any { (it as TextView).text == "News 24" } }
        val titles = views(list, R.id.tv_title).map { (it as TextView).text.toString() }
        views(list, R.id.img_thumb_nail)[titles.indexOf("The Quiet River")].performClick()
        assertTrue(loginDialogShown(activity))
        assertEquals(null, nextStarted())
        // The same guest's live card is not gated and starts LivePlayer.
        views(list, R.id.img_thumb_nail)[titles.indexOf("News 24")].performClick()
        assertEquals(LivePlayer::class.java.name, nextStarted()!!.component!!.className)
    }

    @Test
    fun aCategoryRowsMoreOpensViewMoreOrTheSeasonsGrid() {
        asGuest()
        val activity = dashboard()
        // On tab 1 the first row's more link opens the plain view-more screen; on tab 4 below it
        // opens the seasons grid instead.
        views(page(activity, 1, R.id.rvFragmnetViewTypeVertical).requireView(), R.id.tvMore)[0].performClick()
        nextStarted()!!.let {
            assertEquals(ViewMoreActivity::class.java.name, it.component!!.className)
            assertEquals("11", it.getStringExtra("categoryID"))
        }
        views(page(activity, 4, R.id.rvFragmnetViewTypeVertical).requireView(), R.id.tvMore)[0].performClick()
        // Kept so the seasons grid can be built from exactly the intent the tap produced.
        val intent = nextStarted()!!
        assertEquals(ViewMoreSeasonsActivity::class.java.name, intent.component!!.className)
        assertEquals("Harbour Lights", intent.getStringExtra("categoryName"))

        // The seasons grid: a season (no sub-categories) opens the player on that category.
        signedIn()
        val grid = open<ViewMoreSeasonsActivity>(intent)
        val list = grid.findViewById<RecyclerView>(R.id.rvSeasonsMore)!!
        assertEquals(2, list.adapter!!.itemCount)
        // The second of the two seasons opens the player with its own category id, 212.
        views(list, R.id.imgThumbNail)[1].performClick()
        nextStarted()!!.let {
            assertEquals(ExoplayerActivity::class.java.name, it.component!!.className)
            assertEquals("212", it.getStringExtra("categoryID"))
        }
    }

    @Test
    fun aLiveFeedRowOpensTheLivePlayer() {
        signedIn()
        val activity = dashboard()
        val live = page(activity, 3, R.id.rvFragmnetViewTypeVertical).requireView()
        views(live, R.id.tvLiveFeedName)[0].let { assertEquals("News 24", (it as TextView).text.toString()) }
        (views(live, R.id.rvFragmnetViewTypeVertical)[0] as RecyclerView).getChildAt(1).performClick()
        nextStarted()!!.let {
            assertEquals(LivePlayer::class.java.name, it.component!!.className)
            assertEquals("live2", it.getStringExtra("entryid"))
            assertEquals(server.baseUrl() + "media/live2.m3u8", it.getStringExtra("downloadUrl"))
        }
    }

    @Test
    fun theEightItemTabShowsItsErrorThenRetryLoadsTheList() {
        asGuest()
        val activity = dashboard()
        page(activity, 0, R.id.rvFragmnetView1TypeVertical)
        // The backend goes away before the Shows tab (view type 7, two pages from home) loads.
        val port = server.port()
        server.stop()
        val pager = activity.findViewById<ViewPager>(R.id.viewpager_home)!!
        // Index 2 is selected only now, so the Shows page's request meets the stopped server.
        pager.currentItem = 2
        val shows = (pager.adapter as HomePagerAdapter).fragments[2]
        settle { shows.view?.findViewById<View>(R.id.button_retry)?.visibility == View.VISIBLE }
        val view = shows.requireView()
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.text_view_error)!!.visibility)

        server = BackendServer.start(port)
        // A guest token from the restarted server is stored before the retry.
        asGuest()
        view.findViewById<View>(R.id.button_retry)!!.performClick()
        val list = view.findViewById<RecyclerView>(R.id.rvFragmnetViewTypeVertical)!!
        // Waits for both the two rows and the hidden retry button, so the retry's result has been
        // applied.
        settle { list.adapter?.itemCount == 2 && view.findViewById<View>(R.id.button_retry)!!.visibility == View.GONE }
        assertEquals(2, list.adapter!!.itemCount)
        assertEquals("Harbour Lights", (views(list, R.id.tv_name)[0] as TextView).text.toString())
        assertEquals(View.GONE, view.findViewById<View>(R.id.text_view_error)!!.visibility)
        (views(list, R.id.iv_thumbnail)[0].parent as View).performClick()
        assertTrue(loginDialogShown(activity))
    }

    /**
     * Opens ViewMoreActivity for a category id; the category name is a fixed label.
     */
    private fun viewMore(categoryId: String) = open<ViewMoreActivity>(
        Intent(app, ViewMoreActivity::class.java).putExtra("categoryID", categoryId).putExtra("categoryName", "Drama"))

    @Test
    fun viewMorePagesTheCategoryAndAThumbnailOpensThePlayer() {
        signedIn()
        val activity = viewMore("11")
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)!!
        settle { views(list, R.id.tvTitle).size == 3 }
        assertEquals(listOf("The Quiet River", "Letters from Lisbon", "City of Bridges"), views(list, R.id.tvTitle).map { (it as TextView).text.toString() })
        assertEquals(View.GONE, activity.findViewById<View>(R.id.text_view_empty)!!.visibility)
        // The third thumbnail belongs to City of Bridges, which starts the player with entry id
        // m3.
        views(list, R.id.imgThumbNail)[2].performClick()
        assertEquals("m3", nextStarted()!!.getStringExtra("entryId"))
    }

    @Test
    fun viewMoreOfACategoryWithoutVideosShowsTheEmptyText() {
        asGuest()
        // Category 3 has no videos on the server, so the empty text replaces the list.
        val activity = viewMore("3")
        settle { activity.findViewById<View>(R.id.text_view_empty)!!.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.text_view_empty)!!.visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.recycler_view)!!.visibility)
    }

    @Test
    fun viewMoreShowsTheErrorAndRetryLoads() {
        asGuest()
        val port = server.port()
        // Stopped before the screen exists, so its first load fails and the error with its retry
        // button appears.
        server.stop()
        val activity = viewMore("12")
        val retry = activity.findViewById<View>(R.id.button_retry)!!
        settle { retry.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.text_view_error)!!.visibility)

        // Restarted on the same port; the retry then loads category 12's two titles.
        server = BackendServer.start(port)
        asGuest()
        retry.performClick()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)!!
        settle { (list.adapter?.itemCount ?: 0) > 0 && retry.visibility == View.GONE }
        assertEquals(listOf("Desert Bloom", "Ocean Voices"), views(list, R.id.tvTitle).map { (it as TextView).text.toString() })
        assertEquals(View.GONE, activity.findViewById<View>(R.id.text_view_error)!!.visibility)
    }

    @Test
    fun seasonsShowsARowPerSeasonAndAnEpisodeOpensThePlayer() {
        signedIn()
        val activity = open<SeasonsActivity>(Intent(app, SeasonsActivity::class.java)
            .putExtra("categoryID", "21").putExtra("categoryName", "Harbour Lights").putExtra("thumb", server.baseUrl() + "media/cat21.jpg"))
        val rows = activity.findViewById<RecyclerView>(R.id.rvSeason)!!
        // Waits for both the season rows and at least one episode title inside them.
        settle { (rows.adapter?.itemCount ?: 0) > 0 && views(rows, R.id.tv_title).isNotEmpty() }
        assertEquals(2, rows.adapter!!.itemCount)
        assertEquals("Season 1", (views(rows, R.id.tvCatName)[0] as TextView).text.toString())
        val episodes = views(rows, R.id.tv_title).map { (it as TextView).text.toString() }
        // The episode is chosen by its title; only the presence of an entryId extra is checked.
        views(rows, R.id.img_thumb_nail)[episodes.indexOf("Harbour Lights S1E2: The Storm")].performClick()
        nextStarted()!!.let {
            assertEquals(ExoplayerActivity::class.java.name, it.component!!.className)
            assertNotNull(it.getStringExtra("entryId"))
        }
    }

    @Test
    fun theWatchListShowsTheListAndEachDeleteRemovesItsOwnRow() {
        asGuest()
        assertTrue(loginDialogShown(open<WatchListActivity>()))

        signedIn()
        // Three items are added through the signed-in user's own calls before the screen opens.
        for (id in listOf("m1", "m3", "m4")) post("watch-later", "entryid" to id)
        val activity = open<WatchListActivity>()
        val list = activity.findViewById<RecyclerView>(R.id.rv_watchlist)!!
        fun names() = views(list, R.id.tv_show_name).map { (it as TextView).text.toString() }
        settle { names().size == 3 }
        // Titles are read from the screen, so the checks do not depend on the order the server
        // returns.
        val before = names()
        assertEquals(3, before.size)
        views(list, R.id.iv_delete)[0].performClick()
        settle { names().size == 2 }
        // Deleting the first row leaves the other two in the same order.
        assertEquals(before.drop(1), names())
        // A second delete removes only its own row (each delete used to add an observer of its own).
        views(list, R.id.iv_delete)[1].performClick()
        settle { names().size == 1 }
        shadowOf(Looper.getMainLooper()).idle()
        // Of before's three titles, row 0 went first, then index 1 of the remaining two, which is
        // before[2], so before[1] is left.
        assertEquals(listOf(before[1]), names())

        // Two deletes started before either result comes back each remove their own row.
        for (id in listOf("m2", "m5")) post("watch-later", "entryid" to id)
        val again = open<WatchListActivity>().findViewById<RecyclerView>(R.id.rv_watchlist)!!
        fun rows() = views(again, R.id.tv_show_name).map { (it as TextView).text.toString() }
        settle { rows().size == 3 }
        val three = rows()
        views(again, R.id.iv_delete)[0].performClick()
        // Both deletes are tapped with no looper run between them, so neither result has arrived
        // when the second starts.
        views(again, R.id.iv_delete)[1].performClick()
        settle { rows().size == 1 }
        shadowOf(Looper.getMainLooper()).idle()
        // Rows 0 and 1 are gone, so only the third of the three titles is left.
        assertEquals(listOf(three[2]), rows())
    }

    @Test
    fun anAvailableUpdateStartsPlaysUpdateFlowOfTheMenusType() {
        asGuest()
        val activity = dashboard()
        val menu = activity.findViewById<RecyclerView>(R.id.rvNavigation)!!
        settle { (menu.adapter?.itemCount ?: 0) > 0 }
        assertEquals(0, activity.updateState) // the menu's version_update
        // Play's own service is not here: its fake manager stands where the app's one would answer.
        for ((versionUpdate, immediate) in listOf(0 to false, 1 to true)) {
            // Each pass sets the value the menu would carry: 0 must lead to the flexible flow's
            // confirmation dialog, and 1 to the immediate flow.
            activity.updateState = versionUpdate
            // A fresh fake per pass reports an update with version code 2, so each pass starts
            // with no flow shown.
            val manager = FakeAppUpdateManager(activity).apply { setUpdateAvailable(2) }
            // Stored on the activity, so the flow is started through the fake rather than Play's
            // service.
            activity.appUpdateInfo = manager
            com.facebook.appevents.ml.f(activity, 4).onSuccess(manager.appUpdateInfo.result)
            assertEquals(immediate, manager.isImmediateFlowVisible)
            assertEquals(!immediate, manager.isConfirmationDialogVisible)
        }
    }
}
