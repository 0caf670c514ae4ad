/*
 * Routes LiveData emissions to one of several screens, chosen by the integer kind given at
 * construction. Each branch casts target to a single screen type and value to a Resource (or, in
 * the last branch, a nullable list), then acts on the status string. LOADING usually shows a
 * progress bar, ERROR hides it and shows the message, and SUCCESS binds the data into views and
 * view models. A kind that does not match the target's real type fails with a ClassCastException
 * on the first cast. The observer keeps no state of its own; anything that must persist, such as
 * the carousel timer or view cache, lives on the target.
 */
package com.mibeza.exoplayer

import android.os.Handler
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import com.facebook.appevents.h
import com.mibeza.MercyApp
import com.mibeza.R
import com.mibeza.ViewIds
import com.mibeza.model.Categoryinfo
import com.mibeza.model.FirstTimeLogin
import com.mibeza.model.SearchDataResponse
import com.mibeza.model.TicketResponse
import com.mibeza.model.UserProfileDataResponse
import com.mibeza.model.VideoInfoResponse
import com.mibeza.modules.dashboard.adapter.CarouselPagerAdapter
import com.mibeza.modules.dashboard.fragments.contactUs.ContactUsFragment
import com.mibeza.modules.dashboard.fragments.search.SearchFragment
import com.mibeza.modules.dashboard.fragments.search.adapter.SearchAdapter
import com.mibeza.modules.dashboard.fragments.user_profile.UserProfileFragment
import com.mibeza.modules.dashboard.fragments.viewtype.HandlerTimerTask
import com.mibeza.modules.dashboard.fragments.viewtype.ViewType7Fragment
import com.mibeza.modules.dashboard.fragments.viewtype.ViewType7PageListener
import com.mibeza.modules.splash.SplashActivity
import com.mibeza.modules.splash.processLoadingCompletion
import com.mibeza.utils.Resource
import com.payu.ui.model.adapters.PaymentOptionsAdapter
import com.payu.ui.view.fragments.CheckoutPaymentOptionsFragment
import kotlinx.coroutines.launch
import java.util.Timer
import java.util.concurrent.TimeUnit

/**
 * Observer shared by several screens; [kind] selects which screen [target] is
 * and how the emitted value is handled.
 */
