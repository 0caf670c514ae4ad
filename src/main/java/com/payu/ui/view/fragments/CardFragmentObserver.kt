/*
 * Applies LiveData updates from AddCardFragment to its views and view model, with one branch per
 * caseId fixed at construction. Each branch casts the untyped value to the type it expects, so a
 * source must be wired to the caseId whose cast matches its data, or onChanged throws. The border
 * branches restyle the GradientDrawable behind cardNumberLayout. The other branches set texts and
 * visibility, load the bank logo, store the card type in the payment option's CardBinInfo, or
 * update the EMI amounts.
 */
package com.payu.ui.view.fragments

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import com.payu.base.models.CardBinInfo
import com.payu.base.models.CardType
import com.payu.ui.R
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.models.BankLogoInfo
import com.payu.ui.model.utils.ColorUtils
import com.payu.ui.model.utils.ImageLoader
import androidx.lifecycle.Observer

// Observer shared by several LiveData sources of AddCardFragment; caseId selects the handler.
class CardFragmentObserver(
    val obj: AddCardFragment,
    val caseId: Int,
) : Observer<Any?> {

    /**
     * Every branch returns, so one update touches only the views and fields of its own caseId.
     */
    override fun onChanged(value: Any?) {
        when (caseId) {
            0 -> {
                // A null value makes this non-null Boolean cast throw. On true, the border gets a
                // width-3 stroke in the configured primary colour when that colour is non-empty
                // and passes ColorUtils.isValidColor; otherwise StrokeUtils gets the
                // one_payu_colorPrimary resource.
                if (value as Boolean) {
                    val context : Context = obj.requireContext()
                    val viewBackground = obj.cardNumberLayout
                    val colorCode = SdkUiInitializer.apiLayer?.config?.primaryColor
                    val defaultColor = R.color.one_payu_colorPrimary

                    if (colorCode.isNullOrEmpty().not() &&
                        viewBackground != null &&
                        viewBackground.background != null &&
                        ColorUtils.isValidColor(colorCode!!)) {
                        // The background must be a GradientDrawable or this cast throws
                        // ClassCastException. mutate gives this view its own drawable state, so
                        // the stroke does not spread to other views built from the same resource.
                        val drawable = (viewBackground.background as GradientDrawable)
                        drawable.mutate()
                        drawable.setStroke(3, Color.parseColor(colorCode))
                        return
                    } else if (viewBackground != null && viewBackground.background != null && viewBackground.background != null) {
                        val backGround = viewBackground.background as GradientDrawable
                        StrokeUtils.setStroke(backGround, context, defaultColor, 3)
                        return
                    }

                } else {
                    // The false path passes the payu_color_338f9dbd resource with the same width
                    // of 3. If cardNumberLayout or its background is null, the border is left as
                    // it was.
                    val context : Context = obj.requireContext()
                    val viewBackGround1 = obj.cardNumberLayout
                    val order : Int = R.color.payu_color_338f9dbd

                    if (viewBackGround1 != null && viewBackGround1.background != null) {
                        StrokeUtils.setStroke(viewBackGround1.background as GradientDrawable, context, order, 3)
                        return
                    }

                }

                return
            }

            1 -> {
                // A null BankLogoInfo leaves the icon untouched; otherwise activity!! throws if
                // the fragment is not attached.
                val emi = value as BankLogoInfo?
                if (emi != null) {
                    val activity : Activity = obj.activity!!
                    val imageView = obj.expiryTooltipIcon
                    // No image load is started once the activity is finishing or destroyed. When a
                    // load does start, emi.fallbackUrl is passed in the options next to imageUrl.
                    if (!activity.isFinishing && !activity.isDestroyed) {
                        ImageLoader.load(
                            activity,
                            imageView,
                            null,
                            ImageLoader.buildOptions(emi.imageUrl, emi.fallbackUrl, activity, false, null)
                        )
                    }
                }
                return
            }

            2 -> {
                // A null string clears the installment text rather than keeping the old one.
                obj.selectInstallmentText?.text = value as String?
                return
            }

            3 -> {
                val cardType = value as CardType?
                if (cardType != null) {
                    // CardBinInfo is created on demand so the card type has somewhere to go. If
                    // viewModel or paymentOption is null, the update is dropped without error.
                    if (obj.viewModel?.paymentOption?.cardBinInfo == null) {
                        obj.viewModel?.paymentOption?.cardBinInfo = CardBinInfo()
                    }
                    val paymentOption2 = obj.viewModel?.paymentOption
                    paymentOption2?.cardBinInfo?.cardType = cardType
                }
                return
            }

            4 -> {
                // The mapping is inverted: true hides the save-card switch and false shows it.
                val visibility = if ((value as Boolean)) View.GONE else View.VISIBLE
                obj.saveCardSwitch?.visibility = visibility
                return
            }

            5 -> {
                // Null or empty titles are ignored, so the previous title stays on screen.
                if (!((value as String?).isNullOrEmpty())) {
                    obj.addNewCardTitle?.text = value as String?
                }
                return
            }

            6 -> {
                obj.footerEmiNameText?.text = value as String?
                return
            }

            else -> {
                // This branch handles caseId 7 and any other unlisted id. True passes
                // defaultAmount and lastAmount to updateAmounts, and false calls resetAmounts;
                // both calls pass false as the last argument.
                if (value as Boolean) {
                    val emiFragmentViewModel = obj.activityViewModel
                    emiFragmentViewModel?.updateAmounts(obj.defaultAmount, obj.lastAmount, false)
                } else {
                    obj.activityViewModel?.resetAmounts(false)
                }
                // Card details are refreshed only once a CardBinInfo exists, which happens after a
                // card type or card category update has created it.
                if ((obj.viewModel?.paymentOption?.cardBinInfo != null)) {
                    obj.viewModel?.refreshCardDetails()
                    return
                }
                return
            }
        }
    }

}
