/*
 * Drives a card entry screen. It reads EMI options, a payment state and an origin from its
 * arguments, picks a plain, full-card-details or payment-state card view model from them, and
 * passes input text, focus changes, clicks and switch toggles on to that view model. It then
 * observes the view model's many published values to update the layout. onFieldInput, keyed by the
 * ids of the inputs the watchers are attached to, checks each field either in the view model or
 * locally with regexes and a checksum. The pay button hides the keyboard, checks connectivity, can
 * validate an offer through the API layer, and only then asks the view model to pay, either
 * directly or from onValidateOfferResponse.
 */
package com.payu.ui.view.fragments

import android.app.Activity
import android.content.IntentFilter
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.payu.base.listeners.OnValidateOfferListener
import com.payu.base.models.CardScheme
import com.payu.base.models.EMIOption
import com.payu.base.models.InternalConfig
import com.payu.base.models.PaymentOption
import com.payu.base.models.PaymentState
import com.payu.base.models.PaymentType
import com.payu.base.models.ValidateOfferInfo
import com.payu.ui.R
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.adapters.EmiTenureAdapter
import com.payu.ui.model.managers.NetworkManager
import com.payu.ui.model.models.ToolTipInfo
import com.payu.ui.model.utils.ColorUtils
import com.payu.ui.model.utils.ImageLoader
import com.payu.ui.model.widgets.BottomSheetWidget
import com.payu.ui.model.widgets.MonitoringEditText
import com.payu.ui.view.CardExpiryWatcher
import com.payu.ui.viewmodel.CardViewModel
import com.payu.ui.viewmodel.CardViewModelFactory
import com.payu.ui.viewmodel.CheckoutViewModel
import com.payu.ui.viewmodel.FullCardDetailsViewModel
import com.payu.ui.viewmodel.PaymentStateViewModel

import java.util.ArrayList
import java.util.HashMap
import java.util.Locale

/**
 * The fragment implements the listener interfaces itself, so each view registers this fragment as
 * its click, focus, checked or monitor listener, and the API layer calls back into
 * onValidateOfferResponse.
 */
