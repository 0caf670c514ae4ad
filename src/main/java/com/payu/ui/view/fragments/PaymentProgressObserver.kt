/*
 * Drives three NetBankingDetailsFragment states from LiveData by caseId: the IFSC progress bar,
 * the change-offer panel and the border of accountHolderNameLayout. Branches 0 and 1 take a
 * non-null Boolean and toggle visibility. When shown, the progress bar is also tinted with the SDK
 * primary colour if one is configured and valid. The remaining branch repeats OfferTextObserver's
 * border logic: a String value picks the primary or default colour, and an Int value is a colour
 * resource id.
 */
package com.payu.ui.view.fragments

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.payu.base.models.InternalConfig
import com.payu.ui.R
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.utils.ColorUtils

// Observer shared by several LiveData sources of NetBankingDetailsFragment; caseId selects the handler.
class PaymentProgressObserver(
    val obj: NetBankingDetailsFragment,
    val caseId: Int,
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (caseId) {
            0x0 -> {
                // A null value makes this cast throw.
                val bool = value as Boolean
                if (bool) {
                    obj.ifscProgressBar?.visibility = View.VISIBLE


                    // The tint is applied only when the configured colour is valid; otherwise the
                    // bar keeps its current tint. indeterminateTintList recolours the
                    // indeterminate indicator.
                    if (SdkUiInitializer.apiLayer?.config?.primaryColor.isNullOrEmpty().not()) {
                        val progressBar = obj.ifscProgressBar
                        val colorCode = SdkUiInitializer.apiLayer?.config?.primaryColor
                        if (colorCode.isNullOrEmpty().not() && ColorUtils.isValidColor(colorCode!!) && progressBar != null) {
                            progressBar.indeterminateTintList = ColorStateList.valueOf(Color.parseColor(colorCode))
                        }
                    }
                } else
                    obj.ifscProgressBar?.visibility = View.GONE


                return
            }

            1 -> {
                val bool = value as Boolean
                if (bool) {
                    obj.changeOfferLayout?.visibility = View.VISIBLE
                    // Title and description come from the static InternalConfig.offerInfo. When it
                    // is null, both texts are set to null, which a TextView shows as empty.
                    obj.offerTitle?.text = InternalConfig.offerInfo?.title
                    obj.offerDetails?.text = InternalConfig.offerInfo?.description
                } else
                    obj.changeOfferLayout?.visibility = View.GONE


                return
            }

            else -> {
                // The string's content is unused; only its type selects the primary-colour path.
                if (value is String) {
                    val context : Context = obj.requireActivity()


                    val colorCode = SdkUiInitializer.apiLayer?.config?.primaryColor
                    val viewBackground = obj.accountHolderNameLayout
                    var defaultColor = R.color.one_payu_colorPrimary

                    if (colorCode.isNullOrEmpty().not() &&
                        viewBackground != null &&
                        viewBackground.background != null &&
                        ColorUtils.isValidColor(colorCode!!)) {
                        // Every border path uses a stroke width of 3. mutate keeps this change
                        // from affecting other views that share the drawable.
                        val drawable = (viewBackground.background as GradientDrawable)
                        drawable.mutate()
                        drawable.setStroke(3, Color.parseColor(colorCode))
                        return
                    } else if (viewBackground != null && viewBackground.background != null && viewBackground.background != null) {
                        val drawable = (viewBackground.background as GradientDrawable)
                        drawable.mutate()
                        // Here the default resource is resolved through ContextCompat.getColor
                        // with the activity context, while the Int path passes the context and the
                        // id to StrokeUtils.
                        drawable.setStroke(3, ContextCompat.getColor(context, defaultColor))
                        return
                    }

                } else {
                    val context = obj.requireContext()
                    val viewBackground = obj.accountHolderNameLayout
                    // A null or non-Int value makes this cast throw.
                    val colorResId = value as Int
                    if (viewBackground != null && viewBackground.background != null) {
                        StrokeUtils.setStroke(viewBackground.background as GradientDrawable, context, colorResId, 3)
                    }
                }


                return
            }
        }
    }

}
