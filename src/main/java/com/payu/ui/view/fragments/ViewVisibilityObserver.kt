/*
 * Updates NetBankingDetailsFragment's views from its LiveData streams, with caseId choosing the
 * stream. Case 0 colors the account type layout's border, picking the branch by the runtime type
 * of the value: any String selects the primary color, and any other value must be an Int color
 * resource passed to StrokeUtils.setStrokeColor. Every later case toggles the visibility of a
 * single view from a Boolean.
 */
package com.payu.ui.view.fragments

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.payu.ui.R
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.utils.ColorUtils

/**
 * Applies one of the net-banking screen's LiveData updates to [fragment]; [caseId] selects which one.
 */
class ViewVisibilityObserver(
    val fragment: NetBankingDetailsFragment,
    val caseId: Int
) : Observer<Any?> {
    @Suppress("DEPRECATION")
    override fun onChanged(obj: Any?) {
        when (caseId) {
            // The content of the string is never read; only its type selects the primary-color
            // branch.
            0 -> if (obj is String) {
                val activity: Activity = fragment.requireActivity()
                val drawable: View? = fragment.accountTypeLayout


                var color = SdkUiInitializer.getApiLayer()?.getConfig()?.primaryColor
                val colorAttr = R.color.one_payu_colorPrimary

                // The configured primaryColor is applied only when it is non-empty, accepted by
                // ColorUtils.isValidColor and the layout has a background to stroke.
                if(!color.isNullOrEmpty() && drawable!=null && drawable.background!=null &&  ColorUtils.isValidColor(color)){
                    val gradientDrawable = drawable.background as GradientDrawable
                    gradientDrawable.mutate()
                    gradientDrawable.setStroke(3, Color.parseColor(color))
                    // Returning here skips the one_payu_colorPrimary fallback below.
                    return
                }



                if (drawable != null && drawable.background != null) {
                    if (drawable.background != null) {
                        val gradientDrawable = drawable.background as GradientDrawable
                        gradientDrawable.mutate()
                        gradientDrawable.setStroke(
                            3, ContextCompat.getColor(
                                activity, colorAttr
                            )
                        )
                    }
                }
            } else {
                val context = fragment.requireContext()
                val drawable: View? = fragment.accountTypeLayout
                // A non-String value is cast to Int, so null or any other type throws here.
                val colorAttr = obj as Int
                if (drawable != null && drawable.background != null) {
                    StrokeUtils.setStrokeColor(
                        drawable.background as GradientDrawable?,
                        context,
                        colorAttr,
                        3
                    )
                }
            }
            // True shows the verification mode list; false removes it with GONE.
            1 -> if (obj as Boolean) {
                fragment.verificationModeList?.visibility = View.VISIBLE
            } else {
                fragment.verificationModeList?.visibility = View.GONE
            }
            else -> if (obj as Boolean) {
                // Every caseId other than 0 and 1 toggles the consent text.
                fragment.consentText?.visibility = View.VISIBLE
            } else {
                fragment.consentText?.visibility = View.GONE
            }
        }
    }
}
