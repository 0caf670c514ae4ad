/*
 * Routes each emission of an observed value to the screen that created the observer: caseIndex
 * picks one of six branches, and each branch casts owner to that screen's type and casts the value
 * to a Resource. Every branch then switches on the Resource status string. LOADING shows a
 * progress bar, SUCCESS fills views or adapters from the typed payload, and ERROR shows the
 * message in a toast. Any other status string changes nothing. State is written back onto the
 * owner, such as its adapters, its carousel timer and its retained index, so later code on that
 * screen reads what the last emission left there.
 */
package com.mibeza.exoplayer

import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.widget.ProgressBar
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.mibeza.MercyApp
import com.mibeza.ViewIds
import com.mibeza.model.CategoryDataResponse
import com.mibeza.model.GenericResponse
import com.mibeza.model.LeftMenuAndTabHeaderResponse
import com.mibeza.model.Live_FeedResponse
import com.mibeza.model.RelatedDataResponse
import com.mibeza.model.TicketDataResponse
import com.mibeza.modules.dashboard.activity.ticket.TicketActivity
import com.mibeza.modules.dashboard.adapter.CarouselPagerAdapter
import com.mibeza.modules.dashboard.adapter.CategoryAdapter
import com.mibeza.modules.dashboard.adapter.LiveFeedAdapter
import com.mibeza.modules.dashboard.adapter.TicketAdapter
import com.mibeza.modules.dashboard.fragments.home.HomeFragment
import com.mibeza.modules.dashboard.fragments.home.HomePagerAdapter
import com.mibeza.modules.dashboard.fragments.home.TabPageChangeListener
import com.mibeza.modules.dashboard.fragments.viewtype.DelayedPostTask
import com.mibeza.modules.dashboard.fragments.viewtype.ViewType1Fragment
import com.mibeza.modules.dashboard.fragments.viewtype.ViewType2PageListener
import com.mibeza.modules.dashboard.fragments.viewtype.ViewType7Fragment
import com.mibeza.modules.dashboard.fragments.viewtype.ViewType8Fragment
import com.mibeza.modules.dashboard.fragments.viewtype.Viewtype2Fragment
import com.mibeza.modules.login_register.email.forgot_password.ResetPasswordActivity
import com.mibeza.utils.CustomViewPager
import com.mibeza.utils.Resource
import java.util.Timer

/**
 * owner and caseIndex must agree: 0 needs an ExoplayerActivity, 1 a TicketActivity, 2 a
 * HomeFragment, 3 a Viewtype2Fragment, 4 a ViewType8Fragment, and any other index a
 * ResetPasswordActivity. A mismatch throws ClassCastException at the first cast in the branch.
 * Both values are fixed at construction, so one instance serves one screen.
 */
