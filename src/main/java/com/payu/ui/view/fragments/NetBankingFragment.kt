/*
 * Shows the net banking screen, which has a searchable bank list, a search-error message, an offer
 * area and an add-new header that opens a WalletFragment. onCreate copies the arguments into
 * fields. onCreateView uses those fields to build a fragment-scoped NetBankingViewModel, binds the
 * views, wires the search widgets, asks for banks and attaches many observers. The observer
 * classes receive the fragment itself and write into its public @JvmField view fields, so those
 * fields are assigned before the observers are registered. Clicks go through onClick, which clears
 * search focus, opens the wallet flow through the activity-scoped CheckoutViewModel, or forwards
 * an offer change.
 */
package com.payu.ui.view.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mibeza.exoplayer.ExoplayerOptionClickListener
import com.mibeza.exoplayer.track.TrackClickListener
import com.payu.base.models.OfferInfo
import com.payu.base.models.PaymentFlowState
import com.payu.base.models.PaymentModel
import com.payu.base.models.PaymentOption
import com.payu.base.models.PaymentState
import com.payu.base.models.PaymentType
import com.payu.ui.R
import com.payu.ui.model.adapters.BanksAdapter
import com.payu.ui.model.adapters.PaymentOptionsAdapter
import com.payu.ui.model.utils.Analytics
import com.payu.ui.model.utils.AnalyticsLogger
import com.payu.ui.model.utils.PaymentOptionUtils
import com.payu.ui.viewmodel.CardViewModelFactory
import com.payu.ui.viewmodel.CheckoutViewModel
import com.payu.ui.viewmodel.NetBankingViewModel
import java.util.concurrent.TimeUnit

/**
 * Fragment for Net Banking payment option
 */
