// Stand-in for paging-runtime's PagingDataAdapter (androidx.paging:paging-runtime is not served).
// It keeps the real class's public API and hands the work on to paging-common 3.3.2: the pages,
// load states, retry and refresh all come from paging-common's PagingDataPresenter.
package androidx.paging

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * Unlike paging-runtime's adapter, which compares old and new lists with diffCallback on a worker
 * dispatcher (a third constructor parameter there) and throws on setHasStableIds(true), this stub
 * never reads diffCallback, takes no worker dispatcher and leaves stable ids to
 * RecyclerView.Adapter.
 */
abstract class PagingDataAdapter<T : Any, VH : RecyclerView.ViewHolder> @JvmOverloads constructor(
    @Suppress("UNUSED_PARAMETER") diffCallback: DiffUtil.ItemCallback<T>,
    mainDispatcher: CoroutineContext = Dispatchers.Main,
) : RecyclerView.Adapter<VH>() {

    private val presenter = object : PagingDataPresenter<T>(mainDispatcher) {
        override suspend fun presentPagingDataEvent(event: PagingDataEvent<T>) {
            // A refresh, a dropped page or an insert next to placeholders redraws every row here
            // through notifyDataSetChanged, where paging-runtime sends the exact inserted, removed
            // and changed ranges.
            when (event) {
                is PagingDataEvent.Append ->
                    if (event.newPlaceholdersAfter == 0 && event.oldPlaceholdersAfter == 0) {
                        notifyItemRangeInserted(event.startIndex, event.inserted.size)
                    } else {
                        notifyDataSetChanged()
                    }
                is PagingDataEvent.Prepend ->
                    if (event.newPlaceholdersBefore == 0 && event.oldPlaceholdersBefore == 0) {
                        notifyItemRangeInserted(0, event.inserted.size)
                    } else {
                        notifyDataSetChanged()
                    }
                else -> notifyDataSetChanged()
            }
        }
    }

    // As in paging-runtime: getItem is called while RecyclerView lays out, and the hint it sends
    // can change the load states at once; a load-state adapter told then would notify its
    // RecyclerView mid-layout (IllegalStateException), so during getItem the listeners are
    // told on the next main-loop turn instead.
    private val inGetItem = MutableStateFlow(false)
    private val childLoadStateListeners = mutableListOf<(CombinedLoadStates) -> Unit>()
    private val loadStateHandler by lazy { Handler(Looper.getMainLooper()) }
    private var pendingLoadStates: CombinedLoadStates? = null
    private val loadStateRunnable = Runnable {
        pendingLoadStates?.let { states -> childLoadStateListeners.toList().forEach { it(states) } }
    }
    private val internalLoadStateListener: (CombinedLoadStates) -> Unit = { loadStates ->
        if (!inGetItem.value) {
            childLoadStateListeners.toList().forEach { it(loadStates) }
        } else {
            loadStateHandler.removeCallbacks(loadStateRunnable)
            pendingLoadStates = loadStates
            loadStateHandler.post(loadStateRunnable)
        }
    }

    suspend fun submitData(pagingData: PagingData<T>) {
        presenter.collectFrom(pagingData)
    }

    fun submitData(lifecycle: Lifecycle, pagingData: PagingData<T>) {
        lifecycle.coroutineScope.launch { presenter.collectFrom(pagingData) }
    }

    fun retry() = presenter.retry()

    fun refresh() = presenter.refresh()

    protected fun getItem(position: Int): T? {
        try {
            inGetItem.value = true
            return presenter[position]
        } finally {
            inGetItem.value = false
        }
    }

    fun peek(index: Int): T? = presenter.peek(index)

    fun snapshot(): ItemSnapshotList<T> = presenter.snapshot()

    override fun getItemCount(): Int = presenter.size

    val loadStateFlow: Flow<CombinedLoadStates>
        get() = presenter.loadStateFlow.filterNotNull().transform {
            if (inGetItem.value) inGetItem.first { gettingItem -> !gettingItem }
            emit(it)
        }

    fun addLoadStateListener(listener: (CombinedLoadStates) -> Unit) {
        if (childLoadStateListeners.isEmpty()) presenter.addLoadStateListener(internalLoadStateListener)
        childLoadStateListeners.add(listener)
        // paging-common tells a new listener the current states at once; so does this one.
        presenter.loadStateFlow.value?.let(listener)
    }

    fun removeLoadStateListener(listener: (CombinedLoadStates) -> Unit) {
        childLoadStateListeners.remove(listener)
        if (childLoadStateListeners.isEmpty()) presenter.removeLoadStateListener(internalLoadStateListener)
    }

    fun withLoadStateHeader(header: LoadStateAdapter<*>): ConcatAdapter {
        addLoadStateListener { header.loadState = it.prepend }
        return ConcatAdapter(header, this)
    }

    fun withLoadStateFooter(footer: LoadStateAdapter<*>): ConcatAdapter {
        addLoadStateListener { footer.loadState = it.append }
        return ConcatAdapter(this, footer)
    }

    fun withLoadStateHeaderAndFooter(
        header: LoadStateAdapter<*>,
        footer: LoadStateAdapter<*>,
    ): ConcatAdapter {
        addLoadStateListener { loadStates ->
            header.loadState = loadStates.prepend
            footer.loadState = loadStates.append
        }
        return ConcatAdapter(header, this, footer)
    }
}
