/*
 * Pushes one live-data value into the card-entry fragment's views, with the kind fixed at
 * construction choosing the handler. Each handler reads views and flags straight off the fragment
 * and skips views that are null. Where the SDK config holds a custom primary colour that
 * ColorUtils.isValidColor accepts, it is painted onto the border directly. Otherwise a colour
 * resource goes through ViewUtils.updateStrokeColor. Any kind other than 0 to 6 falls through to
 * the offer-message handler.
 */
package com.payu.ui.view.fragments

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.InputFilter
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.DecelerateInterpolator
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.payu.ui.R
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.models.BankLogoInfo
import com.payu.ui.model.utils.ColorUtils
import com.payu.ui.model.utils.ImageLoader

/**
 * Observer for the card form; [kind] selects which live value it reacts to.
 */
class FragmentObserver(
    val fragment: AddCardFragment,
    val kind: Int,
) : Observer<Any?> {
    /**
     * Each branch casts the value to its own type, so an instance must observe a source whose type
     * matches its kind, or the cast throws.
     */
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                // Kind 0: true gives the expiry box a 3-pixel focus-colour stroke and hides the
                // expiry error text. False sets the stroke to R.color.payu_color_338f9dbd and
                // leaves the error text as it is.
                val isEnabled = value as Boolean
                if (isEnabled) {
                    val context = fragment.requireContext()
                    val expiryLayout = fragment.expiryLayout
                    val customColor = SdkUiInitializer.apiLayer?.config?.primaryColor
                    val defaultColor = R.color.one_payu_colorPrimary
                    if (!customColor.isNullOrEmpty() && expiryLayout != null &&
                            expiryLayout.background != null &&
                            ColorUtils.isValidColor(customColor)) {
                        val shape = expiryLayout.background as GradientDrawable
                        // mutate() gives this background its own state, so recolouring it does not
                        // change other views that share the same drawable resource.
                        shape.mutate()
                        shape.setStroke(3, Color.parseColor(customColor))
                    } else if (expiryLayout != null && expiryLayout.background != null) {
                        val shape = expiryLayout.background as GradientDrawable
                        ViewUtils.updateStrokeColor(shape, context, defaultColor, 3)
                    }
                    val expiryErrorText = fragment.expiryErrorText
                    expiryErrorText?.visibility = View.GONE
                } else {
                    val context = fragment.requireContext()
                    val expiryLayout = fragment.expiryLayout
                    if (expiryLayout != null && expiryLayout.background != null) {
                        val shape = expiryLayout.background as GradientDrawable
                        ViewUtils.updateStrokeColor(shape, context, R.color.payu_color_338f9dbd, 3)
                    }
                }
            }
            1 -> {
                // Kind 1: a null value leaves the tooltip icon as it is; otherwise the icon and
                // the BankLogoInfo are passed to ImageLoader.load.
                val bankLogoInfo = value as BankLogoInfo?
                if (bankLogoInfo != null) {
                    ImageLoader.load(fragment.activity, fragment.cvvTooltipIcon, null, bankLogoInfo)
                }
            }
            2 -> {
                // Kind 2 only toggles the EMI interest text between visible and gone.
                val isVisible = value as Boolean
                val view = fragment.emiInterestText
                if (isVisible) {
                    view?.visibility = View.VISIBLE
                } else {
                    view?.visibility = View.GONE
                }
            }
            3 -> {
                // Kind 3: true shows the name-on-card container and fades it in over
                // feedbackDelayMillis. setAnimation only schedules the animation, which runs when
                // the view next draws.
                val isEligible = value as Boolean
                if (isEligible) {
                    fragment.nameOnCardContainer?.visibility = View.VISIBLE
                    val animation = AlphaAnimation(0.0f, 1.0f)
                    animation.interpolator = DecelerateInterpolator()
                    animation.duration = fragment.feedbackDelayMillis
                    fragment.nameOnCardContainer?.setAnimation(animation)
                } else {
                    val nameOnCardContainer = fragment.nameOnCardContainer
                    // The fade-out happens once. It runs only while the container is visible and
                    // isEmiEligibilityChecked is false, and the flag is set before animating so
                    // later false values skip this block. Visibility is not changed here;
                    // FadeOutListener receives the animation's events.
                    if (nameOnCardContainer?.visibility == View.VISIBLE &&
                            !fragment.isEmiEligibilityChecked) {
                        fragment.isEmiEligibilityChecked = true
                        val animation = AlphaAnimation(1.0f, 0.0f)
                        animation.interpolator = AccelerateInterpolator()
                        animation.duration = fragment.feedbackDelayMillis
                        fragment.nameOnCardContainer?.setAnimation(animation)
                        animation.setAnimationListener(FadeOutListener(fragment))
                    }
                }
            }
            4 -> {
                // Kind 4: while the mobile-number field has focus, the border gets the focus
                // colour as in kind 0 and the value is ignored. Otherwise the value is used as a
                // colour resource id and must not be null.
                val color = value as Int?
                if (fragment.mobileNumberInput?.hasFocus() == true) {
                    val context = fragment.requireContext()
                    val mobileNumberLayout = fragment.mobileNumberLayout
                    val customColor = SdkUiInitializer.apiLayer?.config?.primaryColor
                    val defaultColor = R.color.one_payu_colorPrimary
                    if (!customColor.isNullOrEmpty() && mobileNumberLayout != null &&
                            mobileNumberLayout.background != null &&
                            ColorUtils.isValidColor(customColor)) {
                        val shape = mobileNumberLayout.background as GradientDrawable
                        shape.mutate()
                        shape.setStroke(3, Color.parseColor(customColor))
                    } else if (mobileNumberLayout != null && mobileNumberLayout.background != null) {
                        val shape = mobileNumberLayout.background as GradientDrawable
                        ViewUtils.updateStrokeColor(shape, context, defaultColor, 3)
                    }
                } else {
                    val context = fragment.requireContext()
                    val mobileNumberLayout = fragment.mobileNumberLayout
                    val strokeColor = color!!
                    if (mobileNumberLayout != null && mobileNumberLayout.background != null) {
                        val shape = mobileNumberLayout.background as GradientDrawable
                        ViewUtils.updateStrokeColor(shape, context, strokeColor, 3)
                    }
                }
            }
            5 -> {
                // Kind 5 replaces every input filter on the CVV field with one length limit, so a
                // value of 4 caps input at four characters; the value must not be null.
                val maxLength = value as Int?
                fragment.cvvInput?.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength!!))
            }
            6 -> {
                // Kind 6: true switches the card number box to the rounded edit-text background
                // and moves focus to expiry; false does nothing.
                val fillCvv = value as Boolean
                if (fillCvv) {
                    fragment.cardNumberLayout?.setBackgroundResource(R.drawable.payu_rounded_corner_image_for_edittext)
                    fragment.expiryInput?.requestFocus()
                }
            }
            else -> {
                // Default kind: a non-empty offer message is shown in R.color.payu_color_36b37e
                // and resets the card number background; a null or empty message hides the offer
                // text.
                val offerMessage = value as String?
                if (!offerMessage.isNullOrEmpty()) {
                    fragment.cardNumberLayout?.setBackgroundResource(R.drawable.payu_rounded_corner_image_for_edittext)
                    fragment.offerText?.text = offerMessage
                    fragment.offerText?.visibility = View.VISIBLE
                    fragment.offerText?.setTextColor(
                        ContextCompat.getColor(fragment.context!!, R.color.payu_color_36b37e),
                    )
                } else {
                    fragment.offerText?.visibility = View.GONE
                }
                // Focus returns to the card number field after every offer value, even an empty
                // one, unless the view model sets skipCardNumberFocus.
                val cardNumberInput = fragment.cardNumberInput
                val viewModel = fragment.viewModel
                if (cardNumberInput != null && viewModel != null && !viewModel.skipCardNumberFocus) {
                    cardNumberInput.requestFocus()
                }
            }
        }
    }
}