class NetBankingFragment : Fragment(), PaymentOptionsAdapter.QuickOptionListener, View.OnClickListener,
    BanksAdapter.BankSelectionListener {
    /**
     * Filled from arguments in onCreate. It goes to the view model factory only when there are no
     * offers, and onClick reads it to pick the wallet flow.
     */
    @JvmField
    var allBanks: ArrayList<PaymentOption>? = null
    /**
     * A non-empty list makes onCreateView pass only the offers to the view model factory.
     */
    @JvmField
    var offers: ArrayList<OfferInfo>? = null
    @JvmField
    var paymentType: PaymentType? = null
    @JvmField
    var paymentState: PaymentState? = null
    @JvmField
    var allBanksView: RecyclerView? = null
    @JvmField
    var quickOptionsAdapter: PaymentOptionsAdapter? = null
    /**
     * Replaced by a new adapter each time BankListObserver receives a non-null filtered list.
     */
    @JvmField
    var allBanksAdapter: BanksAdapter? = null
    @JvmField
    var allBanksLabel: TextView? = null
    @JvmField
    var searchErrorLayout: LinearLayout? = null
    @JvmField
    var searchErrorText: TextView? = null
    /**
     * Scoped to this fragment and created in onCreateView from the argument fields.
     */
    @JvmField
    var paymentViewModel: NetBankingViewModel? = null
    @JvmField
    var searchView: SearchView? = null
    @JvmField
    var searchEditText: EditText? = null
    @JvmField
    var searchButton: ImageView? = null
    @JvmField
    var searchCloseButton: ImageView? = null
    @JvmField
    var otherOptionsLayout: LinearLayout? = null
    @JvmField
    var addNewCardHeader: RelativeLayout? = null
    @JvmField
    var savedOptionAccessText: TextView? = null
    @JvmField
    var offerText: TextView? = null
    @JvmField
    var addIcon: ImageView? = null
    @JvmField
    var rightArrow: ImageView? = null
    @JvmField
    var savedOptionDetails: TextView? = null
    @JvmField
    var siSummaryTitle: TextView? = null
    @JvmField
    var siSummaryTitleLayout: RelativeLayout? = null
    @JvmField
    var searchLayout: RelativeLayout? = null
    @JvmField
    var changeOfferButton: TextView? = null
    @JvmField
    var offerTitle: TextView? = null
    @JvmField
    var offerDetails: TextView? = null
    /**
     * Hidden whenever a new bank list is shown.
     */
    @JvmField
    var changeOfferLayout: RelativeLayout? = null
    /**
     * Read from arguments, and stays 0.0 when the key is absent.
     */
    @JvmField
    var additionalCharge = 0.0
    /**
     * Scoped to the activity, so other screens of the same activity share it. Observers use it to
     * build bank adapters.
     */
    @JvmField
    var sharedViewModel: CheckoutViewModel? = null

    companion object {
        const val DEFAULT_FLAG = 0
    }


    /**
     * Toggles the visibility of "no results found" message based on search results.
     *
     * @param showError True if no results found, false otherwise
     * @param searchText The search text to display in error message
     */
    fun showSearchError(showError: Boolean, searchText: String) {
        // The list and the error layout are toggled as a pair, so one of them is visible after
        // each call. When the error is hidden, searchErrorText keeps its last text.
        if (showError) {
            allBanksView?.visibility = View.GONE
            searchErrorLayout?.visibility = View.VISIBLE
            searchErrorText?.text =
                resources.getString(R.string.payu_no_results_found_related_to, searchText)
        } else {
            allBanksView?.visibility = View.VISIBLE
            searchErrorLayout?.visibility = View.GONE
        }
    }

    /**
     * Moves the focus from the search field to the search layout if the search field
     * currently has it.
     */
    fun clearSearchFocus() {
        // Focus moves only when searchLayout exists and is focusable. Otherwise the search field
        // keeps focus.
        searchEditText?.let { editText ->
            if (editText.hasFocus() && searchLayout?.isFocusable == true) {
                searchLayout?.requestFocus()
            }
        }
    }

    /**
     * Sets a negative end margin on the search button.
     */
    fun setSearchButtonMargin() {
        searchButton?.let { searchBtn ->
            val params = searchBtn.layoutParams as LinearLayout.LayoutParams
            // getDimension returns pixels already scaled for screen density, and toInt drops the
            // fraction toward zero, so -31.5 becomes -31.
            val marginEnd = searchBtn.resources.getDimension(R.dimen.payu_dimen_minus_12dp)
            params.marginEnd = marginEnd.toInt()
            searchBtn.layoutParams = params
        }
    }

    /**
     * Creates and initializes the fragment view.
     *
     * @param inflater The LayoutInflater to inflate the fragment view
     * @param container The ViewGroup that will contain the fragment view
     * @param savedInstanceState Bundle containing the previous state if re-created
     * @return The fragment's root view
     * @throws Exception if the parent activity is null
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view: View = inflater.inflate(R.layout.fragment_net_banking, container, false)
        // Without an attached activity no view is built and an exception is thrown.
        val model: CheckoutViewModel = activity?.let {
            ViewModelProvider(it).get(CheckoutViewModel::class.java)
        } ?: throw Exception("Invalid Activity")
        sharedViewModel = model

        // The factory receives either the offers alone, or the state, type and bank list, never
        // both sets. For example, with two offers in the arguments, allBanks is not handed to the
        // view model.
        val modelFactoryParams: MutableMap<String, Any?> = HashMap()
        if (offers != null && !(offers as ArrayList<OfferInfo>).isEmpty()) {
            modelFactoryParams["offersList"] = offers
        } else {
            // paymentState is added only when non-null, while paymentType and allBanksList are put
            // even when null.
            paymentState?.let { modelFactoryParams["paymentState"] = it }
            modelFactoryParams["paymentType"] = paymentType
            modelFactoryParams["allBanksList"] = allBanks
        }
        val factory = CardViewModelFactory(
            activity!!.application, modelFactoryParams
        )
        // ViewModelProvider returns the existing instance if this fragment already has one. In
        // that case the factory and its params are used only on first creation.
        paymentViewModel = ViewModelProvider(this, factory).get(
            NetBankingViewModel::class.java
        )

        // If paymentType is null the page name reads "L2 null" (or "L3 null"), because string
        // concatenation prints null.
        if (paymentViewModel?.isL3Flow == true) {
            sharedViewModel?.setPageName("L3 " + paymentType?.name)
        } else {
            sharedViewModel?.setPageName("L2 " + paymentType?.name)
        }

        // Each lookup may yield null when the layout lacks the id, which is why every field is
        // nullable and used with ?.
        allBanksView = view.findViewById(R.id.rvAllBanks)
        addNewCardHeader = view.findViewById(R.id.rlHeaderAddNewCard)
        searchLayout = view.findViewById(R.id.rlSearchView)
        val quickOptionsView: RecyclerView? = view.findViewById(R.id.rv_quick_options)
        val quickOptionsLayout: LinearLayout? = view.findViewById(R.id.ll_quick_options)
        otherOptionsLayout = view.findViewById(R.id.llOtherOptions)
        val quickOptionsLabel: TextView? = view.findViewById(R.id.tvQuickOptions)
        allBanksLabel = view.findViewById(R.id.tvAllBanks)
        searchErrorLayout = view.findViewById(R.id.llSearchError)
        searchErrorText = view.findViewById(R.id.tvSearchErrorText)
        savedOptionAccessText = view.findViewById(R.id.tvAccessSavedOption)
        addIcon = view.findViewById(R.id.ivAddIcon)
        rightArrow = view.findViewById(R.id.ivRightArrow)
        val useOfferButton: Button? = view.findViewById(R.id.useOfferButton)
        savedOptionDetails = view.findViewById(R.id.tvAccessSavedOptionDetails)
        siSummaryTitle = view.findViewById(R.id.tv_si_summary_title)
        siSummaryTitleLayout = view.findViewById(R.id.tv_si_summary_title_layout)
        offerTitle = view.findViewById(R.id.tvOfferTitle)
        offerDetails = view.findViewById(R.id.tvOfferDetails)
        changeOfferButton = view.findViewById(R.id.changeOfferButton)
        changeOfferLayout = view.findViewById(R.id.changeOfferOption)
        offerText = view.findViewById(R.id.tvOfferText)

        changeOfferButton?.setOnClickListener(this)

        allBanksView?.apply {
            layoutManager = LinearLayoutManager(this@NetBankingFragment.context)
        }
        searchView = view.findViewById(R.id.searchView)

        // These ids name children inside the SearchView, so they are looked up on searchView and
        // not on the root view.
        searchEditText = searchView?.findViewById(R.id.search_src_text)
        searchButton = searchView?.findViewById(R.id.search_button)
        // Must run after searchButton is assigned; otherwise its let block does nothing.
        setSearchButtonMargin()
        searchCloseButton = searchView?.findViewById(R.id.search_close_btn)

        searchCloseButton?.setOnClickListener(TrackClickListener(this, 1))
        // This replaces the listener set on changeOfferButton above, since a view keeps only one
        // click listener.
        changeOfferButton?.setOnClickListener(com.facebook.internal.h0(this, 9))
        searchEditText?.onFocusChangeListener = NetBankingSearchFocusListener(this)
        searchView?.setOnSearchClickListener(ExoplayerOptionClickListener(this, 8))
        searchView?.setOnQueryTextListener(SearchQueryListener(this))
        // Clears the query text without submitting it.
        searchView?.setQuery("", false)

        // Banks are requested before the observers below are attached. LiveData hands its latest
        // value to an observer once the observer becomes active, so results set here still reach
        // them.
        paymentViewModel?.loadBanks()
        // Keeps the search field from holding focus when the screen opens.
        clearSearchFocus()

        otherOptionsLayout?.setOnClickListener(this)
        searchErrorLayout?.setOnClickListener(this)
        addNewCardHeader?.setOnClickListener(this)

        // Observers are bound to viewLifecycleOwner, so they are removed when the view is
        // destroyed and attached again on the next onCreateView, without duplicate callbacks. The
        // int argument selects the branch an observer runs: BankListObserver with 0 writes
        // searchText into the field, and with 2 it hides the keyboard.
        paymentViewModel?.searchText?.observe(viewLifecycleOwner, BankListObserver(this, 0))
        paymentViewModel?.searchError?.observe(viewLifecycleOwner, ViewStateObserver2(this, 1))
        paymentViewModel?.hideKeyboard?.observe(viewLifecycleOwner, BankListObserver(this, 2))
        paymentViewModel?.offerTitleState?.observe(viewLifecycleOwner, BankStateObserver(this, 2))
        paymentViewModel?.addNewCardState?.observe(viewLifecycleOwner, SearchStateObserver(this, 2))
        paymentViewModel?.selectedBank?.observe(viewLifecycleOwner, ViewStateObserver2(this, 2))
        paymentViewModel?.progressState?.observe(viewLifecycleOwner, ProgressObserver(this, 2))
        paymentViewModel?.navigationState?.observe(viewLifecycleOwner, NavigationObserver(this, 2))
        paymentViewModel?.paymentOptions?.observe(viewLifecycleOwner, PaymentOptionsObserver(this, 2))
        paymentViewModel?.walletState?.observe(viewLifecycleOwner, FragmentLiveDataObserver(this, 2))

        paymentViewModel?.bankState?.observe(viewLifecycleOwner, BankStateObserver(this, 0))
        paymentViewModel?.searchState?.observe(viewLifecycleOwner, SearchStateObserver(this, 0))
        paymentViewModel?.viewState?.observe(viewLifecycleOwner, ViewStateObserver2(this, 0))
        paymentViewModel?.progress?.observe(viewLifecycleOwner, ProgressObserver(this, 0))
        paymentViewModel?.navigation?.observe(viewLifecycleOwner, NavigationObserver(this, 0))
        paymentViewModel?.paymentOptionList?.observe(viewLifecycleOwner, PaymentOptionsObserver(this, 0))
        paymentViewModel?.cardState?.observe(viewLifecycleOwner, FragmentLiveDataObserver(this, 0))

        // BankListObserver type 1 builds a new BanksAdapter for each list and hides
        // changeOfferLayout.
        paymentViewModel?.filteredBanks?.observe(viewLifecycleOwner, BankListObserver(this, 1))
        paymentViewModel?.bankNames?.observe(viewLifecycleOwner, BankStateObserver(this, 1))
        paymentViewModel?.searchResults?.observe(viewLifecycleOwner, SearchStateObserver(this, 1))
        paymentViewModel?.loading?.observe(viewLifecycleOwner, ProgressObserver(this, 1))

        // These watch the activity-scoped model, so events raised elsewhere in the same activity
        // reach this fragment while its view exists.
        sharedViewModel?.navigationEvents?.observe(viewLifecycleOwner, NavigationObserver(this, 1))
        sharedViewModel?.paymentOptionEvents?.observe(viewLifecycleOwner, PaymentOptionsObserver(this, 1))
        sharedViewModel?.walletEvents?.observe(viewLifecycleOwner, FragmentLiveDataObserver(this, 1))

        return view
    }
    /**
     * onCreate runs before onCreateView, so these fields are set before the factory params are
     * built from them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without arguments every field keeps its default: null lists, null type and state, and
        // 0.0 charge.
        arguments?.let { args ->
            args.getParcelableArrayList<PaymentOption>("savedBanksList")

            allBanks = args.getParcelableArrayList("allBanksList")
            offers = args.getParcelableArrayList("offersList")
            // as? yields null instead of throwing when the key is absent or holds another type.
            paymentType = args.get("paymentType") as? PaymentType
            paymentState = args.get("paymentState") as? PaymentState
            additionalCharge = args.getDouble("additionalCharge")
        }
    }

    /**
     * Handles click events for various UI elements in the fragment.
     *
     * @param view The view that was clicked
     */
    override fun onClick(view: View?) {

        // A null view gives a null id that matches no branch, so the click is ignored.
        val viewId = view?.id

        if (viewId == R.id.llSearchError || viewId == R.id.llOtherOptions) {
            clearSearchFocus()
        } else if (viewId == R.id.rlHeaderAddNewCard) {
            // If firstOption yields null the method returns at once, with no navigation and no
            // analytics.
            val paymentOption = PaymentOptionUtils.firstOption(allBanks) ?: return

            val paymentFlowState = PaymentFlowState()
            // If both UPI and TEZOMNI are present the state is VPA_PHONE and savedOptionDetails is
            // shown. UPI alone gives VPA. Anything else, including TEZOMNI alone, gives PHONE.
            if (PaymentOptionUtils.hasOption(allBanks, "UPI") && PaymentOptionUtils.hasOption(
                    allBanks,
                    "TEZOMNI"
                )
            ) {
                paymentFlowState.paymentState = PaymentState.VPA_PHONE
                savedOptionDetails?.visibility = View.VISIBLE
            } else if (PaymentOptionUtils.hasOption(allBanks, "UPI")) {
                paymentFlowState.paymentState = PaymentState.VPA
            } else {
                paymentFlowState.paymentState = PaymentState.PHONE
            }

            val paymentModel = PaymentModel()
            paymentModel.paymentOption = paymentOption
            paymentModel.paymentFlowState = paymentFlowState

            // WalletFragment gets the model through its arguments under the key paymentModel. It
            // is then handed to sharedViewModel.addFragment with the tag WalletFragment.
            val walletFragment = WalletFragment()
            val bundle = Bundle()
            bundle.putParcelable("paymentModel", paymentModel)
            walletFragment.arguments = bundle

            sharedViewModel?.addFragment(walletFragment, "WalletFragment")

            Analytics.logEvent(
                requireContext(),
                "L2 Proceed clicked",
                HashMap<String, Any>().apply {
                    androidx.appcompat.view.g.b(
                        System.currentTimeMillis(),
                        AnalyticsLogger.lastEventTime,
                        TimeUnit.MILLISECONDS,
                        this,
                        "Time",
                        1000,
                        "Time milliseconds"
                    )
                    put("CTA name", "Other")
                    // The page field is built from PaymentType.UPI whatever this fragment's own
                    // paymentType is.
                    put("CTA page", "L2 " + PaymentType.UPI)
                    put("CTA type", "Action")
                    put("Offer applied", false)
                }
            )
            // Reset after logging, so the next event receives this click's time as its reference.
            AnalyticsLogger.lastEventTime = System.currentTimeMillis()
        } else if (viewId == R.id.changeOfferButton) {
            sharedViewModel?.onChangeOfferClicked()
        }
    }

}
