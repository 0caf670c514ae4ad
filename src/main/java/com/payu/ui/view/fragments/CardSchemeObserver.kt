/*
 * Turns each value emitted by one of AddCardFragment's LiveData streams into changes on that
 * fragment's views, with caseId fixed at construction choosing which stream the observer serves.
 * Each case casts obj to the type it expects, so the LiveData a given caseId is attached to must
 * emit that type or onChanged throws. Case 0 stores a detected card scheme on the view model's
 * payment option and asks the API layer for the issuer image, which IssuerImageListener receives.
 * Case 2 opens a BottomSheetWidget and case 3 hides the soft keyboard, both only while the host
 * activity is alive. The remaining cases set text, text color or visibility directly.
 */
package com.payu.ui.view.fragments

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.payu.base.models.CardScheme
import com.payu.base.models.ImageParam
import com.payu.base.models.InternalConfig
import com.payu.ui.R
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.widgets.BottomSheetWidget

/**
 * Applies one of the add-card screen's LiveData updates to [fragment]; [caseId] selects which one.
 */
class CardSchemeObserver(val fragment: AddCardFragment, val caseId: Int) :
    Observer<Any?> {
    override fun onChanged(obj: Any?) {
        when (caseId) {
            0 -> {
                // A null scheme means none is known, which resets the issuer image to the
                // placeholder instead of requesting one.
                val cardScheme = obj as CardScheme?
                if (cardScheme != null) {
                    val cardBinInfo = fragment.viewModel?.paymentOption?.cardBinInfo
                    // The scheme is written before ImageParam is built, so the payment option
                    // handed to the image request already carries it.
                    cardBinInfo?.cardScheme = cardScheme
                    val imageParam = ImageParam(
                        fragment.viewModel?.paymentOption, true,
                        R.drawable.payu_cards_placeholder
                    )
                    // When getApiLayer() returns null no request is made and issuerImage keeps
                    // whatever it showed before.
                    SdkUiInitializer.getApiLayer()
                        ?.getImageForPaymentOption(
                            imageParam,
                            IssuerImageListener(fragment)
                        )
                } else {
                    fragment.issuerImage?.setImageResource(R.drawable.payu_cards_placeholder)
                }
            }
            1 -> {
                // The value is a color resource id, not an ARGB int; it goes through
                // ContextCompat.getColor, and the !! on color and context throws on a null value
                // or a detached fragment.
                val color = obj as Int?
                fragment.offerText?.setTextColor(
                    ContextCompat.getColor(
                        fragment.context!!, color!!
                    )
                )
            }
            2 -> {
                val layoutId = obj as Int
                // The sheet is created and shown only on an activity that is neither finishing nor
                // destroyed; otherwise the value is dropped.
                if (fragment.activity != null && !fragment.activity!!.isFinishing && !fragment.activity!!.isDestroyed) {
                    fragment.bottomSheetWidget = BottomSheetWidget()
                    val bundle = Bundle()
                    // The layout id reaches the sheet through its arguments under the key
                    // "layoutId".
                    bundle.putInt("layoutId", layoutId)
                    fragment.bottomSheetWidget?.setArguments(bundle)
                    fragment.bottomSheetWidget?.show(
                        fragment.activity!!.supportFragmentManager,
                        fragment.bottomSheetWidget?.tag
                    )
                    // The fragment becomes the sheet's listener, so the sheet's callbacks go back
                    // to this AddCardFragment.
                    fragment.bottomSheetWidget?.listener = fragment
                }
            }
            3 -> if (obj as Boolean) {
                val activity = fragment.activity
                // When no view has focus a new unattached View stands in, whose window token is
                // null.
                if (activity != null
                    && !activity.isFinishing && !activity.isDestroyed
                ) {
                    (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
                        (activity.currentFocus
                            ?: View(activity)).windowToken, 0
                    )
                }
            }
            4 -> {
                val mobileNumberErrorText = obj as String?
                fragment.mobileNumberLabel?.text = mobileNumberErrorText
            }
            5 -> if (obj as Boolean) {
                fragment.mobileNumberProgress?.visibility = View.VISIBLE
            } else {
                fragment.mobileNumberProgress?.visibility = View.GONE
            }
            // True hides the card number input, its layout, label and issuer image; false changes
            // nothing.
            6 -> if (obj as Boolean) {
                fragment.bajajCardNumberInput?.visibility = View.GONE
                fragment.cardNumberLayout?.visibility = View.GONE
                fragment.issuerImage?.visibility = View.GONE
                fragment.cardNumberLabel?.visibility = View.GONE
            }
            else -> if (obj as Boolean) {
                // Any caseId other than 0 to 6 lands here; a null InternalConfig.offerInfo leaves
                // the title and description empty.
                fragment.changeOfferOptionLayout?.visibility = View.VISIBLE
                fragment.offerTitle?.text = InternalConfig.offerInfo?.title
                fragment.offerDetails?.text = InternalConfig.offerInfo?.description
            } else {
                fragment.changeOfferOptionLayout?.visibility = View.GONE
            }
        }
    }
}
