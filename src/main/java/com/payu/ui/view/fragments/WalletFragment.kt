/*
 * Runs the wallet/VPA payment screen. It inflates the wallet layout and binds its views. It copies
 * LiveData from a fragment-scoped PaymentViewModel and an activity-scoped CheckoutViewModel into
 * those views. User actions flow back the other way: the verify button and the credential hint
 * result call verifyPhone, and phone focus changes call setPhoneFocus. The pay button either
 * submits the entered text at once or, when Utils.isVpaRequired(), first asks the API layer to
 * validate an offer and continues in onValidateOfferResponse. paymentModel is read in onCreate so
 * that onCreateView can pass it to the view model factory and use it for charges, and a missing
 * network shows an error and registers a connectivity receiver.
 */
package com.payu.ui.view.fragments

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.auth.api.credentials.Credential
import com.payu.base.listeners.OnValidateOfferListener
import com.payu.base.models.ValidateOfferInfo
import com.payu.ui.R
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.managers.NetworkManager
import com.payu.ui.model.utils.AnalyticsLogger
import com.payu.ui.model.utils.ImageLoader
import com.payu.ui.model.utils.Utils
import com.payu.ui.viewmodel.CardViewModelFactory
import com.payu.ui.viewmodel.CheckoutViewModel
import com.payu.ui.viewmodel.PaymentViewModel
import com.payu.base.models.PaymentModel
import java.util.HashMap

/**
 * Acts as its own click, focus and offer-validation listener, so button taps, phone focus changes
 * and offer answers all arrive in methods of this class.
 */
class WalletFragment: Fragment(), View.OnClickListener, View.OnFocusChangeListener, OnValidateOfferListener {

    /**
     * Scoped to this fragment through CardViewModelFactory; stays null if the activity was
     * finishing or destroyed when the view was built, and then every wallet observer and call
     * below is skipped through the safe calls.
     */
    @JvmField var walletViewModel: PaymentViewModel? = null
    @JvmField var paymentModel: PaymentModel? = null
    /**
     * Obtained from ViewModelProvider on the host activity, so its charges, label and offer state
     * live as long as that activity and can be reached by anything scoping it the same way.
     */
    var checkoutViewModel: CheckoutViewModel? = null
    @JvmField var walletNameView: TextView? = null
    private var phoneNumberLabel: TextView? = null
    @JvmField var verifyNumberView: TextView? = null
    @JvmField var verifiedTextView: TextView? = null
    @JvmField var offerAppliedView: TextView? = null
    @JvmField var gpayMessageLayout: RelativeLayout? = null
    @JvmField var footerWalletNameView: TextView? = null
    @JvmField var payButton: Button? = null
    @JvmField var walletFooterLayout: LinearLayout? = null
    @JvmField var phoneNumberLayout: RelativeLayout? = null
    @JvmField var walletIcon: ImageView? = null
    @JvmField var phoneEditText: EditText? = null
    @JvmField var verifyProgressBar: ProgressBar? = null
    @JvmField var verifiedIcon: ImageView? = null
    @JvmField var siSummaryTitleView: TextView? = null
    @JvmField var siSummaryTitleLayout: RelativeLayout? = null
    @JvmField var offerTitleView: TextView? = null
    @JvmField var offerDetailsView: TextView? = null
    private var changeOfferButtonView: TextView? = null
    @JvmField var changeOfferLayout: RelativeLayout? = null
    /**
     * elapsedRealtime of the last pay click that passed the 1000 ms gate; starts at 0.
     */
    private var lastClickTime: Long = 0
    @JvmField var consentTextView: TextView? = null
    private var verifyNumberLayout: RelativeLayout? = null
    /**
     * Read only by the pay click path; if it is null when a VPA is required, the click ends in
     * setVpaVerified(false) rather than an offer check.
     */
    @JvmField var vpa: String? = null