class StateObserver2(val owner: Any, val caseIndex: Int) : Observer<Any?> {
    /**
     * The value is cast with the non-null form as Resource<*>, so a null emission or a value of
     * another type throws before any status is read.
     */
    override fun onChanged(t: Any?) {

        // The else branch takes every index outside 0 to 4, including negative ones, so an
        // unexpected index is treated as the reset-password screen.
        when (caseIndex) {
            0 -> {
                val inst = owner as ExoplayerActivity

                val resource = t as Resource<*>


                // This branch has no LOADING case, so loading emissions leave the related list
                // untouched.
                when (resource.status) {

                    "SUCCESS" -> {

                        // The cast is nullable, so SUCCESS without a payload reaches the adapter
                        // choice below instead of throwing here.
                        val data = resource.data as RelatedDataResponse?

                        val llm = LinearLayoutManager(inst)
                        llm.orientation = RecyclerView.VERTICAL
                        // A new vertical LinearLayoutManager replaces the previous one on every
                        // successful emission.
                        inst.binding!!.recyclerView.setLayoutManager(llm)

                        // A missing payload or a null inner list detaches the adapter, which
                        // empties the list instead of keeping stale rows.
                        inst.binding!!.recyclerView.adapter =
                            if (data == null || data.data == null) {
                                null
                            } else RelatedAdapter(inst, inst, data)

                        if (data != null && !data.data.isEmpty()) {
                            val entryid = data.data.get(0).entryid!!
                        }
                    }
                    "ERROR" -> inst.showToast(resource.message)

                }
            }
            1 -> {
                val inst = owner as TicketActivity

                val resource = t as Resource<*>


                when (resource.status) {

                    "LOADING" -> inst.binding?.progressBar?.visibility = View.VISIBLE
                    "SUCCESS" -> {
                        // Unlike the other branches this cast is non-null, so a SUCCESS that
                        // carries no payload throws here.
                        val data = resource.data as TicketDataResponse

                        inst.binding?.progressBar?.visibility = View.GONE
                        // The empty message and the list are independent views: an empty result
                        // still gets an adapter below, just with no rows.
                        if (data.data.isEmpty()) {
                            inst.binding?.emptyText?.visibility = View.VISIBLE
                        } else {
                            inst.binding?.emptyText?.visibility = View.GONE
                        }
                        // The progress bar and the empty text are already updated at this point. A
                        // failure from the id lookup or from the adapter is caught and logged, so
                        // the observer keeps running without a list.
                        try {
                            // The adapter is stored on the activity before it is attached, so
                            // other code on the activity can reach the same instance.
                            inst.ticketAdapter =
                                TicketAdapter(data.data)
                            inst.findViewById<RecyclerView>(ViewIds.rv_ticket)!!.adapter =
                                inst.ticketAdapter
                        } catch (e: java.lang.Exception) {
                            Log.e("watchlist", "")
                        }

                    }
                    "ERROR" -> {
                        resource.message?.let {
                            Toast.makeText(inst, it, Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }
            2 -> {
                val inst = owner as HomeFragment

                val resource = t as Resource<*>


                when (resource.status) {

                    "SUCCESS" -> {
                        // Only a response whose menuType is exactly "h" builds tabs. A null
                        // response or any other menu type leaves the pager as it was.
                        val response = resource.data as LeftMenuAndTabHeaderResponse?

                        if (response?.menuType == "h") {

                            val list = response.data

                            // A new adapter is created for each emission, and fragments are added
                            // to it in list order, so the tab order follows the server list.
                            inst.tabAdapter = HomePagerAdapter(
                                inst.childFragmentManager

                            )

                            // Each category becomes at most one tab, and its arguments carry the
                            // view type as a string plus the id and name.
                            for (category in list) {

                                // throws if the fragment has no NavController
                                inst.findNavController()

                                val bundle = Bundle()
                                bundle.putString("viewType", category.view_type.toString())
                                bundle.putString("categoryID", category.cat_id)
                                bundle.putString("categoryName", category.cat_name)

                                // Only view types 1, 2, 7 and 8 produce a fragment. For example,
                                // categories with view types 1, 5 and 8 give two tabs and one "No
                                // Viewtype Found" toast, and the category with type 5 is skipped.
                                val fragment: Fragment? =
                                    when (category.view_type) {
                                        1 -> {
                                            ViewType1Fragment()
                                        }
                                        2 -> {
                                            Viewtype2Fragment()
                                        }
                                        7 -> {
                                            ViewType7Fragment()
                                        }
                                        8 -> {
                                            ViewType8Fragment()
                                        }
                                        else -> {
                                            Toast.makeText(
                                                inst.requireContext(),
                                                "No Viewtype Found",
                                                Toast.LENGTH_LONG
                                            ).show()

                                            null
                                        }
                                    }

                                fragment?.let {
                                    it.arguments = bundle
                                    inst.tabAdapter?.addFragment(
                                        it,
                                        category.cat_name
                                    )
                                }
                            }


                            // binding!! throws if the fragment's view binding has already been
                            // cleared when the response arrives.
                            val binding = inst.binding!!


                            val viewPager = binding.viewPager
                            // The adapter must be attached before the current item is read and
                            // before the tab layout is linked, because both depend on its pages.
                            viewPager.adapter = inst.tabAdapter



                            // report the title of the current tab to the app
                            inst.tabAdapter?.let { adapter ->
                                val currentTab = adapter.getPageTitle(
                                    inst.view?.findViewById<CustomViewPager>(ViewIds.viewpager_home)!!.currentItem
                                )
                                (inst.activity?.application as MercyApp)
                                    .trackCustom(
                                        currentTab.toString().trim(),
                                        currentTab.toString().trim()
                                    )
                            }

                            // setupWithViewPager builds the tabs from the adapter's page titles,
                            // so each tab shows its category name.
                            binding.tabLayout.setupWithViewPager(viewPager)
                            viewPager.setPagingEnabled(false)
                            viewPager.addOnPageChangeListener(TabPageChangeListener(binding, inst))

                        }
                    }
                    "ERROR" -> {
                        resource.message?.let {
                            Toast.makeText(inst.requireContext(), it, Toast.LENGTH_LONG).show()
                        }
                    }
                }
            }
            3 -> {
                val inst = owner as Viewtype2Fragment

                val resource = t as Resource<*>


                when (resource.status) {

                    "SUCCESS" -> {
                        val response = resource.data as CategoryDataResponse?
                        if (response != null) {
                            val carouselData = response.carousal_data
                            if (carouselData != null) {
                                inst.binding?.let {
                                    // A non-empty slide list shows the slider and wires the
                                    // adapter, indicator and timer. An empty list hides it. A null
                                    // carousel list leaves the slider as it was.
                                    if (carouselData.isNotEmpty()) {
                                        it.sliderBinding?.rootLayout?.visibility = View.VISIBLE
                                        val displayMetrics = inst.resources.displayMetrics
                                        // dpWidth holds the display density factor, not a width,
                                        // so the indicator radius is 4 × density; at density 2.75
                                        // that is 11 px.
                                        val dpWidth: Float = displayMetrics.density
                                        val adapter =
                                            CarouselPagerAdapter(
                                                inst.requireActivity(),
                                                carouselData,
                                                inst.repository
                                            )

                                        it.sliderBinding?.viewPager?.adapter = adapter
                                        // The indicator is bound to the pager found by id in the
                                        // fragment view, not to the pager held in sliderBinding.
                                        it.sliderBinding?.indicator?.setViewPager(
                                            inst.view?.findViewById<ViewPager>(ViewIds.viewpagerSlider)
                                        )
                                        it.sliderBinding?.indicator?.setRadius(4 * dpWidth)

                                        // retainedIndex takes the slide count, so five slides set
                                        // it to 5.
                                        inst.retainedIndex = carouselData.size
                                        // The no-argument Handler binds to the Looper of the
                                        // thread that runs onChanged, so the tasks posted by the
                                        // timer run on that thread.
                                        val handler = Handler()

                                        // The task first runs 10 s after scheduling and then every
                                        // 10 s. Each successful emission with slides starts
                                        // another Timer.
                                        // One timer per view: the previous one is cancelled.
                                        inst.carouselTimer?.cancel()
                                        inst.carouselTimer = Timer()
                                        inst.carouselTimer?.schedule(
                                            DelayedPostTask(
                                                handler,
                                                com.facebook.appevents.n(inst, it, 8)
                                            ), 10000,
                                            10000
                                        )

                                        it.sliderBinding?.indicator?.setOnPageChangeListener(
                                            ViewType2PageListener(
                                                inst
                                            )
                                        )
                                    } else {
                                        // This hides the slider only when the server sent an empty
                                        // slide list, so a screen that is reused does not keep
                                        // showing old slides.
                                        it.sliderBinding.rootLayout.visibility = View.GONE
                                    }
                                }
                            }
                        }

                        // The category list is set whatever happened to the carousel above. A null
                        // response or null data clears it.
                        inst.binding?.recyclerView?.adapter =
                            if (response == null || response.data == null) {
                                null
                            } else CategoryAdapter(
                                inst.requireActivity(),
                                response.data!!,
                                inst.requireActivity(),
                                inst.repository
                            )
                    }
                    "ERROR" -> {
                        resource.message?.let {
                            Toast.makeText(inst.requireContext(), it, Toast.LENGTH_LONG).show()
                        }
                    }
                }
            }
            4 -> {
                val inst = owner as ViewType8Fragment

                val resource = t as Resource<*>


                when (resource.status) {

                    "LOADING" -> {
                        // The progress bar is looked up in the fragment view, so nothing happens
                        // when the view is not created yet or has been destroyed.
                        inst.view
                            ?.findViewById<ProgressBar>(ViewIds.progress_bar)?.let {
                                it.visibility = View.VISIBLE
                            }
                    }
                    "SUCCESS" -> {
                        val response = resource.data as Live_FeedResponse?

                        inst.view
                            ?.findViewById<ProgressBar>(ViewIds.progress_bar)?.let {
                                it.visibility = View.GONE
                            }

                        // A null response or null feed list sets the adapter to null, which clears
                        // any earlier feed.
                        inst.binding?.recyclerView?.adapter =
                            response?.data?.let {
                                LiveFeedAdapter(
                                    inst.requireActivity(),
                                    it,
                                    inst.settingsRepository
                                )
                            }
                    }
                    "ERROR" -> {
                        resource.message?.let {
                            Toast.makeText(inst.requireContext(), it, Toast.LENGTH_LONG).show()
                        }
                    }
                }
            }
            else -> {
                val inst = owner as ResetPasswordActivity

                val resource = t as Resource<*>


                when (resource.status) {

                    "SUCCESS" -> {
                        // Success requires the response field to equal "200 OK" exactly. Any other
                        // value, or a null response, sends response?.data to showToast, which is
                        // null in the null case.
                        val response = resource.data as GenericResponse?
                        if (response?.response == "200 OK") {
                            // The form is hidden and the success layout shown, so the user cannot
                            // submit the same reset again from this screen.
                            inst.binding!!.formLayout.visibility = View.GONE
                            inst.binding!!.successLayout.visibility = View.VISIBLE
                        } else {
                            inst.showToast(response?.data)
                        }
                    }
                    "ERROR" -> inst.showToast(resource.message)

                }
            }
        }
    }
}
