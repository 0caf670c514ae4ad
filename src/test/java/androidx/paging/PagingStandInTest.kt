package androidx.paging

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.IOException

/**
 * The paging-runtime stand-in (PagingDataAdapter, LoadStateAdapter, withLoadStateHeaderAndFooter)
 * over paging-common 3.3.2: pages until an empty page, the empty state, an error and its retry,
 * and the load-state rows the dashboard's header and footer show.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PagingStandInTest {

    private val jobs = mutableListOf<Job>()

    @After
    fun cancel() = jobs.forEach { it.cancel() }

    /** Pages of Ints by page number, as the dashboard's sources page (key 0, 1, ...; an empty page ends). */
    class NumberSource(private val page: (Int) -> List<Int>) : PagingSource<Int, Int>() {
        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Int> {
            val key = params.key ?: 0
            return try {
                val data = page(key)
                LoadResult.Page(data, if (key == 0) null else key - 1, if (data.isNotEmpty()) key + 1 else null)
            } catch (e: IOException) {
                LoadResult.Error(e)
            }
        }

        override fun getRefreshKey(state: PagingState<Int, Int>): Int? = state.anchorPosition?.let {
            state.closestPageToPosition(it)?.let { p -> p.prevKey?.plus(1) ?: p.nextKey?.minus(1) }
        }
    }

    class NumberAdapter : PagingDataAdapter<Int, RecyclerView.ViewHolder>(DIFF) {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(View(parent.context)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            getItem(position)
        }

        companion object {
            val DIFF = object : DiffUtil.ItemCallback<Int>() {
                override fun areItemsTheSame(oldItem: Int, newItem: Int) = oldItem == newItem
                override fun areContentsTheSame(oldItem: Int, newItem: Int) = oldItem == newItem
            }
        }
    }

    class StateRows : LoadStateAdapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(View(parent.context)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, loadState: LoadState) {}
    }

    private fun start(source: () -> NumberSource): Pair<NumberAdapter, () -> CombinedLoadStates?> {
        val adapter = NumberAdapter()
        var states: CombinedLoadStates? = null
        adapter.addLoadStateListener { states = it }
        val pager = Pager(PagingConfig(10, 10, false)) { source() }
        jobs += CoroutineScope(Dispatchers.Main).launch { pager.flow.collectLatest { adapter.submitData(it) } }
        return adapter to { states }
    }

    private fun settle(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /** Binds every row the way a RecyclerView would, so paging asks for the next page. */
    private fun bindAll(adapter: NumberAdapter) {
        val parent = FrameLayout(RuntimeEnvironment.getApplication())
        for (i in 0 until adapter.itemCount) adapter.onBindViewHolder(adapter.onCreateViewHolder(parent, 0), i)
    }

    @Test
    fun pagesUntilAnEmptyPage() {
        val (adapter, states) = start { NumberSource { p -> when (p) { 0 -> listOf(1, 2, 3); 1 -> listOf(4, 5); else -> emptyList() } } }
        settle { adapter.itemCount == 3 }
        repeat(3) { bindAll(adapter); settle { states()?.append?.endOfPaginationReached == true } }
        assertEquals(listOf(1, 2, 3, 4, 5), adapter.snapshot().items)
        assertTrue(states()!!.append.endOfPaginationReached)
    }

    @Test
    fun anEmptyFirstPageIsTheEmptyState() {
        val (adapter, states) = start { NumberSource { emptyList() } }
        settle { states()?.source?.refresh is LoadState.NotLoading && states()!!.append.endOfPaginationReached }
        // The view-more screen and the home list show their empty text on exactly this state.
        assertTrue(states()!!.source.refresh is LoadState.NotLoading)
        assertTrue(states()!!.append.endOfPaginationReached)
        assertEquals(0, adapter.itemCount)
    }

    @Test
    fun anErrorIsShownAndRetryLoads() {
        var failing = true
        val (adapter, states) = start { NumberSource { p -> if (failing) throw IOException("down"); if (p == 0) listOf(7, 8) else emptyList() } }
        settle { states()?.source?.refresh is LoadState.Error }
        assertTrue(states()!!.source.refresh is LoadState.Error)
        assertEquals(0, adapter.itemCount)

        failing = false
        adapter.retry()
        settle { adapter.itemCount == 2 }
        assertEquals(listOf(7, 8), adapter.snapshot().items)
        assertTrue(states()!!.source.refresh is LoadState.NotLoading)
    }

    @Test
    fun refreshReloadsFromTheRefreshKey() {
        var version = 0
        val (adapter, _) = start { NumberSource { p -> if (p == 0) listOf(version * 10 + 1, version * 10 + 2) else emptyList() } }
        settle { adapter.itemCount == 2 }
        version = 1
        adapter.refresh()
        settle { adapter.snapshot().items == listOf(11, 12) }
        assertEquals(listOf(11, 12), adapter.snapshot().items)
    }

    @Test
    fun theFooterShowsLoadingAndErrorRowsOnly() {
        val (adapter, states) = start { NumberSource { p -> if (p == 0) listOf(1) else throw IOException("append failed") } }
        val header = StateRows()
        val footer = StateRows()
        val concat = adapter.withLoadStateHeaderAndFooter(header, footer)
        settle { adapter.itemCount == 1 }
        bindAll(adapter)
        settle { states()?.append is LoadState.Error }
        assertTrue(footer.loadState is LoadState.Error)
        assertEquals(1, footer.itemCount)
        assertEquals(0, header.itemCount)
        assertEquals(2, concat.itemCount)
    }
}