class ResourceObserver(
    val target: Any,
    val kind: Int
) : Observer<Any?> {

    /**
     * Called by LiveData on the main thread for each new value. Kinds 0 to 5 name specific
     * screens, and any other kind falls through to the payment options branch.
     */
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                (target as ExoplayerActivity)
                val resource = value as Resource<*>
                when (resource.status) {
                    "SUCCESS", "ERROR" -> {
                        // SUCCESS and ERROR take the same path. The nullable cast lets the
                        // activity receive null when the resource carries no data, so the activity
                        // decides how to treat an error.
                        target.handleVideoInfo(resource.data as VideoInfoResponse?)
                    }
                    "LOADING" -> {}
                }
            }
            // A successful ticket shows the server's message from the nested data, and an error
            // shows the resource message. LOADING changes nothing on screen.
            1 -> {
                (target as ContactUsFragment)
                val resource = value as Resource<*>
                when (resource.status) {
                    "SUCCESS" -> target.showToast((resource.data as TicketResponse).data.message)
                    "ERROR" -> target.showToast(resource.message)
                    "LOADING" -> {}
                }
            }
            2 -> {
                (target as SearchFragment)
                val resource = value as Resource<*>
                when (resource.status) {
                    "LOADING" -> {
                        // The progress bar is shown only while loading and hidden on both ERROR
                        // and SUCCESS, so it never stays visible after a result arrives.
                        target.binding?.progressBar?.visibility = View.VISIBLE
                    }
                    "ERROR" -> {
                        target.binding?.progressBar?.visibility = View.GONE
                        resource.message?.let { message ->
                            Toast.makeText(
                                target.requireContext(),
                                message,
                                Toast.LENGTH_LONG
                            ).show()
                        }
                        // A failed search is still tracked, with a result count of 0, so it is
                        // recorded the same way as a search that returned nothing.
                        target.query?.let { query ->
                            (target.activity?.application as MercyApp).trackSearch(
                                query,
                                0
                            )
                        }
                    }
                    "SUCCESS" -> {
                        val response = resource.data as SearchDataResponse
                        target.binding?.progressBar?.visibility = View.GONE
                        when {
                            // The empty-state text is toggled on each result, so a non-empty
                            // result hides it again after an earlier empty one.
                            response.data.isEmpty() -> {
                                (target.findCachedViewById(ViewIds.text_view_empty) as TextView).visibility =
                                    View.VISIBLE
                            }
                            else -> {
                                (target.findCachedViewById(ViewIds.text_view_empty) as TextView).visibility =
                                    View.GONE
                            }
                        }

                        // Each success builds a fresh adapter over the new list and stores it on
                        // the fragment as well as the RecyclerView, replacing any earlier results.
                        val adapter = SearchAdapter(
                            target.requireActivity(),
                            response.data,
                            target.connectivityChecker
                        )
                        target.adapter = adapter
                        target.binding?.rvSeach?.adapter = adapter
                        // Tracking happens only when the fragment holds a query, and it uses the
                        // number of results returned.
                        target.query?.let { query ->
                            (target.activity?.application as MercyApp).trackSearch(
                                query,
                                response.data.size
                            )
                        }
                    }
                }
            }
            3 -> {
                // Smart-casts value so the apply block below can read status, data and message
                // directly.
                value as Resource<*>
                (target as UserProfileFragment).apply {

                    // Only SUCCESS, ERROR, LOADING and EMPTY are matched; any other status string
                    // leaves the screen unchanged.
                    when (value.status) {
                        "SUCCESS" -> {
                            val response = value.data as UserProfileDataResponse
                            binding?.progressBar?.visibility = View.GONE
                            viewModel.lastNameData.setValue(response.data.name)
                            if (response.data?.email == null) {
                                binding?.lastNameInput?.visibility = View.GONE
                                binding?.displayNameLabel?.visibility = View.GONE
                            } else {
                                binding?.lastNameInput?.visibility = View.VISIBLE
                                binding?.displayNameLabel?.visibility = View.VISIBLE
                            }
                            // Both null and empty mobile strings hide the phone input with its
                            // label.
                            if (response.data.mobile.isNullOrEmpty()) {
                                binding?.phoneInput?.visibility = View.GONE
                                binding?.genderLabel?.visibility = View.GONE
                            } else {
                                binding?.phoneInput?.visibility = View.VISIBLE
                                binding?.genderLabel?.visibility = View.VISIBLE
                            }
                            viewModel.emailData.setValue(response.data.mobile)
                            if (viewModel.emailData.value == null)
                                viewModel.emailData.setValue("")

                            viewModel.firstNameData.setValue(response.data.email)
                            // The raw country value is stored even when it is null, empty or the
                            // text "NULL"; only the view updates below are skipped in those cases.
                            selectedCountryCode = response.data.country
                            if (!response.data.country.isNullOrEmpty() && response.data.country != "NULL") {

                                // countryCodes and countryNames are parallel lists: a code found
                                // at index 3 maps to the name at index 3. The name goes into the
                                // view model, and the code is saved under "COUNTRY_CODE".
                                if (countryCodes?.indexOf(response.data.country) != -1) {
                                    viewModel.countryData?.setValue(
                                        countryNames?.get(
                                            countryCodes!!.indexOf(
                                                response.data.country
                                            )
                                        )
                                    )
                                    sessionRepository?.putValue("COUNTRY_CODE", response.data.country)
                                }


                                // With a usable country value the plain input is shown and the
                                // spinner hidden. Otherwise both keep their current visibility
                                // before updateCountryView runs.
                                binding?.firstNameInput?.visibility = View.VISIBLE
                                binding?.countrySpinner?.visibility = View.GONE
                            }
                            updateCountryView()

                            // The avatar loads only while the binding holds the image view. The
                            // same loader image is used as placeholder and as error image, and the
                            // result is cropped to a circle.
                            binding?.avatarImage?.let {
                                val imageLoader = coil.Coil.imageLoader(it.context)
                                val request = coil.request.ImageRequest.Builder(
                                    it.context
                                ).run {
                                    data(response.data.image_url)
                                    target(it)
                                    crossfade(true)
                                    placeholder(R.mipmap.loader_h)
                                    error(R.mipmap.loader_h)
                                    transformations(coil.transform.CircleCropTransformation())
                                    build()
                                }
                                // enqueue is asynchronous, so the image may appear after this
                                // method returns.
                                imageLoader.enqueue(request)
                            }
                        }
                        "ERROR" -> {
                            binding?.progressBar?.visibility = View.GONE
                            showToast(value.message)
                        }
                        "LOADING" -> {

                            binding?.progressBar?.visibility = View.VISIBLE
                        }

                        "EMPTY" -> {

                        }
                    }
                }
            }
            // Only a non-null Categoryinfo with non-null carousel data reaches the slider setup; a
            // null carousel list changes nothing.
            4 -> {
                (target as ViewType7Fragment)
                val resource = value as Resource<*>
                when (resource.status) {
                    "SUCCESS" -> {
                        ((resource.data as Categoryinfo?)?.carousal_data?.let { carousalData ->
                            target.binding?.run {
                                when {
                                    carousalData.isNotEmpty() -> {
                                        sliderBinding?.rootLayout?.visibility = View.VISIBLE

                                        // density converts dp to pixels for the indicator radius
                                        // below; a density of 2.0 gives 4 * 2.0 = 8 px.
                                        val density = target.resources.displayMetrics.density


                                        val adapter = CarouselPagerAdapter(
                                            target.requireActivity(),
                                            carousalData,
                                            target.contentRepository
                                        )
                                        sliderBinding?.viewPager?.adapter = adapter
                                        sliderBinding?.indicator?.let { indicator ->
                                            // Look the slider up in the view cache first, then in the fragment's view
                                            val viewpagerSlider = ViewIds.viewpagerSlider
                                            // Writing the found view back to cachedViews means
                                            // later emissions skip the findViewById lookup.
                                            var sliderView = target.cachedViews[viewpagerSlider]
                                            if (sliderView == null) {
                                                sliderView = target.view?.findViewById<View>(viewpagerSlider)
                                                if (sliderView != null) {
                                                    target.cachedViews[viewpagerSlider] = sliderView
                                                }
                                            }
                                            // If the slider is in neither the cache nor the
                                            // fragment's view, null is passed to the indicator.
                                            indicator.setViewPager(sliderView as ViewPager?)
                                        }
                                        sliderBinding?.indicator?.setRadius(4 * density)
                                        // Stores the carousel page count on the fragment, for
                                        // example 5 for five items.
                                        target.savedItemCount = carousalData.size
                                        // The handler is created on the observer's thread, which
                                        // LiveData makes the main thread, and is handed to the
                                        // timer task with the update.
                                        val handler = Handler()
                                        val update = h(target, this, 7)
                                        // One timer per view: the previous one is cancelled.
                                        target.carouselTimer?.cancel()
                                        // A new Timer thread is started on every successful
                                        // emission. Cancelling the stored one first keeps only one
                                        // running for this fragment.
                                        val timer = Timer()
                                        target.carouselTimer = timer
                                        // First run after 10 000 ms, then every 10 000 ms after
                                        // that.
                                        timer.schedule(
                                            HandlerTimerTask(
                                                handler,
                                                update
                                            ), 10000L, 10000L
                                        )
                                        // The page listener is attached through the indicator, and
                                        // it receives the fragment itself.
                                        sliderBinding?.indicator?.setOnPageChangeListener(
                                            ViewType7PageListener(target)
                                        )

                                    }
                                    else -> {
                                        sliderBinding.rootLayout.visibility = View.GONE

                                    }
                                }
                            }
                        })
                    }

                    "ERROR" -> {
                        (resource.message?.let {
                            Toast.makeText(
                                target.requireContext(),
                                it, Toast.LENGTH_LONG
                            ).show()
                        })
                    }
                    "LOADING" -> {

                    }
                }
            }
            // Only SUCCESS and ERROR are acted on; LOADING and any other status are ignored here.
            5 -> {
                (target as SplashActivity)
                val resource = value as Resource<*>
                if (resource.status == "SUCCESS") {
                    // processLoadingCompletion runs only when data is non-null. It is launched in
                    // coroutineScope, so it is tied to that scope.
                    if ((resource.data as FirstTimeLogin?) != null) {
                        // processLoadingCompletion runs only when the SUCCESS data is non-null.
                        target.coroutineScope.launch {
                            target.processLoadingCompletion()
                        }
                    }
                } else if (resource.status == "ERROR") {
                    resource.message?.let {
                        Toast.makeText(
                            target,
                            it,
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }
            }
            else -> {
                // The value must be an ArrayList or null; any other type throws here. A null list
                // means there are no options to show.
                val payOptionsList = value as ArrayList<*>?
                if (payOptionsList == null) {
                    (target as CheckoutPaymentOptionsFragment).otherOptionsLayout?.visibility = View.GONE
                    // The activity is finished only if it is attached and not already finishing or
                    // destroyed.
                    if (target.activity != null && !target.requireActivity().isFinishing && !target.requireActivity().isDestroyed)
                        target.activity?.let {
                            it.finish()
                        }
                    // Returning here skips the adapter setup and the analytics event.
                    return
                }
                (target as CheckoutPaymentOptionsFragment).checkoutOptionsLayout?.visibility = View.VISIBLE
                target.otherOptionsRecycler?.adapter = PaymentOptionsAdapter(target.viewModel,
                        payOptionsList)
                // The load event is logged only when the fragment has a context and lastClickTime
                // has been set.
                target.context?.let {
                    target.lastClickTime?.let { lastClickTime ->
                        val eventProperties = HashMap<String, Any>()
                        // This is the whole seconds elapsed since lastClickTime, sent as a string, and
                        // truncated rather than rounded. For example, 2500 ms since the click
                        // gives "2".
                        eventProperties["Time"] = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis() - lastClickTime).toString()
                        // Converting milliseconds to milliseconds leaves the value unchanged. This
                        // entry is the current epoch time as a Long, unlike the string in "Time".
                        eventProperties["Time milliseconds"] = TimeUnit.MILLISECONDS.toMillis(System.currentTimeMillis())
                        eventProperties["CTA type"] = "View"
                        com.payu.ui.model.utils.Analytics.logEvent(it, "Checkout Pro Loaded", eventProperties)
                        // Records when this event was logged in the logger's shared timestamp.
                        com.payu.ui.model.utils.AnalyticsLogger.lastEventTimestamp = System.currentTimeMillis()
                    }
                }
            }
        }

    }
}