    @Suppress("DEPRECATION")
    private fun showNoInternetError() {
        val applicationContext = requireContext().applicationContext
        try {
            // unregisterReceiver throws if the stored receiver is not registered, so the exception
            // is swallowed to let the new receiver still be set up.
            NetworkManager.receiver?.let { applicationContext?.unregisterReceiver(it) }
        } catch (e: Exception) {
        }
        val connReceiver = NetworkManager.ConnectivityReceiver()
        NetworkManager.receiver = connReceiver
        // Any earlier receiver is unregistered before a new one is registered on the application
        // context, and it outlives this fragment. NetworkManager.receiver keeps only the latest one.
        applicationContext?.registerReceiver(
            connReceiver,
            IntentFilter("android.net.conn.CONNECTIVITY_CHANGE")
        )
        // The message and icon go to ImageLoader together with the host activity, which may be
        // null here.
        ImageLoader.showErrorMessage(
            requireContext().resources.getString(R.string.payu_no_internet_connection),
            R.drawable.payu_no_internet, activity
        )
    }

    companion object {
        const val NO_OFFSET_FLAG = 0

    }

    /**
     * Matched in onActivityResult; results with other request codes only reach super.
     */
    @JvmField val credentialRequestCode = 1000

    /**
     * Handles the phone number picked from the credential hint dialog
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == credentialRequestCode) {
            val viewModel = walletViewModel
            // Cleared for every result with this code, whether or not a number was picked.
            viewModel?.credentialInProgress = false
            if (resultCode == Activity.RESULT_OK && data != null) {
                @Suppress("DEPRECATION") val credential =
                    data.getParcelableExtra<Credential>(Credential.EXTRA_KEY)
                // A RESULT_OK result whose credential is missing or has an empty id resets nothing
                // else, so requestPhoneHint and verifiedState keep their values.
                if (credential != null && credential.id.isNotEmpty()) {
                    walletViewModel?.let {
                        it.requestPhoneHint = false
                        // Trims the id and keeps its last 10 characters, e.g. "+441234567890"
                        // becomes "1234567890". The phoneText observer then copies it into the
                        // EditText, and verifyPhone receives the value just set.
                        it.phoneText.value = credential.id.trim().takeLast(10)
                        it.verifyPhone(it.phoneText.value)
                    }
                }
            } else if (viewModel != null) {
                viewModel.requestPhoneHint = false
                viewModel.verifiedState.value = false
            }
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.tvVerifyNumber -> {
                // Focus moves to the phone layout first, so the phone field's focus change reaches
                // onFocusChange before verification.
                phoneNumberLayout?.requestFocus()
                if (ImageLoader.isNetworkAvailable(context)) {
                    ImageLoader.hideKeyboard()
                    // Verifies whatever the phone field holds now, not the view model's phoneText.
                    walletViewModel?.verifyPhone(phoneEditText?.text.toString())
                } else {
                    showNoInternetError()
                }
            }
            R.id.btnPay -> {
                // Mis-clicking prevention, using threshold of 1000 ms
                if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                    return
                }
                // Updated only once a click passes the gate, so the window counts from the last
                // accepted tap: accepted at 5000 ms, a tap at 5600 is dropped and one at 6100 goes
                // through.
                lastClickTime = SystemClock.elapsedRealtime()
                if (ImageLoader.isNetworkAvailable(context)) {
                    ImageLoader.hideKeyboard()
                    // The analytics event is logged only when a payment option exists and the
                    // activity is not finishing; payment continues either way.
                    walletViewModel?.paymentOption?.let { paymentOption ->
                        activity?.takeIf { !it.isFinishing }?.let {
                            AnalyticsLogger.logEvent(
                                it.applicationContext,
                                paymentOption,
                                "L3 ${paymentOption.paymentType}",
                                "New VPA"
                            )
                        }
                    }
                    // With a VPA required, payment waits on an offer check; otherwise the phone
                    // field text is submitted at once.
                    if (Utils.isVpaRequired()) {
                        // The VPA must be non-null and valid for the payment type; if paymentModel
                        // has no payment type, the whole condition is false and the else branch
                        // runs.
                        if (vpa != null && paymentModel?.paymentOption?.paymentType?.let {
                                Utils.isVpaValid(vpa!!, it)
                            } == true
                        ) {
                            // If toOfferType yields null for the type name, neither the offer
                            // check nor setVpaVerified runs, so the click has no further effect.
                            Utils.toOfferType(
                                paymentModel?.paymentOption?.paymentType?.name
                            )?.let { offerType ->
                                SdkUiInitializer.getApiLayer()?.validateOfferDetails(
                                    offerType,
                                    null,
                                    vpa,
                                    null,
                                    this
                                )
                            }
                        } else {
                            // A missing or invalid VPA is reported through the checkout model
                            // instead of submitting.
                            checkoutViewModel?.setVpaVerified(false)
                        }
                    } else {
                        walletViewModel?.submitVpa(phoneEditText?.text.toString())
                    }

                } else {
                    showNoInternetError()
                }
            }
            R.id.changeOfferButton -> {
                // Handled entirely by the shared checkout model.
                checkoutViewModel?.changeOffer()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Stays null if the arguments lack "paymentModel". Charges are then set from nulls, and
        // the otherParams check below finds no bank code.
        arguments?.let {
            // Called before onCreateView, so the model is in place when the view models and
            // charges are set up there.
            paymentModel = it.getParcelable("paymentModel")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        val view = inflater.inflate(R.layout.fragment_wallet, container, false)

        walletNameView = view.findViewById(R.id.tvWalletName)
        phoneNumberLabel = view.findViewById(R.id.tvPhoneNumberLabel)
        verifyNumberView = view.findViewById(R.id.tvVerifyNumber)
        verifiedTextView = view.findViewById(R.id.tvVerifiedText)
        offerAppliedView = view.findViewById(R.id.tvOfferAppliedView)
        footerWalletNameView = view.findViewById(R.id.tvFooterWalletName)
        payButton = view.findViewById(R.id.btnPay)
        walletFooterLayout = view.findViewById(R.id.llWalletFooter)
        walletIcon = view.findViewById(R.id.ivWallet)
        val saveWalletSwitch: SwitchCompat? = view.findViewById(R.id.switchSaveWallet)
        verifyProgressBar = view.findViewById(R.id.pbVerify)
        verifiedIcon = view.findViewById(R.id.ivVerified)
        phoneNumberLayout = view.findViewById(R.id.rlPhoneNumber)
        phoneEditText = view.findViewById(R.id.etPhone)
        siSummaryTitleView = view.findViewById(R.id.tv_si_summary_title)
        verifyNumberLayout = view.findViewById(R.id.rlVerifyNumber)
        siSummaryTitleLayout = view.findViewById(R.id.tv_si_summary_title_layout)
        offerTitleView = view.findViewById(R.id.tvOfferTitle)
        offerDetailsView = view.findViewById(R.id.tvOfferDetails)
        changeOfferButtonView = view.findViewById(R.id.changeOfferButton)
        changeOfferLayout = view.findViewById(R.id.changeOfferOption)
        // The change-offer, verify and pay views all route to onClick, which tells them apart by
        // id.
        changeOfferButtonView?.setOnClickListener(this)

        phoneEditText?.onFocusChangeListener = this

        verifyNumberView?.setOnClickListener(this)
        payButton?.setOnClickListener(this)

        gpayMessageLayout = view.findViewById(R.id.rlGpayMessage)
        requireContext().let { it ->
            // it is never null
            ImageLoader.setButtonColor(
                it,
                payButton,
                SdkUiInitializer.getApiLayer()?.config?.primaryColor,
                R.color.one_payu_colorPrimary,
            )
        }

        // A null config passes null colours to ImageLoader, and the primary colour call above has
        // R.color.one_payu_colorPrimary as its resource fallback.
        ImageLoader.setButtonTextColor(payButton, SdkUiInitializer.getApiLayer()?.config?.baseTextColor)

        // The watcher receives this fragment, so typing can reach the fragment's fields and view
        // models.
        phoneEditText?.addTextChangedListener(InputTextWatcher(this))
        consentTextView = view.findViewById(R.id.tv_consent_text)
        // Throws if the fragment has no activity, since charges and offer state depend on the
        // shared model.
        val checkoutModel = activity?.run {
            ViewModelProvider(this)[CheckoutViewModel::class.java]
        } ?: run {
            throw Exception("Invalid Activity")
        }
        checkoutViewModel = checkoutModel
        // Charges come straight from the payment option; when paymentModel is null both values
        // passed are null.
        checkoutModel.setCharges(
            paymentModel?.paymentOption?.additionalCharge,
            paymentModel?.paymentOption?.gst,
            false
        )
        // The factory reads paymentModel from this map under the key "paymentModel" to build the
        // PaymentViewModel.
        val args = HashMap<Any, Any?>()
        args["paymentModel"] = paymentModel
        activity?.run {
            if (!this.isFinishing && !this.isDestroyed) {
                walletViewModel = ViewModelProvider(
                        this@WalletFragment,
                        CardViewModelFactory(
                            this.application,
                            args
                ),
                )[PaymentViewModel::class.java]
            }
        }
        // The label is "L3 " followed by the payment type, the same text used in the pay click's
        // analytics event.
        checkoutViewModel?.setPaymentTypeLabel("L3 ${paymentModel?.paymentOption?.paymentType}")
        // Focus is requested on the phone field and the view model is told it is focused, so the
        // isPhoneFocused observer starts out agreeing with the view.
        phoneEditText?.requestFocus()
        walletViewModel?.setPhoneFocus(true)
        @Suppress("UNCHECKED_CAST")
        if ((paymentModel?.paymentOption?.otherParams as? HashMap<String, String>)?.get("bankCode") == "TWID") {
            verifyNumberLayout?.visibility = View.GONE
        }

        walletViewModel?.walletName?.observe(viewLifecycleOwner) {
            walletNameView?.text = it
        }

        walletViewModel?.footerWalletName?.observe(viewLifecycleOwner) {
            footerWalletNameView?.text = it
        }

        walletViewModel?.phoneLabel?.observe(viewLifecycleOwner) {
            phoneNumberLabel?.text = it
        }

        walletViewModel?.verifyProgressVisibility?.observe(viewLifecycleOwner) {
            verifyProgressBar?.visibility = if (it) View.VISIBLE else View.GONE
        }

        walletViewModel?.verifyButtonVisibility?.observe(viewLifecycleOwner) {
            verifyNumberView?.visibility = if (it) View.VISIBLE else View.GONE
        }

        walletViewModel?.walletIconResource?.observe(viewLifecycleOwner) {
            walletIcon?.setImageResource(it)
        }

        walletViewModel?.verifiedText?.observe(viewLifecycleOwner) {
            verifiedTextView?.text = it
        }

        walletViewModel?.verifiedTextVisibility?.observe(viewLifecycleOwner) {
            verifiedTextView?.visibility = if (it) View.VISIBLE else View.GONE
        }

        walletViewModel?.verifiedIconVisibility?.observe(viewLifecycleOwner) {
            verifiedIcon?.visibility = if (it) View.VISIBLE else View.GONE
        }

        walletViewModel?.payButtonEnabled?.observe(viewLifecycleOwner) {
            payButton?.isEnabled = it
        }

        walletViewModel?.footerVisibility?.observe(viewLifecycleOwner) {
            walletFooterLayout?.visibility = if (it) View.VISIBLE else View.GONE
        }

        walletViewModel?.gpayMessageVisibility?.observe(viewLifecycleOwner) {
            gpayMessageLayout?.visibility = if (it) View.VISIBLE else View.GONE
        }

        walletViewModel?.consentVisibility?.observe(viewLifecycleOwner) {
            consentTextView?.visibility = if (it) View.VISIBLE else View.GONE
        }

        walletViewModel?.isPhoneFocused?.observe(viewLifecycleOwner) {
            // When focus is lost, the keyboard is hidden using the phone field's window token;
            // this runs only if the field and the input method service are both present.
            if (it) phoneEditText?.requestFocus() else {
                phoneEditText?.clearFocus()
                val inputMethodManager =
                    context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                phoneEditText?.let { it1 ->
                    inputMethodManager?.hideSoftInputFromWindow(it1.windowToken, 0)
                }
            }
        }

        walletViewModel?.siSummaryTitle?.observe(viewLifecycleOwner) {
            siSummaryTitleView?.text = it
        }

        walletViewModel?.verifiedState?.observe(viewLifecycleOwner) {
            // A verified number disables the verify button, and an unverified one enables it
            // again.
            verifyNumberView?.isEnabled = !it
        }

        walletViewModel?.siSummaryVisibility?.observe(viewLifecycleOwner) {
            siSummaryTitleLayout?.visibility = if (it) View.VISIBLE else View.GONE
        }

        walletViewModel?.offerTitle?.observe(viewLifecycleOwner) {
            offerTitleView?.text = it
        }

        walletViewModel?.phoneText?.observe(viewLifecycleOwner) {
            // setText fires the field's TextWatchers and moves the cursor, so it runs only when
            // the text actually differs from the LiveData value.
            if (phoneEditText?.text.toString() != it) phoneEditText?.setText(it)
        }

        walletViewModel?.phoneNumberLayoutVisibility?.observe(viewLifecycleOwner) {
            phoneNumberLayout?.visibility = if (it) View.VISIBLE else View.GONE
        }

        walletViewModel?.offerDetails?.observe(viewLifecycleOwner) {
            offerDetailsView?.text = it
        }

        walletViewModel?.offerTitleVisibility?.observe(viewLifecycleOwner) {
            offerTitleView?.visibility = if (it) View.VISIBLE else View.GONE
        }

        walletViewModel?.offerDetailsVisibility?.observe(viewLifecycleOwner) {
            offerDetailsView?.visibility = if (it) View.VISIBLE else View.GONE
        }

        walletViewModel?.verifyNumberLayoutVisibility?.observe(viewLifecycleOwner) {
            verifyNumberLayout?.visibility = if (it) View.VISIBLE else View.GONE
        }

        walletViewModel?.consentText?.observe(viewLifecycleOwner) {
            consentTextView?.text = it
        }
        // infoTextColor is handed to WalletObserver with this fragment rather than an inline
        // lambda.
        walletViewModel?.infoTextColor?.observe(viewLifecycleOwner, WalletObserver(this, 1))
        // isPhoneFocused thus has two observers on the view lifecycle: the lambda above and this
        // WalletMessageObserver.
        walletViewModel?.isPhoneFocused?.observe(viewLifecycleOwner, WalletMessageObserver(this, 0))

        // Checkout observers are bound to the view lifecycle, so they stop when the view is
        // destroyed. The wallet observers above are bound to the view lifecycle as well.
        checkoutViewModel?.offerAppliedText?.observe(viewLifecycleOwner) {
            offerAppliedView?.text = it
        }

        checkoutViewModel?.changeOfferVisibility?.observe(viewLifecycleOwner) {
            changeOfferLayout?.visibility = if (it) View.VISIBLE else View.GONE
        }

        checkoutViewModel?.offerAppliedVisibility?.observe(viewLifecycleOwner) {
            offerAppliedView?.visibility = if (it) View.VISIBLE else View.GONE
        }

        return view
    }

    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        // Only the phone field's focus is forwarded; other views registered with this listener are
        // ignored.
        if (view?.id == R.id.etPhone) walletViewModel?.setPhoneFocus(hasFocus)
    }

    override fun onValidateOfferResponse(info: ValidateOfferInfo?) {
        // A null answer is treated like a valid one, so the phone field text is submitted in both
        // cases.
        if (info == null || info.isValid == true) {
            walletViewModel?.submitVpa(phoneEditText?.text.toString())
        } else {
            // A non-null answer whose isValid is null changes nothing; only an explicit false
            // reaches setVpaVerified.
            info.isValid?.let { checkoutViewModel?.setVpaVerified(it) }
        }
    }

}
