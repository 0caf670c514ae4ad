/*
 * Hosts the search screen: it builds its view binding by hand and then either shows a login dialog
 * or wires the search UI. When wired, the results LiveData in SearchViewModel is observed for the
 * view's lifetime, and query text changes drive the search. Text longer than two characters starts
 * searchQueryCoroutine in the view model's scope, while shorter text empties the adapter's items.
 * The binding exists only between onCreateView and onDestroyView, and the query listener depends
 * on that window.
 */
package com.mibeza.modules.dashboard.fragments.search

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.os.Bundle
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.mibeza.MercyApp
import com.mibeza.R
import com.mibeza.data.repository.PreferenceStore
import com.mibeza.databinding.FragmentSearchBinding
import com.mibeza.exoplayer.ResourceObserver
import com.mibeza.modules.dashboard.fragments.search.adapter.SearchAdapter
import com.mibeza.modules.login_register.email.login.LoginPopDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class SearchFragment : SearchFragmentBase() {
    /**
     * Its isFirstLogin flag decides in onViewCreated whether the search UI is wired at all.
     */
    @Inject
    lateinit var connectivityChecker: PreferenceStore

    private val viewModel: SearchViewModel by viewModels()

    companion object {
        // This is the adapter position the results list jumps back to whenever a new query is
        // sent, so fresh results show from the top.
        const val DEFAULT_INDEX = 0
    }

    /**
     * This is null before onCreateView and after onDestroyView, so the `!!` uses in the query
     * listener rely on text changes arriving only while the view exists.
     */
    var binding: FragmentSearchBinding? = null
    var adapter: SearchAdapter? = null

    /**
     * This holds the last text longer than two characters that was sent to the search; shorter
     * text does not reset it.
     */
    var query: String? = null

    /** The view with this id in the current layout, or null before the view exists. */
    fun findCachedViewById(id: Int): View? = view?.findViewById(id)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // The layout is inflated without attaching to the container; returning the root lets the
        // fragment manager attach it.
        val view = inflater.inflate(R.layout.fragment_search, container, false)
        // Bind the required child views; report the first one that is missing
        var missingId = R.id.progress_circular
        // missingId is set before each lookup so the exception names the view that was absent; for
        // example, if rv_seach is missing, the message names rv_seach rather than
        // progress_circular.
        val progressCircular = ViewBindings.findChildViewById<ProgressBar>(view, missingId)
        if (progressCircular != null) {
            missingId = R.id.rv_seach
            val rvSeach = ViewBindings.findChildViewById<RecyclerView>(view, missingId)
            if (rvSeach != null) {
                missingId = R.id.searchView
                val searchView = ViewBindings.findChildViewById<SearchView>(view, missingId)
                if (searchView != null) {
                    missingId = R.id.text_view_empty
                    val textViewEmpty = ViewBindings.findChildViewById<TextView>(view, missingId)
                    if (textViewEmpty != null) {
                        // This assumes the layout's root is a ConstraintLayout; any other root
                        // type throws ClassCastException here.
                        val root = view as ConstraintLayout
                        binding = FragmentSearchBinding(root, progressCircular, rvSeach, searchView, textViewEmpty)
                        return root
                    }
                }
            }
        }
        // This is reached only when one of the four lookups returned null.
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding stops the fragment, which can outlive its view, from holding the
        // destroyed view tree.
        binding = null
    }

    /**
     * Every resume reports a custom tracking event; the cast throws if there is no activity or the
     * application is not MercyApp.
     */
    override fun onResume() {
        super.onResume()
        (activity?.application as MercyApp).trackCustom("http://app.example/", "Content Search")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Raise the login dialog
        if (connectivityChecker.isFirstLogin) {
            // On first login only the dialog is shown, so no observer or query listener is
            // attached and typing does nothing until the view is recreated.
            LoginPopDialogFragment().show(parentFragmentManager, "LoginDialog")
        } else {
            // Observing with viewLifecycleOwner ties the subscription to the view, so it stops in
            // onDestroyView rather than when the fragment is destroyed.
            viewModel.searchResult.observe(
                viewLifecycleOwner, ResourceObserver(
                    this, 2
                )
            )
            val searchView = requireView().findViewById<SearchView>(R.id.searchView)!!
            searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(query: String): Boolean {
                    // Submit is consumed without action, because searching is driven only by text
                    // changes.
                    return true
                }

                override fun onQueryTextChange(newText: String): Boolean {
                    // For example, "abc" (3 characters) sends a search, while "ab" clears the
                    // list.
                    if (newText.length > 2) {
                        binding!!.rvSeach.scrollToPosition(DEFAULT_INDEX)
                        query = newText
                        // Each qualifying change launches its own coroutine in the view model's
                        // scope, so the request is not tied to the view's lifecycle.
                        viewModel.viewModelScope.launch {
                            searchQueryCoroutine(viewModel, newText)
                        }
                        binding!!.rvSeach.visibility = View.VISIBLE
                    } else {
                        // If no adapter has been set, this clear does nothing.
                        adapter?.items?.clear()
                        adapter?.notifyDataSetChanged()
                    }
                    return true
                }
            })
        }
    }
}
