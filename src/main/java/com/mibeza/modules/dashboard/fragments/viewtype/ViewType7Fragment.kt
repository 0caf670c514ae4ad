package com.mibeza.modules.dashboard.fragments.viewtype

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mibeza.data.repository.PreferenceStore
import com.mibeza.databinding.FragmentViewTypeBinding
import com.mibeza.exoplayer.ResourceObserver
import com.mibeza.modules.dashboard.activity.viewMore.PagingDataObserver
import com.mibeza.modules.dashboard.adapter.EightItemAdapter
import com.mibeza.modules.dashboard.adapter.FooterLoadStateAdapter
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Fragment that displays a paginated list of items for a category.
 */
class ViewType7Fragment : ViewType7FragmentBase() {

    /**
     * Null until onViewCreated assigns it, so every use goes through a safe call.
     */
    private var viewModel: Viewtype7ViewModel? = null
    var binding: FragmentViewTypeBinding? = null

    // Variables to store the scroll position and item count
    @JvmField
    var savedScrollPosition = 0
    @JvmField
    var savedItemCount = 0

    // The carousel's auto-advance timer, cancelled with the view
    var carouselTimer: java.util.Timer? = null

    @Inject
    lateinit var contentRepository: PreferenceStore

    // View cache, cleared when the view is destroyed
    val cachedViews = mutableMapOf<Any, Any>()

    companion object {
        const val DEFAULT_VIEW_ID = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentViewTypeBinding.inflate(inflater, container)
        // Non-null here because it was assigned on the line above.
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Initialize the view model
        viewModel = ViewModelProvider(this)[Viewtype7ViewModel::class.java]

        var viewTypeText = ""
        var categoryText = ""
        var categoryNameText = ""
        // Handle the arguments to get the viewType and categoryID
        arguments?.let {
            // A missing key gives the text "null" here, not the empty default set above.
            viewTypeText = requireArguments().getString("viewType").toString()
            categoryText = requireArguments().getString("categoryID").toString()
            categoryNameText = requireArguments().getString("categoryName").toString()

            // Set before the fetch below is launched, so the value is in place when the fetch
            // starts.
            viewModel?.categoryId = categoryText
        }
        // Start the data fetch in the view model's scope
        viewModel?.let { model ->
            model.viewModelScope.launch { model.getCarousalData() }
        }

        val viewType7ViewAdapter = EightItemAdapter(requireActivity(), contentRepository)

        val layoutManager = LinearLayoutManager(requireContext())
        layoutManager.orientation = RecyclerView.VERTICAL

        // Set the layout manager for the RecyclerView
        binding?.recyclerView?.layoutManager = layoutManager

        binding?.apply {
            recyclerView.setHasFixedSize(true)
            recyclerView.itemAnimator = null
            // In Paging, the header shows the prepend load state and the footer shows the append
            // load state. Both call the same adapter method as the retry button.
            recyclerView.adapter = viewType7ViewAdapter.withLoadStateHeaderAndFooter(
                header = FooterLoadStateAdapter { AdapterRefreshAction(viewType7ViewAdapter).invoke() },
                footer = FooterLoadStateAdapter { AdapterRetryAction(viewType7ViewAdapter).invoke() }
            )
            // Action type 1 makes ClickHandler cast its target to EightItemAdapter, so the adapter
            // must be passed here.
            retryButton.setOnClickListener(ClickHandler(viewType7ViewAdapter, 1))
        }

        // Observe the category state
        viewModel?.categoryState?.let {
            it.observe(
                viewLifecycleOwner, ResourceObserver(this, 4)
            )
        }

        // Observe the paged categories data
        viewModel?.pagedCategories?.observe(
            viewLifecycleOwner,
            PagingDataObserver(
                viewType7ViewAdapter, this, 1
            )
        )

        viewType7ViewAdapter.addLoadStateListener { loadState ->
            binding?.apply {
                // Each refresh state shows exactly one of the progress bar, the list, or the retry
                // button with error text.
                progressBar.isVisible = loadState.source.refresh is LoadState.Loading
                recyclerView.isVisible = loadState.source.refresh is LoadState.NotLoading
                retryButton.isVisible = loadState.source.refresh is LoadState.Error
                errorText.isVisible = loadState.source.refresh is LoadState.Error

                // Show the empty view when loading finished without any items
                if (loadState.source.refresh is LoadState.NotLoading &&
                    loadState.append.endOfPaginationReached &&
                    viewType7ViewAdapter.itemCount < 1
                ) {
                    // This runs after the visibility lines above, so it overrides the list being
                    // shown for NotLoading. itemCount is read from the inner adapter, so header
                    // and footer rows are not counted.
                    recyclerView.visibility = View.GONE
                    emptyText.visibility = View.VISIBLE
                } else {
                    emptyText.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Called when the view is destroyed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // Clear the cached views
        cachedViews.clear()
        carouselTimer?.cancel()
        binding = null
    }

    /**
     * Calls [EightItemAdapter.retry] on the adapter; used by the footer load state adapter.
     */
    class AdapterRetryAction(private val adapter: EightItemAdapter) : () -> Unit {
        override fun invoke() {
            adapter.retry()
        }
    }

    /**
     * Calls [EightItemAdapter.retry] on the adapter; used by the header load state adapter.
     */
    class AdapterRefreshAction(private val adapter: EightItemAdapter) : () -> Unit {
        override fun invoke() {
            adapter.retry()
        }
    }
}
