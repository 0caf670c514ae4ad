/*
 * Shows a scrolling grid of paged items for one category whose id and name arrive as intent
 * extras. onCreate stores the id as the view model's seasonsId with sortKey "1". It then builds
 * the grid and attaches the paging adapter with load-state rows above and below. The view model's
 * status LiveData is switch-mapped into paging data that an observer hands to the adapter. A
 * load-state listener switches the progress bar, list, retry button, error text and empty text. As
 * the DataListener, onDataLoaded gathers every page it is handed into dataList.
 */
package com.mibeza.modules.dashboard.activity.viewMore

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.switchMap
import androidx.paging.LoadState
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mibeza.ViewIds
import com.mibeza.data.repository.PreferenceStore
import com.mibeza.databinding.ActivityViewMoreBinding
import com.mibeza.interfaces.DataListener
import com.mibeza.model.Data
import com.mibeza.modules.dashboard.adapter.FooterLoadStateAdapter
import com.mibeza.modules.dashboard.adapter.PhotoAdapter
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ViewMoreActivity: ViewMoreActivityBase(), DataListener {
    /**
     * Stays null until the first onDataLoaded call and is never cleared afterwards, so it grows
     * with each page delivered.
     */
    private var dataList: MutableList<Data>? = null
    private var categoryId: String = ""
    lateinit var binding: ActivityViewMoreBinding
    val viewModel : ViewMoreViewModel by viewModels()
    @Inject
    lateinit var repository: PreferenceStore
    companion object {
        const val DEFAULT_VALUE = 0
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityViewMoreBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // categoryId stays "" when the intent has no "categoryID" extra, and that empty value is
        // what the view model gets as seasonsId.
        if (intent.getStringExtra("categoryID") != null) {
            categoryId = intent.getStringExtra("categoryID")!!
        }
        val categoryName = intent.getStringExtra("categoryName")
        // The !! throws if the layout has no view with this id; a missing "categoryName" extra
        // sets null, so the title shows empty.
        findViewById<TextView>(ViewIds.toolbar_title)!!.text = categoryName

        viewModel.seasonsId = categoryId
        viewModel.sortKey = "1"

        application

        val adapter = PhotoAdapter(this, repository)
        val displayMetrics = resources.displayMetrics
        val screenWidth = displayMetrics.widthPixels
        val screenHeight = displayMetrics.heightPixels
        val density = displayMetrics.density
        // Uses the shorter screen side in dp, so rotating does not change it; for example
        // 1080x2400 px at density 2.75 gives min(392.7, 872.7) = 392.7 dp.
        val smallestWidthDp = minOf(screenWidth / density, screenHeight / density)

        // The comparison is strict, so exactly 720 dp still gives 2 columns and 392.7 dp gives 2.
        val spanCount = if (smallestWidthDp > 720f) {
            4 // Set to 4 if smallest width > 720dp
        } else {
            2 // Otherwise, set to 2
        }

        // Set GridLayoutManager with the respective span count
        binding.recyclerView.layoutManager = GridLayoutManager(this, spanCount).apply {
            orientation = RecyclerView.VERTICAL

        }

        // Tells the RecyclerView that adapter changes never resize the view itself, so it skips a
        // full layout pass on each page insert.
        binding.recyclerView.setHasFixedSize(true)
        // With no animator, pages and load-state rows appear without change animations.
        binding.recyclerView.itemAnimator = null

        // The same row type serves as header (prepend state) and footer (append state); both retry
        // the failed load through the paging adapter.
        binding.recyclerView.adapter = adapter.withLoadStateHeaderAndFooter(
            FooterLoadStateAdapter { adapter.retry() },
            FooterLoadStateAdapter { adapter.retry() }
        )

        // Retry button click listener
        binding.buttonRetry.setOnClickListener {
            adapter.retry()
        }

        // Load data and update UI
        viewModel.status
            .switchMap(ViewMorePagingFunction(viewModel, this))
            .observe(this, PagingDataObserver(adapter, this, DEFAULT_VALUE))

        // Observe loading state and update UI
        adapter.addLoadStateListener { loadState ->
            binding.progressBar.visibility =
                if (loadState.source.refresh is LoadState.Loading) View.VISIBLE else View.GONE
            binding.recyclerView.visibility =
                if (loadState.source.refresh is LoadState.NotLoading) View.VISIBLE else View.GONE
            binding.buttonRetry.visibility =
                if (loadState.source.refresh is LoadState.Error) View.VISIBLE else View.GONE
            binding.textViewError.visibility =
                if (loadState.source.refresh is LoadState.Error) View.VISIBLE else View.GONE

            // This must stay after the visibility lines above, because it overrides the list's
            // VISIBLE when a finished refresh with no further pages left the adapter with zero
            // items.
            if (loadState.source.refresh is LoadState.NotLoading
                && loadState.append.endOfPaginationReached
                && adapter.itemCount < 1) {
                binding.recyclerView.visibility = View.GONE
                binding.textViewEmpty.visibility = View.VISIBLE
            } else {
                binding.textViewEmpty.visibility = View.GONE
            }
        }

        findViewById<ImageView>(ViewIds.iv_back)!!.setOnClickListener {
            finish()
        }
    }

    /**
     * The first page's list is copied, so the list Paging holds is never changed. Later pages are
     * appended to the copy.
     */
    override fun onDataLoaded(list: List<Data>) {
        if (dataList == null) {

            dataList = list.toMutableList()
        } else {

            dataList?.addAll(list)
        }
    }

}
