/*
 * Applies observed values to a WalletFragment's phone number entry: its border stroke, its maximum
 * input length, re-sending its current text to the wallet view model, and the verify progress bar.
 * The constructor's caseIndex fixes the branch of each instance. The expected value type differs
 * by branch: a String or Int for the border, an Int for the length, an unused value for
 * re-sending, and a Boolean for the progress bar. Index 3 and above all drive the progress bar.
 */
package com.payu.ui.view.fragments

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.InputFilter
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.payu.ui.R
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.utils.ColorUtils

internal class ViewStyleObserver(private val fragment: WalletFragment, private val caseIndex: Int) :
    Observer<Any?> {

    override fun onChanged(state: Any?) {
        when (this.caseIndex) {
            0 -> {
                // Any String selects the highlighted border, and the text itself is not read. The
                // configured primaryColor is used if it is present and valid per
                // ColorUtils.isValidColor, and otherwise the one_payu_colorPrimary resource is
                // resolved through ContextCompat. Both paths mutate the drawable first so that
                // other views sharing it keep their stroke.
                if (state is String) {
                    fragment.requireActivity().apply {
                        val phoneNumberLayout = fragment.phoneNumberLayout
                        val primaryColor = SdkUiInitializer.getApiLayer()?.config?.primaryColor
                        val defaultColor = R.color.one_payu_colorPrimary
                        val shouldUseDefaultStroke =
                            !(primaryColor.isNullOrEmpty() || !ColorUtils.isValidColor(primaryColor))

                        if (shouldUseDefaultStroke && phoneNumberLayout != null) {
                            val background = phoneNumberLayout.background as GradientDrawable?
                            if (background != null) {
                                background.mutate()
                                background.setStroke(3, Color.parseColor(primaryColor))
                            }
                        } else {
                            val background = if (phoneNumberLayout != null) {
                                phoneNumberLayout.background as GradientDrawable?
                            } else {
                                null
                            }
                            if (background != null) {
                                background.mutate()
                                val strokeColor = ContextCompat.getColor(this, defaultColor)
                                background.setStroke(3, strokeColor)
                            }
                        }
                    }
                } else {
                    fragment.requireContext().apply {
                        val phoneNumberLayout = fragment.phoneNumberLayout
                        // Any non-String value must be an Int, passed to StrokeUtils in the slot
                        // where other branches pass an R.color id. Null or another type makes this
                        // cast throw.
                        val strokeColor = state as Int
                        val background = if (phoneNumberLayout != null) {
                            phoneNumberLayout.background as GradientDrawable?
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
                // This replaces all existing input filters with a single length cap. For example,
                // a value of 10 stops the field from accepting an 11th character.
                fragment.phoneEditText?.filters =
                    arrayOf<InputFilter>(InputFilter.LengthFilter(state as Int))
            }
            2 -> {
                // The observed value is ignored, and the event only re-sends the text now in
                // phoneEditText to onInputChanged.
                fragment.walletViewModel?.onInputChanged(fragment.phoneEditText?.text.toString())
            }
            else -> {
                if (state as Boolean) {
                    fragment.verifyProgressBar?.visibility = View.VISIBLE
                    val defaultColor = SdkUiInitializer.getApiLayer()?.config?.primaryColor
                    // The progress bar is tinted only with a valid configured primaryColor, and
                    // otherwise its existing tint stays. Hiding the bar does not reset the tint.
                    if (!defaultColor.isNullOrEmpty() && ColorUtils.isValidColor(defaultColor)) {
                        fragment.verifyProgressBar?.setIndeterminateTintList(
                            ColorStateList.valueOf(
                                Color.parseColor(defaultColor)
                            )
                        )
                    }
                } else {
                    fragment.verifyProgressBar?.visibility = View.GONE
                }
            }
        }
    }
}
