package com.mibeza.modules.dashboard.fragments.viewtype

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.mibeza.R
import com.mibeza.data.repository.PreferenceStore
import com.mibeza.databinding.HomeFragmentBinding
import com.mibeza.databinding.ViewPagerSliderBinding
import com.mibeza.modules.dashboard.adapter.FooterLoadStateAdapter
import com.mibeza.modules.dashboard.adapter.HomeCategoryAdapter
import kotlinx.coroutines.launch

/**
 * Category list that binds its views by hand, loads home batches and shows the list only after a
 * refresh finishes with items.
 */
class ViewType1Fragment : ViewType1FragmentBase() {

    @JvmField
    var binding: HomeFragmentBinding? = null

    @JvmField
    var scrollPosition = NO_VALUE

    @JvmField
    var pageIndex = NO_VALUE

    // The carousel's auto-advance timer, cancelled with the view
    @JvmField
    var carouselTimer: java.util.Timer? = null

    private lateinit var layoutManager: LinearLayoutManager

    @JvmField
    var repositoryHolder: PreferenceStore? = null

    // Repository object
    val repository: PreferenceStore?
        get() = repositoryHolder

    // view model of this fragment
    val viewModel: ViewType1ViewModel by viewModels()

    /**
     * Stays empty without arguments; if arguments lack "categoryName", toString() turns the null
     * into the text "null".
     */
    private var categoryName = ""

    companion object {
        const val NO_VALUE = 0
    }

    // Looks a view up in this fragment's view (androidx.lifecycle.m reads the slider and progress bar)
    fun `_$_findCachedViewById`(id: Int): View? = view?.findViewById(id)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Inflated without attaching; the container adds the returned root itself.
        val view = inflater.inflate(R.layout.fragment_viewtype1, container, false)
        // id of the first required view that is missing
        val missingId: Int = run {
            val continueWatchingMore = ViewBindings.findChildViewById<TextView>(view, R.id.continue_watching_more)
                ?: return@run R.id.continue_watching_more
            val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, R.id.progress_bar)
                ?: return@run R.id.progress_bar
            val rlNameLabel = ViewBindings.findChildViewById<RelativeLayout>(view, R.id.rlNameLabel)
                ?: return@run R.id.rlNameLabel
            val rvContinueWatching = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rvContinueWatching)
                ?: return@run R.id.rvContinueWatching
            val rvFragmnetView1Type = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rvFragmnetView1TypeVertical)
                ?: return@run R.id.rvFragmnetView1TypeVertical
            // The layout root must be a NestedScrollView, or this cast throws ClassCastException
            // before the slider is looked up.
            val nestedScrollView = view as NestedScrollView
            val slider = ViewBindings.findChildViewById<View>(view, R.id.slider)
                ?: return@run R.id.slider
            val batchSlider = ViewPagerSliderBinding.bind(slider)

            // required, but not kept in the binding
            ViewBindings.findChildViewById<TextView>(view, R.id.tvCatName)
                ?: return@run R.id.tvCatName

            // Assigned only after every required view was found, so binding is never partly built.
            binding = HomeFragmentBinding(
                nestedScrollView,
                continueWatchingMore,
                progressBar,
                rlNameLabel,
                rvContinueWatching,
                rvFragmnetView1Type,
                batchSlider
            )

            return nestedScrollView
        }
        // Gives the full name, e.g. "com.mibeza:id/slider", so the message names the missing
        // view.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")

    }

    override fun onDestroyView() {
        super.onDestroyView()
        carouselTimer?.cancel()
        binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Also cleared in onDestroyView, so the listeners below check binding for null
        // before touching views.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if(arguments != null){
            requireArguments().getString("viewType")
            requireArguments().getString("categoryID")
            categoryName = requireArguments().getString("categoryName").toString()
        }

        // Loads batches in the view model scope.
        viewModel.viewModelScope.launch {
            ViewType1HomeDataLoader(viewModel, 0).load()
        }

        // Vertical LinearLayoutManager
        layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.VERTICAL

        // Setting layout manager on the category list
        binding?.rvFragmnetView1TypeVertical?.layoutManager = layoutManager

        viewModel.homeState.observe(viewLifecycleOwner, androidx.lifecycle.m(this, 2))

        // "View all" opens the continue-watching list on the My Account tab
        binding?.continueWatchingMore?.setOnClickListener(ClickHandler(this, 0))

        val homeCategoryAdapter =
            HomeCategoryAdapter(requireContext(), requireActivity(), repository)


        if (binding != null) {
            // The list's size does not change with its contents, so RecyclerView can skip relayout
            // when items change.
            binding?.rvFragmnetView1TypeVertical?.setHasFixedSize(true)
            // disable the item animations in the recyclerview
            binding?.rvFragmnetView1TypeVertical?.itemAnimator = null
            // load state header and footer, both retrying the adapter
            binding?.rvFragmnetView1TypeVertical?.adapter =
                homeCategoryAdapter.withLoadStateHeaderAndFooter(
                    FooterLoadStateAdapter { homeCategoryAdapter.retry() },
                    FooterLoadStateAdapter { homeCategoryAdapter.retry() }
                )
        }

        viewModel.pagedHome.observe(viewLifecycleOwner, PagingDataObserver(homeCategoryAdapter, this))

        homeCategoryAdapter.addLoadStateListener { combinedLoadStates ->
            if (binding != null) {
                // The progress bar shows only while the source refresh is Loading.
                binding?.progressBar?.isVisible =
                    combinedLoadStates.source.refresh is LoadState.Loading

                binding?.rvFragmnetView1TypeVertical?.isVisible =
                    combinedLoadStates.source.refresh is LoadState.NotLoading

                // Hide the list when loading ended without any items.
                if (combinedLoadStates.source.refresh is LoadState.NotLoading && combinedLoadStates.append.endOfPaginationReached && homeCategoryAdapter.itemCount < 1) {
                    // If the refresh finished and append reached the end with zero items, the list
                    // and the progress bar both stay hidden.
                    binding?.rvFragmnetView1TypeVertical?.isVisible = false
                }

            }

        }

        binding?.root?.setOnClickListener {

        }

    }
}
