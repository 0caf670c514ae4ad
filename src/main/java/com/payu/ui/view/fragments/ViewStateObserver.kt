/*
 * Turns LiveData emissions into view changes on a net banking details fragment, one observer per
 * kind chosen at construction. Kind 0 restyles the verification mode container's stroke, kind 1
 * shows or hides the soft keyboard, and any other kind toggles the account number error text. The
 * first kind branches on the runtime type of the value: a String gets the primary color stroke,
 * and any other value is taken as the color argument for a greyed-out stroke.
 */
package com.payu.ui.view.fragments

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.Observer
import com.payu.ui.R
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.utils.ColorUtils

/** Applies LiveData updates to the net banking details screen; [kind] selects which update is handled. */
class ViewStateObserver(private val fragment: NetBankingDetailsFragment,
                        private val kind: Int) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (kind) {

            VERIFY_MODE_CHANGES -> {
                // Only the type matters here; the String's content is never read.
                if (value is String) {
                    val activity = fragment.requireActivity()
                    val verificationContainer = fragment.verificationModeContainer
                    val primaryColorString = SdkUiInitializer.apiLayer?.config?.primaryColor
                    val colorPrimary = R.color.one_payu_colorPrimary

                    // The configured primary color wins when non-empty and accepted by ColorUtils;
                    // otherwise the primary color resource is resolved through ContextCompat, and
                    // both paths draw a 3 px stroke.
                    if (!primaryColorString.isNullOrEmpty() &&
                        verificationContainer?.background != null &&
                        ColorUtils.isValidColor(primaryColorString)
                    ) {
                        val shape = verificationContainer.background as GradientDrawable
                        // mutate() isolates this drawable's state so the new stroke doesn't reach
                        // other users of the same background.
                        shape.mutate()
                        val colorInt = Color.parseColor(primaryColorString)
                        shape.setStroke(3, colorInt)
                    } else if (verificationContainer?.background != null && verificationContainer.background != null) {
                        val shape = verificationContainer.background as GradientDrawable
                        shape.mutate()
                        val strokeColor = androidx.core.content.ContextCompat.getColor(activity, colorPrimary)
                        shape.setStroke(3, strokeColor)
                    }
                } else {
                    val activity = fragment.requireContext()
                    val verificationContainer = fragment.verificationModeContainer
                    // A non-String value must be an Int, or this cast throws ClassCastException;
                    // it is passed on to StrokeUtils as the stroke color argument.
                    val grayedOutColor = value as Int
                    if (verificationContainer?.background != null && verificationContainer.background != null) {
                        val shape = verificationContainer.background as GradientDrawable
                        StrokeUtils.applyStroke(shape, activity, grayedOutColor, 3)
                    }
                }
            }

            KIND_KEYBOARD_VISIBILITY -> {
                val shouldShow = value as Boolean
                // Requires the fragment to be attached; activity!! throws NullPointerException
                // otherwise.
                val activity = fragment.activity!!
                if (!activity.isFinishing && !activity.isDestroyed) {
                    if (shouldShow) {
                        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
                        imm?.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)
                    } else {
                        val inputManager =
                            activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        // With nothing focused, a new unattached View stands in so there is still
                        // a view to read a window token from.
                        val view = activity.currentFocus ?: View(activity)
                        inputManager.hideSoftInputFromWindow(view.windowToken, 0)
                    }
                }
            }

            else -> {
                // The value must be a Boolean: true shows the account number error text, and false
                // removes it from layout with GONE.
                val shouldShow = value as Boolean
                if (shouldShow) {
                    fragment.accountNumberErrorText?.visibility = View.VISIBLE
                } else {
                    fragment.accountNumberErrorText?.visibility = View.GONE
                }
            }
        }
    }

    private companion object {
        private const val VERIFY_MODE_CHANGES = 0

        private const val KIND_KEYBOARD_VISIBILITY = 1
    }
}
