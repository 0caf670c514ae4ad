/*
 * Hosts the home screen's tab strip and view pager. onCreateView inflates the layout and builds
 * the binding by hand, and onViewCreated starts getTabs and observes menuResponse through
 * StateObserver2. onResume reports the current tab title through MercyApp.trackCustom, but only
 * once tabAdapter is non-null. findCachedViewById memoises view lookups in viewCache, which
 * onDestroyView empties so that a recreated view is not served stale references.
 */
package com.mibeza.modules.dashboard.fragments.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import com.google.android.material.tabs.TabLayout
import com.mibeza.MercyApp
import com.mibeza.R
import com.mibeza.ViewIds
import com.mibeza.databinding.ActivityHomeFragmentBinding
import com.mibeza.exoplayer.StateObserver2
import com.mibeza.utils.CustomViewPager
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class HomeFragment : HomeBaseFragment() {
/**
 * Set in onCreateView, so reading it earlier throws UninitializedPropertyAccessException.
 */
lateinit var binding: ActivityHomeFragmentBinding

    private val viewModelDelegate by viewModels<HomeFragmentViewModel>()
    var tabAdapter: HomePagerAdapter?=null
    // Views already looked up by id; cleared when the view is destroyed
    val viewCache = LinkedHashMap<Int, View>()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // attachToRoot is false because the fragment manager attaches the returned view itself.
        val view = inflater.inflate(R.layout.activity_home_fragment,container,false)
//init binding
        val tabLayout = view.findViewById<TabLayout?>(R.id.tablayout_home)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tablayout_home))
        val viewPager = view.findViewById<CustomViewPager?>(R.id.viewpager_home)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.viewpager_home))
        // The root is cast to ConstraintLayout, so a layout with another root type throws
        // ClassCastException.
        binding=ActivityHomeFragmentBinding(
            view as ConstraintLayout,
            tabLayout,
            viewPager
        )
        return view
    }


    override fun onResume() {
        super.onResume()
        if(tabAdapter!=null)
        {
            val title=tabAdapter!!.getPageTitle((findCachedViewById(
                ViewIds.viewpager_home) as CustomViewPager).currentItem)
            (activity?.application as MercyApp).trackCustom(
                title.toString().trim(),
                title.toString().trim()
            )
        }


    }

    /**
     * Returns the cached view, or looks it up in the current view and caches it. It returns null
     * without caching when the fragment has no view or the id is absent.
     */
    fun findCachedViewById(id: Int): View? {
        var view = viewCache[id]
        if (view == null) {
            view = getView()?.findViewById(id) ?: return null
            viewCache[id] = view
        }
        return view
    }

override fun onDestroyView() {
    super.onDestroyView()
    viewCache.clear()
}


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each view creation starts a new fetch. The coroutine runs in viewModelScope, so it is
        // tied to the ViewModel rather than to the view.
        viewModelDelegate.viewModelScope.launch { viewModelDelegate.getTabs() }
        // Observing with viewLifecycleOwner stops updates when the view is destroyed, even though
        // the ViewModel lives on.
        viewModelDelegate.menuResponse.observe(viewLifecycleOwner, StateObserver2(this, 2))
    }
    companion object {
        const val INITIAL_TAB = 0
    }
}
