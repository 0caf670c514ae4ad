/*
 * Drives ViewType1PagingSource through a real Pager into a minimal PagingDataAdapter under
 * Robolectric, with fetchHomePage answered by a per-test lambda keyed on the page number. start()
 * feeds the pager's flow into the adapter on the main dispatcher and hands back a closure that
 * reads the latest CombinedLoadStates. settle() pumps the main looper until a condition holds, and
 * bindAll() binds rows so the adapter asks for the next page. Every launched collector is kept in
 * jobs and cancelled after each test. The last two tests drive FooterLoadStateAdapter, once inside
 * a laid-out RecyclerView and once by binding its holder by hand.
 */
package com.mibeza.modules.dashboard

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingDataAdapter
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mibeza.R
import com.mibeza.data.api.ApiService
import com.mibeza.model.HomeData
import com.mibeza.model.HomeDataResponse
import com.mibeza.modules.dashboard.adapter.FooterLoadStateAdapter
import com.mibeza.modules.dashboard.fragments.viewtype.ViewType1PagingSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Response
import java.io.IOException
import java.lang.reflect.Proxy

/**
 * The home list's paging (ViewType1PagingSource through the PagingDataAdapter stand-in): pages
 * until an empty page, the empty list, an error and its retry, and the refresh key.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DashboardPagingTest {

    /**
     * Collector jobs from start() and the footer test; cancel() stops them after each test so a
     * pager from one test cannot keep submitting data afterwards.
     */
    private val jobs = mutableListOf<Job>()

    @After
    fun cancel() = jobs.forEach { it.cancel() }

    /**
     * An ApiService whose fetchHomePage(page) answers from [pages]; a thrown exception is the failure.
     * fetchHomePage is overridden in Kotlin, not answered by the proxy: a proxy wraps a checked
     * exception (IOException) the Java signature does not declare in UndeclaredThrowableException,
     * where Retrofit hands it on as it is.
     */
    private fun api(pages: (Int) -> Response<HomeDataResponse>): ApiService =
        object : ApiService by (Proxy.newProxyInstance(ApiService::class.java.classLoader, arrayOf(ApiService::class.java)) { _, method, _ ->
            throw UnsupportedOperationException(method.name)
        } as ApiService) {
            // Only this method reaches pages; every other ApiService call goes to the proxy
            // delegate, which throws UnsupportedOperationException carrying the method name, so a
            // test that touches another endpoint fails loudly.
            override suspend fun fetchHomePage(page: Int): Response<HomeDataResponse> = pages(page)
        }

    /**
     * The tests read id back as categoryid, which is the field DIFF and the assertions compare.
     */
    private fun row(id: Int) = HomeData("cat", id, "h", emptyList(), "Row $id")

    /**
     * Called with no ids, this is the empty page the tests use to end pagination.
     */
    private fun page(vararg ids: Int) =
        Response.success(HomeDataResponse(emptyList(), emptyList(), ids.map { row(it) }, "200 OK", "success", 0))

    /**
     * View holders are bare Views, and binding exists only to call getItem, which tells the paging
     * machinery which positions are in use.
     */
    class RowAdapter : PagingDataAdapter<HomeData, RecyclerView.ViewHolder>(DIFF) {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(View(parent.context)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // getItem, unlike peek, reports the access, so binding rows near the end of the loaded
            // list triggers the next append.
            getItem(position)
        }

        companion object {
            val DIFF = object : DiffUtil.ItemCallback<HomeData>() {
                // Identity is categoryid, so two rows with the same id but a different title count
                // as one item changed in place.
                override fun areItemsTheSame(oldItem: HomeData, newItem: HomeData) = oldItem.categoryid == newItem.categoryid
                override fun areContentsTheSame(oldItem: HomeData, newItem: HomeData) = oldItem == newItem
            }
        }
    }

    /**
     * PagingConfig(10, 10, false) means page size 10, prefetch distance 10 and no placeholders, so
     * itemCount counts only rows actually loaded. The returned getter reads the local var the
     * listener writes, so each call sees the newest states.
     */
    private fun start(api: ApiService): Pair<RowAdapter, () -> CombinedLoadStates?> {
        val adapter = RowAdapter()
        var states: CombinedLoadStates? = null
        adapter.addLoadStateListener { states = it }
        val pager = Pager(PagingConfig(10, 10, false)) { ViewType1PagingSource(api) }
        // collectLatest cancels submitData for an older PagingData once a newer one arrives.
        jobs += CoroutineScope(Dispatchers.Main).launch { pager.flow.collectLatest { adapter.submitData(it) } }
        return adapter to { states }
    }

    /** Runs the main looper until [done] holds. */
    private fun settle(done: () -> Boolean) {
        // settle gives up silently after 10 seconds and leaves the failure to the assertions that
        // follow; each round idles the main looper, then sleeps 10 ms so work running off the main
        // thread has time to post back.
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /** Binds every row the way a RecyclerView would, so paging asks for the next pages. */
    private fun bindAll(adapter: RowAdapter) {
        val parent = FrameLayout(RuntimeEnvironment.getApplication())
        // The loop bound is read once, so rows appended while binding are not bound in the same
        // call; a fresh holder per position is fine because RowAdapter keeps no per-holder state.
        for (i in 0 until adapter.itemCount) adapter.onBindViewHolder(adapter.onCreateViewHolder(parent, 0), i)
    }

    @Test
    fun pagesUntilAnEmptyPage() {
        // Page 0 gives 3 rows, page 1 gives 2, and every later page is empty, so loading ends with
        // five rows once the empty page comes back.
        val (adapter, states) = start(api { p -> when (p) { 0 -> page(1, 2, 3); 1 -> page(4, 5); else -> page() } })
        settle { adapter.itemCount == 3 }
        // Each round binds every loaded row, which asks for the next page, then waits until the
        // append state reports the end; once it does, the remaining rounds return at once.
        repeat(3) { bindAll(adapter); settle { states()?.append?.endOfPaginationReached == true } }
        assertEquals(5, adapter.itemCount)
        assertEquals(listOf(1, 2, 3, 4, 5), adapter.snapshot().items.map { it.categoryid })
        assertTrue(states()!!.append.endOfPaginationReached)
    }

    @Test
    fun anEmptyFirstPageIsTheEmptyState() {
        val (adapter, states) = start(api { page() })
        // Waits on the source refresh state rather than on itemCount, since a count of 0 also
        // holds before the first load has finished.
        settle { states()?.source?.refresh is LoadState.NotLoading && states()!!.append.endOfPaginationReached }
        // ViewType1Fragment and ViewMoreActivity show their empty text on exactly this state.
        assertTrue(states()!!.source.refresh is LoadState.NotLoading)
        assertTrue(states()!!.append.endOfPaginationReached)
        assertEquals(0, adapter.itemCount)
    }

    @Test
    fun anErrorIsShownAndRetryLoads() {
        // The captured var switches the api between failing and answering without building a new
        // pager or source.
        var failing = true
        val (adapter, states) = start(api { p ->
            if (failing) throw IOException("network down")
            if (p == 0) page(7, 8) else page()
        })
        // The IOException thrown by fetchHomePage has to end up as a refresh Error state with no
        // rows, not escape the collector.
        settle { states()?.source?.refresh is LoadState.Error }
        assertTrue(states()!!.source.refresh is LoadState.Error)
        assertEquals(0, adapter.itemCount)

        failing = false
        // retry() re-runs the failed refresh; with failing now false, page 0 returns rows 7 and 8
        // and page 1 is empty.
        adapter.retry()
        settle { adapter.itemCount == 2 }
        assertEquals(2, adapter.itemCount)
        assertTrue(states()!!.source.refresh is LoadState.NotLoading)
    }

    @Test
    fun anErrorResponseWithoutBodyIsAnError() {
        val (adapter, states) = start(api {
            // A 500 response with a JSON error body; Retrofit's Response.error gives a null
            // body(), and the test expects that to become a refresh Error as well.
            Response.error(500, "{\"data\":\"down\",\"response\":\"500\",\"status\":\"error\"}".toResponseBody(null))
        })
        settle { states()?.source?.refresh is LoadState.Error }
        assertTrue(states()!!.source.refresh is LoadState.Error)
        assertEquals(0, adapter.itemCount)
    }

    @Test
    fun theRefreshKeyIsThePageOfTheAnchor() {
        val source = ViewType1PagingSource(api { page() })
        // Page(data, prevKey, nextKey): rows 1 and 2 form page 0 (nextKey 1), and rows 3 and 4
        // form page 1 (prevKey 0, nextKey 2).
        val pages = listOf(
            PagingSource.LoadResult.Page(listOf(row(1), row(2)), null, 1),
            PagingSource.LoadResult.Page(listOf(row(3), row(4)), 0, 2),
        )
        // Anchor position 3 is row 4, in the second page, whose own number is 1; anchor 0 is row
        // 1, in page 0. No leading placeholders, so positions map straight onto the rows.
        assertEquals(1, source.getRefreshKey(PagingState(pages, 3, PagingConfig(2), 0)))
        assertEquals(0, source.getRefreshKey(PagingState(pages, 0, PagingConfig(2), 0)))
        // No pages and no anchor give null, and Pager then starts from the initial key.
        assertNull(source.getRefreshKey(PagingState(emptyList(), null, PagingConfig(2), 0)))
    }

    @Test
    fun aLoadStateFoundWhileTheListLaysOutReachesTheFooterAfterwards() {
        val adapter = RowAdapter()
        val footer = FooterLoadStateAdapter { }
        val list = RecyclerView(RuntimeEnvironment.getApplication())
        list.layoutManager = LinearLayoutManager(list.context)
        // withLoadStateFooter wraps both in a ConcatAdapter and forwards the append state to
        // footer.loadState.
        list.adapter = adapter.withLoadStateFooter(footer)
        val pager = Pager(PagingConfig(10, 10, false)) {
            ViewType1PagingSource(api { p -> when (p) { 0 -> page(1, 2, 3); 1 -> page(4, 5); else -> page() } })
        }
        // The screens collect on a lifecycle scope, whose dispatcher runs at once on the main thread:
        // binding the last row during layout then asks for the next page there and then.
        jobs += CoroutineScope(Dispatchers.Main.immediate).launch { pager.flow.collectLatest { adapter.submitData(it) } }
        // An exact 320-pixel spec gives the list room for rows; measuring and laying out again in
        // every round lets the RecyclerView bind newly appended rows itself.
        val spec = View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY)
        settle {
            list.measure(spec, spec)
            list.layout(0, 0, 320, 320)
            // Holds only when the footer has received the end state, which here comes after a load
            // started during layout.
            adapter.itemCount == 5 && footer.loadState.endOfPaginationReached
        }
        assertEquals(listOf(1, 2, 3, 4, 5), adapter.snapshot().items.map { it.categoryid })
        assertTrue(footer.loadState.endOfPaginationReached)
    }

    @Test
    fun theFooterShowsProgressOrRetryAndRetryCallsBack() {
        // Counts how often the footer's retry callback runs.
        var retried = 0
        val footer = FooterLoadStateAdapter { retried++ }
        // The footer starts in NotLoading, which LoadStateAdapter shows as no item; Loading and
        // Error each show one item.
        assertEquals(0, footer.itemCount)
        footer.loadState = LoadState.Error(IOException("x"))
        assertEquals(1, footer.itemCount)
        val parent = FrameLayout(RuntimeEnvironment.getApplication())
        val holder = footer.onCreateViewHolder(parent, 0)
        footer.onBindViewHolder(holder, 0)
        val retry = holder.itemView.findViewById<View>(R.id.button_retry)!!
        assertEquals(View.VISIBLE, retry.visibility)
        assertEquals(View.GONE, holder.itemView.findViewById<View>(R.id.progress_bar)!!.visibility)
        retry.performClick()
        assertEquals(1, retried)

        footer.loadState = LoadState.Loading
        // Rebinding the same holder has to flip both views back, so the bind sets the visibility
        // of both every time.
        footer.onBindViewHolder(holder, 0)
        assertEquals(View.VISIBLE, holder.itemView.findViewById<View>(R.id.progress_bar)!!.visibility)
        assertEquals(View.GONE, retry.visibility)
    }
}
