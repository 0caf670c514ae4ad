/*
 * Writes observed values into an AddCardFragment. Some branches only store a value for other code
 * to read, such as the default amount, offer code, offer flag and network check flag, while others
 * restyle or show views. The constructor's caseIndex picks the branch, and each branch casts the
 * untyped value to its own expected type, so a null value in a Boolean branch throws. Indices 7
 * and above all set isOfferEnabled.
 */
package com.payu.ui.view.fragments

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.lifecycle.Observer
import com.payu.ui.R
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.utils.ColorUtils

internal class FragmentStateObserver(private val fragment: AddCardFragment, private val caseIndex: Int) :
    Observer<Any?> {

    override fun onChanged(state: Any?) {
        when (this.caseIndex) {
            0 -> {
                // True highlights the name-on-card border with a width-3 stroke. It uses the
                // configured primaryColor when that color is present and passes
                // ColorUtils.isValidColor, and otherwise passes the one_payu_colorPrimary resource
                // through StrokeUtils. mutate() comes first so the stroke change stays on this
                // view's drawable instead of the constant state shared with other views that use
                // the same resource.
                if (state as Boolean) {
                    fragment.requireContext().apply {
                        val nameOnCardLayout = fragment.nameOnCardLayout
                        val primaryColor = SdkUiInitializer.getApiLayer()?.config?.primaryColor
                        val defaultColor = R.color.one_payu_colorPrimary
                        val shouldUseDefaultStroke =
                            !(primaryColor.isNullOrEmpty() || !ColorUtils.isValidColor(primaryColor))

                        if (shouldUseDefaultStroke && nameOnCardLayout != null) {
                            val background = nameOnCardLayout.background as GradientDrawable?
                            if (background != null) {
                                background.mutate()
                                background.setStroke(3, Color.parseColor(primaryColor))
                            }
                        } else {
                            val background = if (nameOnCardLayout != null) {
                                nameOnCardLayout.background as GradientDrawable?
                            } else {
                                null
                            }
                            if (background != null) {
                                StrokeUtils.applyStroke(background, this, defaultColor, 3)
                            }
                        }
                    }
                } else {
                    // False resets the border to the neutral payu_color_338f9dbd resource at the
                    // same width.
                    fragment.requireContext().apply {
                        val nameOnCardLayout = fragment.nameOnCardLayout
                        val strokeColor = R.color.payu_color_338f9dbd
                        val background = if (nameOnCardLayout != null) {
                            nameOnCardLayout.background as GradientDrawable?
                        } else {
                            null
                        }
                        if (background != null) {
                            StrokeUtils.applyStroke(background, this, strokeColor, 3)
                        }
                    }
                }
            }
            1 -> {
                fragment.defaultAmount = state as Double?
            }
            2 -> {
                fragment.offerCode = (state as String?)
            }
            3 -> {
                fragment.isNetworkCheckEnabled = (state as Boolean)
                // After the cast above, state is smart-cast to Boolean, so the consent text's
                // visibility follows the flag just stored.
                if (state) {
                    fragment.consentText?.visibility = (View.VISIBLE)
                } else {
                    fragment.consentText?.visibility = (View.GONE)
                }
            }
            4 -> {
                val error = state as String?
                fragment.mobileNumberError?.run {
                    // A null error hides the label. Any string, even an empty one, makes the label
                    // visible with that text.
                    error?.let {
                        visibility = View.VISIBLE
                        text = error
                    } ?: run {
                        visibility = View.GONE
                    }
                }
            }
            5 -> {
                if (state as Boolean) {
                    fragment.emiTenureAdapter?.apply {
                        // Setting selectedItem to -1 clears the tenure choice, and false leaves
                        // the adapter untouched.
                        selectedItem = -1
                    }
                }
            }
            6 -> {

                val showFooter = state as Boolean
                // The footer is changed only when emiFooterLayout exists.
                fragment.emiFooterLayout?.let {
                    it.visibility = if (showFooter) View.VISIBLE else View.GONE
                }
            }
            else -> {
                // This cast is nullable, so unlike the Boolean branches above, a null state is
                // stored instead of throwing.
                fragment.isOfferEnabled = state as Boolean?
            }
        }
    }
}