class AddCardFragment : Fragment(), FragmentCallback, View.OnClickListener, CompoundButton.OnCheckedChangeListener,
    View.OnFocusChangeListener, BottomSheetWidget.BottomSheetListener, MonitoringEditText.OnMonitorListener,
    OnValidateOfferListener {
    /**
     * EMI options from the "emiList" argument. When null or empty, a plain CardViewModel is used;
     * otherwise paymentState picks the subclass, and the tenure sheet lists these options.
     */
    var emiOptions: ArrayList<PaymentOption>? = null
    @JvmField
    var isEmiEligibilityChecked: Boolean = false
    /**
     * Origin from the "initiated_from" argument, defaulting to "Cards". It is copied to whereFrom
     * and used in the screen event name, e.g. "L3 Cards", and the exact value "Sodexo" turns on
     * the Sodexo note.
     */
    var initiatedFrom: String = "Cards"
    var expiryInput: EditText? = null
    var cardNumberInput: MonitoringEditText? = null
    var mobileNumberInput: EditText? = null
    var cvvInput: EditText? = null
    var nameOnCardInput: EditText? = null
    var bajajCardNumberInput: EditText? = null
    var payButton: Button? = null
    var cardNumberLayout: RelativeLayout? = null
    var cvvLayout: RelativeLayout? = null
    var expiryLayout: RelativeLayout? = null
    var cvvTooltipIcon: ImageView? = null
    var expiryTooltipIcon: ImageView? = null
    var expiryErrorText: TextView? = null
    var cvvErrorText: TextView? = null
    var cardNumberLabel: TextView? = null
    var mobileNumberLabel: TextView? = null
    var mobileNumberLayout: RelativeLayout? = null
    var cvvExpiryLayout: LinearLayout? = null
    var mobileNumberError: TextView? = null
    @JvmField
    var issuerImage: ImageView? = null
    var offerText: TextView? = null
    var expiryWatcher: CardExpiryWatcher? = null
    /**
     * Group size and separator passed to the expiry watcher in onCreateView.
     */
    val expiryGroupSize = 3
    val expirySeparator = '/'
    var cvvWatcher: CardExpiryWatcher? = null
    var nameOnCardWatcher: CardExpiryWatcher? = null
    var mobileNumberWatcher: CardExpiryWatcher? = null
    var bajajCardNumberWatcher: CardExpiryWatcher? = null
    /**
     * Second argument of the card-number watcher, passed alongside the view model's first card
     * grouping.
     */
    val cardNumberLimit = 5
    var viewModel: CardViewModel? = null
    var activityViewModel: CheckoutViewModel? = null
    var saveCardSwitch: SwitchCompat? = null
    var addNewCardTitle: TextView? = null
    var transparentOverlay: View? = null
    var addCardLayout: LinearLayout? = null
    var addCardScrollView: NestedScrollView? = null
    var activityScrollView: NestedScrollView? = null
    var keyboardLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    var emiInstallmentLayout: RelativeLayout? = null
    var emiTenuresLayout: RelativeLayout? = null
    var bottomSheetWidget: BottomSheetWidget? = null
    /**
     * Delay used by focusViewDelayed. The keyboard opens after 500 ms, and only if the view still
     * holds focus by then.
     */
    val feedbackDelayMillis = 500L
    var selectEmiInstallmentText: TextView? = null
    var selectInstallmentText: TextView? = null
    var emiInterestText: TextView? = null
    var emiIcon: ImageView? = null
    var footerEmiNameText: TextView? = null
    @JvmField
    var nameOnCardContainer: LinearLayout? = null
    var mobileNumberProgress: ProgressBar? = null
    var verifyErrorLayout: RelativeLayout? = null
    var verifyErrorText: TextView? = null
    var emiFooterLayout: LinearLayout? = null
    var siSummaryTitle: TextView? = null
    var siSummaryTitleLayout: RelativeLayout? = null
    var consentText: TextView? = null
    /**
     * A nullable flag. The pay button runs offer validation only when it is exactly true; null
     * behaves like false.
     */
    var isOfferEnabled: Boolean? = false
    var offerCode: String? = null
    /**
     * Kept across openings of the tenure sheet, so onSheetViewCreated refreshes the same adapter
     * instead of building a new one.
     */
    var emiTenureAdapter: EmiTenureAdapter? = null
    var offerTitle: TextView? = null
    var offerDetails: TextView? = null
    var changeOfferOptionLayout: RelativeLayout? = null
    var changeOfferButton: TextView? = null
    /**
     * Gates the offline check when the card number field gains focus. It is false by default, and
     * this class never assigns it.
     */
    var isNetworkCheckEnabled: Boolean = false
    /**
     * Becomes true once the user switches saving off, so the "will be saved" message only appears
     * when saving is turned back on after that.
     */
    var saveCardToggled: Boolean = false
    var nameOnCardLayout: RelativeLayout? = null
    /**
     * State from the "paymentState" argument. ONLY_MOBILE_NUMBER skips card-number validation, and
     * FULL_CARD_DETAILS selects FullCardDetailsViewModel.
     */
    var paymentState: PaymentState? = null

    // The field that has focus (else the screen), for the observers that close the keyboard
    val focusedInputView: View
        get() = view?.findFocus() ?: requireView()

    companion object {
        const val DEFAULT_ZERO = 0
    }

    var defaultAmount: Double? = 0.0
    var lastAmount: Double? = 0.0

    /**
     * Only the save-card switch is handled. Turning it off retitles the screen and shows the
     * not-saved message; turning it on restores the title and message only after an earlier
     * switch-off, so the initial checked state shows nothing.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        if (buttonView?.id == R.id.switchSaveCard) {
            if (!isChecked) {
                saveCardToggled = true
                addNewCardTitle?.text = this.resources.getString(R.string.payu_enter_card_details)
                ImageLoader.showSnackBar(
                    resources.getString(R.string.payu_this_card_will_not_be_saved),
                    R.drawable.payu_cards_placeholder,
                    this.activity
                )
            } else if (saveCardToggled) {
                addNewCardTitle?.text = this.resources.getString(R.string.payu_add_new_card)
                ImageLoader.showSnackBar(
                    resources.getString(R.string.payu_this_card_will_be_saved),
                    R.drawable.payu_cards_placeholder,
                    this.activity
                )
            }
            // Both card options take the new value on each toggle; the pay button later sets the
            // transaction option from the switch once more.
            viewModel?.saveCardOption?.setShouldSaveCard(isChecked)
            viewModel?.transactionCardOption?.setShouldSaveCard(isChecked)
        }
    }

    /**
     * Handles one field's new text, chosen by the id of the view it came from. Card number, expiry
     * and CVV text is stored in the view model, validated there, and the resulting flag is passed
     * to the matching validity holder. Name, mobile number and the second card number field are
     * checked here instead.
     */
    fun onFieldInput(inputText: String, viewFieldType: Int) {
        when {
            viewFieldType == R.id.et_add_card -> {
                // In the mobile-number-only state the card number text is ignored, so neither it
                // nor its validity is updated.
                if (paymentState != PaymentState.ONLY_MOBILE_NUMBER) {
                    viewModel?.let {
                        it.cardNumberText = inputText
                        it.inputChangeTrigger.k(true)
                        it.validateCardNumber()
                        it.cardNumberValidity.k(it.isCardNumberValid)
                    }
                }
            }

            viewFieldType == R.id.etExpiry -> viewModel?.let {
                it.expiryText = inputText
                it.inputChangeTrigger.k(true)
                it.validateExpiry()
                it.expiryValidity.k(it.isExpiryValid)
            }

            viewFieldType == R.id.etCvv -> viewModel?.let {
                it.cvvText = inputText
                it.inputChangeTrigger.k(true)
                it.validateCvv()
                it.cvvValidity.k(it.isCvvValid)
            }

            viewFieldType == R.id.etNameOnCard -> viewModel?.let {
                // The name must be non-empty and contain only letters, digits, dots and spaces.
                // "J. Doe 2" passes; "O'Neil" and an empty field fail.
                it.isNameOnCardValid =
                    if (inputText.isNotEmpty()) Regex("^[a-zA-Z0-9. ]+$").matches(inputText) else false
                it.updatePayButtonState()
            }

            viewFieldType == R.id.etMobileNumber -> (viewModel as? PaymentStateViewModel)?.let {
                it.mobileNumber = inputText
                val trimmedInput = inputText.trim()
                // matches needs the whole string to fit. So this accepts exactly ten digits
                // starting with 6, 7, 8 or 9: "9876543210" passes, while "5876543210" and
                // nine-digit input fail.
                val isValidPhoneNo =
                    trimmedInput.isNotEmpty() && Regex("[6789][0-9]{9}?").matches(trimmedInput)
                it.isMobileNumberValid = isValidPhoneNo
                if (isValidPhoneNo) {
                    // paymentOptionList must have an element at index 0 once the number is valid.
                    // Eligibility is checked only when that first option is an EMIOption, which
                    // gets the untrimmed input as its phone number.
                    val emiOption = it.paymentOptionList[0] as? EMIOption
                    if (emiOption != null) {
                        emiOption.phoneNumber = inputText
                        it.mobileNumberProgressVisibility.k(true)
                        // Every change that leaves a valid number, including retyping the same
                        // one, starts another eligibility call with the view model as its second
                        // argument.
                        SdkUiInitializer.apiLayer?.verifyEligibilityAPI(emiOption, it)
                    }
                }
                // Runs whether or not the number is valid, so the pay button state follows the
                // latest isMobileNumberValid.
                it.updatePayButtonState()
            }

            viewFieldType == R.id.et_bajaj_card_no -> (viewModel as? PaymentStateViewModel)?.let {
                it.bajajCardNumber = inputText
                it.cardNumberErrorDetails.k(null)
                val trimmedInput = inputText.trim()
                it.isCardNumberValid = true
                var isValidCardNumber = false
                // Only 16-digit numbers starting with 203040 reach the checksum; anything else
                // stays invalid.
                if (trimmedInput.isNotEmpty() && Regex("^203040\\d{10}$").matches(trimmedInput)) {
                    // Luhn checksum over the digits, starting from the rightmost one
                    var sum = 0
                    var doubleDigit = false
                    for (index in trimmedInput.length - 1 downTo 0) {
                        var digit = trimmedInput.substring(index, index + 1).toInt()
                        // Every second digit from the right is doubled, and a doubled value over 9
                        // becomes its digit sum. For example, 8 becomes 16, then 16 % 10 + 1 = 7.
                        if (doubleDigit) {
                            digit *= 2
                            if (digit > 9) {
                                digit = digit % 10 + 1
                            }
                        }
                        sum += digit
                        doubleDigit = !doubleDigit
                    }
                    // The number is valid when the total is a multiple of 10; e.g. a total of 60
                    // passes and 61 fails.
                    isValidCardNumber = sum % 10 == 0
                }
                it.isCardNumberValid = isValidCardNumber
                // Each change marks the number as edited and not verified, whatever its validity.
                it.isCardNumberEdited = true
                it.isCardNumberVerified = false
                it.updatePayButtonState()
            }
        }
    }

    /**
     * Reads the launch arguments before onCreateView, which needs emiOptions and paymentState to
     * choose the view model.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            emiOptions = it.getParcelableArrayList("emiList")
            paymentState = it.get("paymentState") as? PaymentState
            if (it.get("initiated_from") != null) {
                initiatedFrom = it.getString("initiated_from").toString()
            }
        }
    }

    /**
     * Binds views, wires listeners, tints the pay button and switch, builds the view model,
     * attaches the watchers and then registers observers. The watchers need the view model's card
     * grouping and the observers need the view model, so this order has to be kept.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.add_card_layout, container, false)

        consentText = view.findViewById(R.id.tv_consent_text)
        cardNumberInput = view.findViewById(R.id.et_add_card)
        bajajCardNumberInput = view.findViewById(R.id.et_bajaj_card_no)
        cardNumberLayout = view.findViewById(R.id.rlCardNumber)
        cvvLayout = view.findViewById(R.id.rlCvv)
        expiryInput = view.findViewById(R.id.etExpiry)
        nameOnCardInput = view.findViewById(R.id.etNameOnCard)
        expiryLayout = view.findViewById(R.id.rlExpiry)
        saveCardSwitch = view.findViewById(R.id.switchSaveCard)
        cvvInput = view.findViewById(R.id.etCvv)
        cvvTooltipIcon = view.findViewById(R.id.ivToolTipCvv)
        issuerImage = view.findViewById(R.id.iv_issuer_image)
        expiryTooltipIcon = view.findViewById(R.id.ivToolTipExpiry)
        expiryErrorText = view.findViewById(R.id.tvErrorExpiry)
        cvvErrorText = view.findViewById(R.id.tvErrorCvv)
        offerText = view.findViewById(R.id.tvOfferText)
        addNewCardTitle = view.findViewById(R.id.tvAddNewCard)
        payButton = view.findViewById(R.id.btnPay)
        transparentOverlay = view.findViewById(R.id.transparentView)
        addCardLayout = view.findViewById(R.id.llAddCard)
        addCardScrollView = view.findViewById(R.id.scrollViewAddCard)
        // Looked up in the host activity rather than in this fragment's layout, so it is null
        // unless the activity has that view.
        activityScrollView = this.activity?.findViewById(R.id.scrollViewActivity)
        emiInstallmentLayout = view.findViewById(R.id.rlEmiInstallment)
        emiTenuresLayout = view.findViewById(R.id.rlEmiTenuresLayout)
        cardNumberLabel = view.findViewById(R.id.tvCardNumberLabel)
        mobileNumberLabel = view.findViewById(R.id.tvMobileNumberLabel)
        mobileNumberLayout = view.findViewById(R.id.rlMobileNumber)
        cvvExpiryLayout = view.findViewById(R.id.llCvvExpiry)
        mobileNumberError = view.findViewById(R.id.tvMobileNumberError)
        mobileNumberInput = view.findViewById(R.id.etMobileNumber)
        // Prefilled from the payment params before the mobile watcher is attached below, so this
        // text does not pass through the watcher.
        mobileNumberInput?.setText(SdkUiInitializer.apiLayer?.payUPaymentParams?.phone)
        selectInstallmentText = view.findViewById(R.id.tvSelectInstallment)
        emiInterestText = view.findViewById(R.id.tvEmiInterest)
        nameOnCardContainer = view.findViewById(R.id.llNameOnCard)
        mobileNumberProgress = view.findViewById(R.id.pbMobileNumber)
        verifyErrorLayout = view.findViewById(R.id.rlVerifyError)
        verifyErrorText = view.findViewById(R.id.tvVerifyError)
        selectEmiInstallmentText = view.findViewById(R.id.tvSelectEmiInstallment)
        emiIcon = view.findViewById(R.id.ivEmiIcon)
        footerEmiNameText = view.findViewById(R.id.tvFooterEmiName)
        emiFooterLayout = view.findViewById(R.id.llEMItFooter)
        siSummaryTitle = view.findViewById(R.id.tv_si_summary_title)
        siSummaryTitleLayout = view.findViewById(R.id.tv_si_summary_title_layout)
        offerTitle = view.findViewById(R.id.tvOfferTitle)
        offerDetails = view.findViewById(R.id.tvOfferDetails)
        changeOfferButton = view.findViewById(R.id.changeOfferButton)
        changeOfferOptionLayout = view.findViewById(R.id.changeOfferOption)
        changeOfferButton?.setOnClickListener(this)
        transparentOverlay?.setOnClickListener(this)
        payButton?.setOnClickListener(this)
        expiryTooltipIcon?.setOnClickListener(this)
        cvvTooltipIcon?.setOnClickListener(this)
        cardNumberInput?.setOnFocusChangeListener(this)
        mobileNumberInput?.setOnFocusChangeListener(this)
        bajajCardNumberInput?.setOnFocusChangeListener(this)
        cardNumberInput?.setOnMonitorListener(this)
        expiryInput?.setOnFocusChangeListener(this)
        cvvInput?.setOnFocusChangeListener(this)
        nameOnCardInput?.setOnFocusChangeListener(this)
        saveCardSwitch?.setOnCheckedChangeListener(this)
        emiInstallmentLayout?.setOnClickListener(this)
        nameOnCardLayout = view.findViewById(R.id.rlNameOnCard)

        ImageLoader.updateBackgroundColor(
            requireContext(),
            payButton,
            SdkUiInitializer.apiLayer?.config?.primaryColor,
            R.color.one_payu_colorPrimary
        )
        ImageLoader.updateTextColor(
            payButton,
            SdkUiInitializer.apiLayer?.config?.baseTextColor
        )

        // The configured accent is used only when it is present and passes isValidColor; otherwise
        // the library accent resource is used, so Color.parseColor only sees a value that passed
        // the check.
        val payUAccentColor = SdkUiInitializer.apiLayer?.config?.primaryColorAccent
        val accentColor = ContextCompat.getColor(requireContext(), R.color.one_payu_colorAccent)
        val colorToUse =
            if (payUAccentColor.isNullOrEmpty() || !ColorUtils.isValidColor(payUAccentColor)) accentColor else Color.parseColor(
                payUAccentColor
            )
        val greyColor = Color.GRAY

        // ColorStateList uses the first state set that matches. The empty set matches anything, so
        // it must stay last to act as the unchecked fallback.
        val states = arrayOf(
            intArrayOf(android.R.attr.state_checked), // Checked state
            intArrayOf() // Unchecked state
        )

        // Alpha 77 on the 0–255 scale keeps the track translucent in both states, while the thumb
        // colors below stay fully opaque.
        val trackColorList = intArrayOf(
            androidx.core.graphics.ColorUtils.setAlphaComponent(colorToUse, 77), // Lower opacity for track
            androidx.core.graphics.ColorUtils.setAlphaComponent(greyColor, 77)
        )

        val thumbColorList = intArrayOf(
            colorToUse,
            greyColor // Full opacity for thumb
        )

        saveCardSwitch?.let { switch ->
            DrawableCompat.setTintList(
                DrawableCompat.unwrap(switch.trackDrawable),
                ColorStateList(states, trackColorList)
            )
            DrawableCompat.setTintList(
                DrawableCompat.unwrap(switch.thumbDrawable),
                ColorStateList(states, thumbColorList)
            )
        }

        // Shared with the activity. Without an attached activity this throws, so the view can only
        // be created while the fragment is attached.
        activityViewModel = activity?.let {
            ViewModelProvider(it)[CheckoutViewModel::class.java]
        } ?: throw (Exception("Invalid Activity"))

        // Arguments for CardViewModelFactory: empty for plain cards, emiList for full card
        // details, and emiList plus paymentState for other states.
        val map = HashMap<String, Any?>()
        // Without EMI options this is plain card entry: the card number is focused and the
        // keyboard appears after the delay.
        if (emiOptions.isNullOrEmpty()) {
            focusViewDelayed(cardNumberInput)
            viewModel = ViewModelProvider(
                this@AddCardFragment,
                CardViewModelFactory(requireActivity().application, map)
            )[CardViewModel::class.java]
        } else {
            // When EMI options exist but paymentState is null, no view model is created here, and
            // the card grouping lookup below then throws.
            paymentState?.let { state ->
                when (state) {
                    PaymentState.FULL_CARD_DETAILS -> {
                        focusViewDelayed(cardNumberInput)
                        map["emiList"] = emiOptions
                        viewModel = ViewModelProvider(
                            this@AddCardFragment,
                            CardViewModelFactory(requireActivity().application, map)
                        )[FullCardDetailsViewModel::class.java]
                    }

                    else -> {
                        // Any other state, such as ONLY_MOBILE_NUMBER, uses PaymentStateViewModel
                        // and does not focus the card number field.
                        map["emiList"] = emiOptions
                        map["paymentState"] = paymentState
                        viewModel = ViewModelProvider(
                            this@AddCardFragment,
                            CardViewModelFactory(requireActivity().application, map)
                        )[PaymentStateViewModel::class.java]
                    }
                }
            }
        }

        viewModel?.let {
            it.whereFrom = initiatedFrom
            // Only an exact match on "Sodexo" turns on the Sodexo note and the SODEXO custom note;
            // any other origin gets the CARD note.
            if (it.whereFrom.isNotEmpty() && it.whereFrom.equals("Sodexo")) {
                it.shouldDisplaySodexoNote.k(true)
                it.cardCustomNoteText.k(customNoteFor(PaymentType.SODEXO))
            } else {
                it.cardCustomNoteText.k(customNoteFor(PaymentType.CARD))
            }
        }

        // Initial save flags: the transaction option starts false and the save option true. The
        // switch listener and the pay button overwrite both later.
        viewModel?.transactionCardOption?.setShouldSaveCard(false)
        viewModel?.saveCardOption?.setShouldSaveCard(true)

        // An EMI origin sends an L4 screen event and any other origin sends L3; the default origin
        // gives "L3 Cards".
        if (initiatedFrom == PaymentType.EMI.name) {
            activityViewModel?.sendScreenEvent("L4 $initiatedFrom")
        } else {
            activityViewModel?.sendScreenEvent("L3 $initiatedFrom")
        }

        // viewModel?.cardGrouping!! throws if either the view model or its grouping is null.
        // Element 0 of the grouping is handed to the card-number watcher.
        val oneCardNumberWatcher = CardExpiryWatcher(
            cardNumberInput,
            cardNumberLimit,
            viewModel?.cardGrouping!![0],
            this
        )
        expiryWatcher = CardExpiryWatcher(expiryInput, expiryGroupSize, expirySeparator, this)
        // The CVV, name, mobile and second card number watchers take the same numeric and
        // character arguments, and every watcher gets this fragment as its last argument.
        cvvWatcher = CardExpiryWatcher(cvvInput, 6, 0.toChar(), this)
        nameOnCardWatcher = CardExpiryWatcher(nameOnCardInput, 6, 0.toChar(), this)
        mobileNumberWatcher = CardExpiryWatcher(mobileNumberInput, 6, 0.toChar(), this)
        bajajCardNumberWatcher = CardExpiryWatcher(bajajCardNumberInput, 6, 0.toChar(), this)

        // Watchers are attached only now, after the view model exists and the mobile field has
        // been prefilled.
        cardNumberInput?.addTextChangedListener(oneCardNumberWatcher)
        expiryInput?.addTextChangedListener(expiryWatcher)
        cvvInput?.addTextChangedListener(cvvWatcher)
        nameOnCardInput?.addTextChangedListener(nameOnCardWatcher)
        mobileNumberInput?.addTextChangedListener(mobileNumberWatcher)
        bajajCardNumberInput?.addTextChangedListener(bajajCardNumberWatcher)

        // Called last, because every registration inside goes through the view model chosen above.
        observeViewModels()
        return view
    }

    // Last configured note whose categories contain the payment type; "" without config, null for an empty list
    private fun customNoteFor(paymentType: PaymentType): String? {
        val customNoteDetails = SdkUiInitializer.apiLayer?.config?.customNoteDetails
        // Starts as the empty string, which is returned unchanged when nothing matches or no
        // config exists.
        var customNote: String? = ""
        if (customNoteDetails != null && customNoteDetails.isEmpty()) {
            customNote = null
        } else if (customNoteDetails != null) {
            // The loop never breaks, so when several notes list the type the last one wins. For
            // example, notes A [CARD] and B [CARD, SODEXO] give B for CARD.
            for (note in customNoteDetails) {
                if (note.custom_note_category?.contains(paymentType) == true) {
                    customNote = note.custom_note
                }
            }
        }
        return customNote
    }

    /**
     * Observers are tied to viewLifecycleOwner, so they follow the view's lifecycle rather than
     * the fragment's. Each custom observer is built from this fragment and a number. Values that
     * exist only on a subclass are reached through safe casts and are skipped when the view model
     * is another type.
     */
    fun observeViewModels() {
        viewModel?.selectedCardScheme?.observe(viewLifecycleOwner, CardSchemeObserver(this, 0))
        viewModel?.selectedIssuer?.observe(viewLifecycleOwner, CardInputObserver(this, 1))
        viewModel?.payButtonEnable?.observe(viewLifecycleOwner, FragmentStateObserver(this, 2))
        viewModel?.viewFrom?.observe(viewLifecycleOwner, ButtonStateObserver(this, 4))
        viewModel?.cardInputPublisher?.observe(viewLifecycleOwner, PaymentViewObserver(this, 5))
        viewModel?.cardNumberErrorDetails?.observe(viewLifecycleOwner, PaymentViewObserver(this, 6))
        viewModel?.uiStatePublisher?.observe(viewLifecycleOwner, FragmentObserver(this, 7))
        viewModel?.cardCustomNoteText?.observe(viewLifecycleOwner, UiStateObserver(this, 6))
        viewModel?.expiryErrorDetails?.observe(viewLifecycleOwner, ButtonStateObserver(this, 7))
        viewModel?.cvvErrorText?.observe(viewLifecycleOwner, PaymentViewObserver(this, 7))
        viewModel?.phoneButtonVisibility?.observe(viewLifecycleOwner, ButtonStateObserver(this, 0))
        viewModel?.processCardNumberAutoComplete?.observe(viewLifecycleOwner, CardFragmentObserver(this, 0))
        viewModel?.nameOnCardEditTextStatus?.observe(viewLifecycleOwner, FragmentStateObserver(this, 0))
        viewModel?.processExpiryAutoComplete?.observe(viewLifecycleOwner, FragmentObserver(this, 0))
        viewModel?.cvvDetailsFetchTrigger?.observe(viewLifecycleOwner, UiStateObserver(this, 0))
        viewModel?.addNewCardTitleText?.observe(viewLifecycleOwner, CardInputObserver(this, 0))
        viewModel?.cvvInfoPublisher?.observe(viewLifecycleOwner, PaymentViewObserver(this, 0))
        viewModel?.payButtonState?.observe(viewLifecycleOwner, CardSchemeObserver(this, 1))
        viewModel?.bottomSheetVisibility?.observe(viewLifecycleOwner, ButtonStateObserver(this, 1))
        // Tooltip info from both the expiry holder and the CVV holder is copied into the activity
        // view model's i0, so both tooltips share one destination there.
        viewModel?.expiryToolTipInfo?.observe(viewLifecycleOwner) { activityViewModel?.i0?.value = it as ToolTipInfo? }
        viewModel?.cvvToolTipInfo?.observe(viewLifecycleOwner) { activityViewModel?.i0?.value = it as ToolTipInfo? }
        // A no-op observer; the values given to inputChangeTrigger are not read anywhere in this
        // class.
        viewModel?.inputChangeTrigger?.observe(viewLifecycleOwner, Observer { })
        viewModel?.mobileNumberCustomNoteText?.observe(viewLifecycleOwner, FragmentStateObserver(this, 1))
        viewModel?.emiOfferPublisher?.observe(viewLifecycleOwner, FragmentObserver(this, 1))

        (viewModel as? FullCardDetailsViewModel)?.emiTenureLayoutVisibility?.observe(viewLifecycleOwner, CardSchemeObserver(this, 2))
        (viewModel as? FullCardDetailsViewModel)?.emiTenureListPublisher?.observe(viewLifecycleOwner, ButtonStateObserver(this, 2))
        (viewModel as? FullCardDetailsViewModel)?.selectedEmiTenure?.observe(viewLifecycleOwner, CardFragmentObserver(this, 2))
        (viewModel as? FullCardDetailsViewModel)?.emiSummaryPublisher?.observe(viewLifecycleOwner, CardInputObserver(this, 2))
        (viewModel as? FullCardDetailsViewModel)?.emiInstallmentText?.observe(viewLifecycleOwner, PaymentViewObserver(this, 2))
        (viewModel as? FullCardDetailsViewModel)?.emiIconPublisher?.observe(viewLifecycleOwner, UiStateObserver(this, 1))
        (viewModel as? FullCardDetailsViewModel)?.emiTenureSheetShown?.observe(viewLifecycleOwner, FragmentObserver(this, 2))
        (viewModel as? FullCardDetailsViewModel)?.emiBottomSheetVisibility?.observe(viewLifecycleOwner, CardSchemeObserver(this, 3))

        viewModel?.saveCardVisibility?.observe(viewLifecycleOwner, ButtonStateObserver(this, 3))
        viewModel?.cardNumberMaxLength?.observe(viewLifecycleOwner, CardFragmentObserver(this, 3))
        viewModel?.offerDetailsVisibility?.observe(viewLifecycleOwner, CardInputObserver(this, 3))
        viewModel?.shouldDisplaySodexoNote?.observe(viewLifecycleOwner, PaymentViewObserver(this, 3))
        viewModel?.nameOnCardVisibility?.observe(viewLifecycleOwner, UiStateObserver(this, 2))

        (viewModel as? PaymentStateViewModel)?.mobileNumberLayoutVisibility?.observe(viewLifecycleOwner, FragmentStateObserver(this, 3))
        (viewModel as? PaymentStateViewModel)?.cvvExpiryVisibility?.observe(viewLifecycleOwner, FragmentObserver(this, 3))
        (viewModel as? PaymentStateViewModel)?.emiProviderName?.observe(viewLifecycleOwner, CardSchemeObserver(this, 4))
        (viewModel as? PaymentStateViewModel)?.verifyErrorMessage?.observe(viewLifecycleOwner, CardFragmentObserver(this, 4))
        (viewModel as? PaymentStateViewModel)?.mobileNumberErrorText?.observe(viewLifecycleOwner, CardInputObserver(this, 4))
        (viewModel as? PaymentStateViewModel)?.mobileNumberErrorColor?.observe(viewLifecycleOwner, PaymentViewObserver(this, 4))
        (viewModel as? PaymentStateViewModel)?.cardNumberLabelText?.observe(viewLifecycleOwner, UiStateObserver(this, 3))
        (viewModel as? PaymentStateViewModel)?.mobileNumberLabelText?.observe(viewLifecycleOwner, FragmentStateObserver(this, 4))
        (viewModel as? PaymentStateViewModel)?.emiFooterVisibility?.observe(viewLifecycleOwner, FragmentObserver(this, 4))
        (viewModel as? PaymentStateViewModel)?.mobileNumberProgressVisibility?.observe(viewLifecycleOwner, CardSchemeObserver(this, 5))
        (viewModel as? FullCardDetailsViewModel)?.selectedTenureText?.observe(viewLifecycleOwner, ButtonStateObserver(this, 5))
        (viewModel as? PaymentStateViewModel)?.siSummaryTitleText?.observe(viewLifecycleOwner, CardFragmentObserver(this, 5))
        (viewModel as? PaymentStateViewModel)?.siSummaryVisibility?.observe(viewLifecycleOwner, CardInputObserver(this, 5))
        (viewModel as? PaymentStateViewModel)?.emiIconUrl?.observe(viewLifecycleOwner, UiStateObserver(this, 4))
        (viewModel as? PaymentStateViewModel)?.consentTextPublisher?.observe(viewLifecycleOwner, FragmentStateObserver(this, 5))
        (viewModel as? PaymentStateViewModel)?.nameOnCardLayoutVisibility?.observe(viewLifecycleOwner, FragmentObserver(this, 5))
        (viewModel as? PaymentStateViewModel)?.payButtonText?.observe(viewLifecycleOwner, CardSchemeObserver(this, 6))

        viewModel?.cardNumberFocusColor?.observe(viewLifecycleOwner, FragmentStateObserver(this, 6))
        viewModel?.expiryFocusColor?.observe(viewLifecycleOwner, CardFragmentObserver(this, 6))
        viewModel?.cvvFocusColor?.observe(viewLifecycleOwner, CardInputObserver(this, 6))
        viewModel?.cardNumberValidity?.observe(viewLifecycleOwner, FragmentObserver(this, 6))
        viewModel?.cvvValidity?.observe(viewLifecycleOwner, UiStateObserver(this, 5))
        viewModel?.expiryValidity?.observe(viewLifecycleOwner, ButtonStateObserver(this, 6))

        // These three come from the activity view model, so they can change from outside this
        // fragment.
        activityViewModel?.requestMobileNumberLayout?.observe(viewLifecycleOwner, CardSchemeObserver(this, 7))
        activityViewModel?.mandatoryMobileNoLayout?.observe(viewLifecycleOwner, FragmentStateObserver(this, 7))
        activityViewModel?.saveCvvText?.observe(viewLifecycleOwner, CardFragmentObserver(this, 7))

        viewModel?.moveCursorToEnd?.observe(viewLifecycleOwner, CardInputObserver(this, 7))
    }

    /**
     * Handles clicks on the tooltips, overlay, pay button, offer change button and EMI installment
     * row, all of which registered this fragment in onCreateView.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.ivToolTipCvv -> {
                viewModel?.let {
                    it.bottomSheetVisibility.k(true)
                    // AMEX is detected either from the selected scheme or from a scheme name
                    // containing "AMEX", and gets the CSC tooltip with the AMEX image; every other
                    // scheme gets the CVV tooltip.
                    val isAmex = it.selectedCardScheme.d() == CardScheme.AMEX ||
                            it.cardSchemeName?.contains(CardScheme.AMEX.name) == true
                    it.cvvToolTipInfo.k(
                        if (isAmex) {
                            ToolTipInfo(
                                it.resources.getString(R.string.payu_what_is_csc),
                                it.resources.getString(R.string.payu_the_card_security_code),
                                R.drawable.payu_tt_amex_cvv
                            )
                        } else {
                            ToolTipInfo(
                                it.resources.getString(R.string.payu_what_is_cvv),
                                it.resources.getString(R.string.payu_the_card_verification_value),
                                R.drawable.payu_tt_cvv
                            )
                        }
                    )
                }
            }

            R.id.ivToolTipExpiry -> {
                viewModel?.let {
                    it.bottomSheetVisibility.k(true)
                    it.expiryToolTipInfo.k(
                        ToolTipInfo(
                            it.resources.getString(R.string.payu_card_expiry),
                            it.resources.getString(R.string.payu_credit_card_expiry),
                            null
                        )
                    )
                }
            }

            // Tapping the overlay passes false to bottomSheetVisibility and true to
            // inputChangeTrigger.
            R.id.transparentView -> viewModel?.let {
                it.bottomSheetVisibility.k(false)
                it.inputChangeTrigger.k(true)
            }

            R.id.btnPay -> {
                // hide keyboard
                activity?.apply {
                    // Skipped while the activity is finishing or destroyed. When nothing has
                    // focus, a new View stands in so the call still has a view to read a window
                    // token from.
                    if (!this.isFinishing && !this.isDestroyed) {
                        val imm = this.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
                        val focusedView = this.currentFocus ?: View(this)
                        imm.hideSoftInputFromWindow(focusedView.windowToken, 0)
                    }
                }

                // The switch decides saving for this transaction; a missing switch counts as not
                // saving.
                viewModel?.transactionCardOption?.setShouldSaveCard(
                    saveCardSwitch?.isChecked ?: false
                )
                if (ImageLoader.isNetworkAvailable(this.context)) {
                    ImageLoader.dismissSnackBar()
                    // The trimmed name is stored before any offer check or payment starts.
                    viewModel?.transactionCardOption?.setNameOnCard(nameOnCardInput?.text.toString().trim())

                    // When offer info is configured, payment waits for validation. A disabled
                    // offer is reported to the activity view model as not validated and nothing is
                    // paid here. EMI payments validate by offerCode, and other payments validate
                    // by card number and mapped card type.
                    if (InternalConfig.offerInfo != null) {
                        if (isOfferEnabled != true) {
                            activityViewModel?.onOfferValidated(false)
                        } else {
                            if (viewModel?.isEmiPayment() == true) {
                                SdkUiInitializer.apiLayer?.validateOfferDetails(
                                    PaymentType.EMI.name,
                                    null,
                                    offerCode,
                                    null,
                                    this
                                )
                            } else {
                                // Spaces are removed, e.g. "1234 5678 9012" becomes
                                // "123456789012".
                                val cardNumber =
                                    cardNumberInput?.text.toString().replace(" ", "", true)
                                val cardType =
                                    viewModel?.transactionCardOption?.cardBinInfo?.cardType?.name
                                // CC, DC and NB map to CREDITCARD, DEBITCARD and NETBANKING, while
                                // UPI, WALLET, EMI and BNPL pass through unchanged. Any other
                                // type, or a null one, gives null, so no validation call is made
                                // and this click starts no payment.
                                val status: String? = when {
                                    cardType.equals("CC") -> "CREDITCARD"
                                    cardType.equals("DC") -> "DEBITCARD"
                                    cardType.equals("NB") -> "NETBANKING"
                                    cardType.equals("UPI") || cardType.equals(
                                        "Wallet".uppercase(Locale.ROOT)
                                    ) || cardType.equals("EMI") || cardType.equals("BNPL") -> cardType

                                    else -> null
                                }
                                status?.let { SdkUiInitializer.apiLayer?.validateOfferDetails(it, cardNumber, null, null, this) }
                            }
                        }
                    } else {
                        // With no offer configured, payment starts at once.
                        viewModel?.makePayment()
                    }
                } else {
                    val applicationContext = this.requireContext().applicationContext
                    // Any receiver stored earlier is unregistered first, with runCatching
                    // absorbing the error if it was not registered. NetworkManager then holds the
                    // new one, so repeated offline taps do not pile up receivers through this
                    // path.
                    NetworkManager.networkReceiver?.let { runCatching { applicationContext?.unregisterReceiver(it) } }
                    val receiver = NetworkManager.NetworkReceiver()
                    NetworkManager.networkReceiver = receiver
                    // Registered on the application context, so the receiver is not bound to this
                    // fragment's activity.
                    applicationContext?.registerReceiver(
                        receiver,
                        IntentFilter("android.net.conn.CONNECTIVITY_CHANGE")
                    )
                    ImageLoader.showSnackBar(
                        resources.getString(R.string.payu_no_internet_connection),
                        R.drawable.payu_no_internet,
                        activity
                    )
                }
            }

            R.id.changeOfferButton -> {
                activityViewModel?.onChangeOfferClicked()
            }

            // Moving focus onto the row takes it from the field being edited, which runs that
            // field's focus-loss checks in onFocusChange before the sheet opens.
            R.id.rlEmiInstallment -> {
                // Focus the layout without leaving it focusable in touch mode
                emiInstallmentLayout?.apply {
                    isFocusableInTouchMode = true
                    requestFocus()
                    isFocusableInTouchMode = false
                }
                (viewModel as? FullCardDetailsViewModel)?.apply {
                    emiBottomSheetVisibility.k(true)
                    emiTenureLayoutVisibility.k(R.layout.layout_emi_tenure)
                }
                (viewModel as? FullCardDetailsViewModel)?.let { fullCardDetailsViewModel ->
                    if (!fullCardDetailsViewModel.isCardNumberValid)
                        fullCardDetailsViewModel.showCardNumberError()
                    if (!fullCardDetailsViewModel.isExpiryValid) {
                        fullCardDetailsViewModel.expiryErrorDetails.k(
                            fullCardDetailsViewModel.resources.getString(
                                R.string.payu_invalid_expiry
                            )
                        )
                    }

                    if (!fullCardDetailsViewModel.isCvvValid) {
                        fullCardDetailsViewModel.cvvErrorText.k(
                            fullCardDetailsViewModel.resources.getString(
                                R.string.payu_cvv_error
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Focus is requested at once and reported to the view model as card-number focus, whatever
     * view is passed. The keyboard is shown 500 ms later only if the view still has focus, so a
     * focus move in between skips it. Handler() binds to the calling thread's looper, so this must
     * run on a looper thread such as the main thread.
     */
    fun focusViewDelayed(view: View?) {
        view?.requestFocus()
        viewModel?.onCardNumberFocusChange(true)
        Handler().postDelayed(
            {
                if (view?.isFocused == true) {
                    val imm = activity?.getSystemService(Activity.INPUT_METHOD_SERVICE) as? InputMethodManager
                    imm?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
                }
            },
            feedbackDelayMillis
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Remove the keyboard layout change listener
        if (keyboardLayoutListener != null && addCardLayout != null) {
            val viewTreeObserver: ViewTreeObserver? = addCardLayout?.viewTreeObserver
            viewTreeObserver?.removeOnGlobalLayoutListener(keyboardLayoutListener)
        }
    }

    override fun onPause() {
        super.onPause()
        activity?.let { it ->
            if (!it.isFinishing && !it.isDestroyed) {
                val imm =
                    it.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
                val view = it.currentFocus ?: View(it)
                imm.hideSoftInputFromWindow(view.windowToken, 0)
            }
        }
    }

    /**
     * Any focus change on these inputs first passes false to emiTenureSheetShown, and then the
     * branch for that input runs.
     */
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        (viewModel as? FullCardDetailsViewModel)?.emiTenureSheetShown?.k(false)

        when (view?.id) {
            R.id.et_add_card -> {

                // The offline check runs only on gaining focus and only when isNetworkCheckEnabled
                // is true; the card number focus is reported either way.
                if (hasFocus && !ImageLoader.isNetworkAvailable(context) && isNetworkCheckEnabled) {
                    val applicationContext = this.context?.applicationContext
                    NetworkManager.networkReceiver?.let { runCatching { applicationContext?.unregisterReceiver(it) } }
                    val receiver = NetworkManager.NetworkReceiver()
                    NetworkManager.networkReceiver = receiver
                    applicationContext?.registerReceiver(
                        receiver,
                        IntentFilter("android.net.conn.CONNECTIVITY_CHANGE")
                    )
                    ImageLoader.showSnackBar(
                        resources.getString(R.string.payu_no_internet_connection),
                        R.drawable.payu_no_internet,
                        activity
                    )
                }
                viewModel?.onCardNumberFocusChange(hasFocus)
            }

            R.id.etExpiry -> {
                // Gaining focus validates the expiry and, if no expiry error is shown, triggers
                // expiry autocomplete. Losing focus validates again and then shows or clears the
                // invalid-expiry error.
                viewModel?.let {
                    if (hasFocus) {
                        it.validateExpiry()
                        it.isExpiryFocused = true
                        if (it.expiryErrorDetails.d() == null) it.processExpiryAutoComplete.k(
                            true
                        )
                    } else {
                        // Cleared before validateExpiry, so the validation runs with the field
                        // marked unfocused.
                        it.isExpiryFocused = false
                        it.validateExpiry()
                        if (!it.isExpiryValid) {
                            it.expiryErrorDetails.k(
                                it.resources.getString(
                                    R.string.payu_invalid_expiry
                                )
                            )
                        } else it.expiryErrorDetails.k(null)
                    }
                }
            }

            R.id.etCvv -> {
                // Same pattern as expiry. On focus, CVV details are fetched only when no CVV error
                // is shown; on blur, the CVV error is set or cleared.
                viewModel?.let {
                    if (hasFocus) {
                        it.validateCvv()
                        it.isCvvFocused = true
                        if (it.cvvErrorText.d() == null) {
                            it.cvvDetailsFetchTrigger.k(true)
                        }
                    } else {
                        it.isCvvFocused = false
                        it.validateCvv()
                        if (!it.isCvvValid) {
                            it.cvvErrorText.k(it.resources.getString(R.string.payu_cvv_error))
                        } else {
                            it.cvvErrorText.k(null)
                        }
                    }
                }
            }

            // Focus clears the error and uses the primary color. Leaving with an invalid number
            // shows the error text in one color, and a valid number gets another color.
            R.id.etMobileNumber -> {
                (viewModel as? PaymentStateViewModel)?.let { viewModel ->
                    val inputVal = mobileNumberInput?.text.toString()
                    val isValidPhoneNo =
                        inputVal.isNotEmpty() && Regex("[6789][0-9]{9}?").matches(inputVal)
                    viewModel.isMobileNumberValid = isValidPhoneNo
                    if (hasFocus) {
                        viewModel.mobileNumberErrorText.k(null)
                        viewModel.mobileNumberErrorColor.k(R.color.one_payu_colorPrimary)
                    } else if (!isValidPhoneNo) {
                        viewModel.mobileNumberErrorText.k(viewModel.resources.getString(R.string.payu_invalid_mobile_number))
                        viewModel.mobileNumberErrorColor.k(R.color.payu_color_de350b)
                    } else {
                        viewModel.mobileNumberErrorColor.k(R.color.payu_color_338f9dbd)
                    }
                }
            }

            // Focus clears the error and triggers autocomplete. On blur, the error is shown when
            // the number failed the checks in onFieldInput; otherwise the error is cleared and
            // autocomplete is triggered.
            R.id.et_bajaj_card_no -> {
                (viewModel as? PaymentStateViewModel)?.let { paymentStateViewModel ->
                    if (hasFocus) {
                        paymentStateViewModel.cardNumberErrorDetails.k(null)
                        paymentStateViewModel.processCardNumberAutoComplete.k(true)
                    } else {
                        if (!paymentStateViewModel.isCardNumberValid) {
                            paymentStateViewModel.showCardNumberError()
                        } else {
                            paymentStateViewModel.cardNumberErrorDetails.k(null)
                            paymentStateViewModel.processCardNumberAutoComplete.k(true)
                        }
                    }
                }
            }

            R.id.etNameOnCard -> {
                // Only the focus flag is forwarded here; the name itself is validated in
                // onFieldInput.
                viewModel?.nameOnCardEditTextStatus?.k(hasFocus)
            }
        }
    }

    /**
     * Prepares the EMI tenure sheet each time its view is created. The close icon repeats the
     * focus move used by the installment row, the sheet is marked as shown, and tenures are listed
     * only when emiOptions has entries.
     */
    override fun onSheetViewCreated(view: View, bottomSheet: BottomSheetWidget?) {
        val ivCloseIcon = view.findViewById<ImageView>(R.id.ivCloseIcon)
        ivCloseIcon?.setOnClickListener {
            // Focus the layout without leaving it focusable in touch mode
            emiInstallmentLayout?.apply {
                isFocusableInTouchMode = true
                requestFocus()
                isFocusableInTouchMode = false
            }
            (viewModel as? FullCardDetailsViewModel)?.emiBottomSheetVisibility?.k(true)
        }
        (viewModel as? FullCardDetailsViewModel)?.emiTenureSheetShown?.k(true)
        // Covers both null and empty options, so no list is built in either case.
        if (emiOptions != null && emiOptions?.isNotEmpty() == true) {
            val rvEmiTenures = view.findViewById<RecyclerView>(R.id.rvEmiTenures)
            rvEmiTenures?.let {
                it.layoutManager = LinearLayoutManager(context)
            }
            // An existing adapter gets the current list and a full refresh. Otherwise a new one is
            // created with the view model cast to FullCardDetailsViewModel, which is null for
            // other view models.
            emiTenureAdapter?.let {
                it.emiList = emiOptions
                it.notifyDataSetChanged()
            } ?: run {
                emiTenureAdapter =
                    EmiTenureAdapter(
                        context,
                        emiOptions,
                        viewModel as? FullCardDetailsViewModel
                    )
            }

            // Set after either branch, so a RecyclerView from a newly created sheet view is bound
            // to the same adapter.
            rvEmiTenures?.adapter = emiTenureAdapter
        }
    }

    override fun onSheetDismissed() {
    }

    /**
     * Callback for validateOfferDetails. A null result or isValid true starts payment, and isValid
     * false is reported to the activity view model. A non-null result whose isValid is null does
     * nothing.
     */
    override fun onValidateOfferResponse(validateOfferInfo: ValidateOfferInfo?) {
        if (validateOfferInfo == null || validateOfferInfo.isValid == true) {
            viewModel?.makePayment()
        } else {
            validateOfferInfo.isValid?.let {
                activityViewModel?.onOfferValidated(it)
            }
        }
    }
}
