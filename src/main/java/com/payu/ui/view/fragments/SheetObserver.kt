/*
 * Feeds one live value into the net-banking details sheet, with kind choosing the target: the IFSC
 * box border, the verification-mode text, or the bottom sheet's B call.
 */
package com.payu.ui.view.fragments

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.payu.ui.R
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.utils.ColorUtils

/**
 * Observer for the net banking details sheet; [kind] selects which live value it reacts to.
 */
class SheetObserver(
    val fragment: NetBankingDetailsFragment,
    val kind: Int,
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                // For kind 0 only the value's type matters. Any String selects the focus border: a
                // valid custom primary colour from the SDK config, or else the default primary
                // resource.
                if (value is String) {
                    val mContext = fragment.requireActivity()
                    val ifscLayout = fragment.ifscLayout
                    val customColor = SdkUiInitializer.apiLayer?.config?.primaryColor
                    val defaultColor = R.color.one_payu_colorPrimary
                    if (!customColor.isNullOrEmpty() && ifscLayout != null &&
                            ifscLayout.background != null &&
                            ColorUtils.isValidColor(customColor)) {
                        val shape = ifscLayout.background as GradientDrawable
                        shape.mutate()
                        shape.setStroke(3, Color.parseColor(customColor))
                    } else if (ifscLayout != null && ifscLayout.background != null) {
                        val shape = ifscLayout.background as GradientDrawable
                        shape.mutate()
                        shape.setStroke(3, ContextCompat.getColor(mContext, defaultColor))
                    }
                } else {
                    val mContext = fragment.requireContext()
                    val ifscLayout = fragment.ifscLayout
                    // Any non-String value is taken as a colour resource id; a null or non-Int
                    // value fails this cast.
                    val defaultColor = value as Int
                    if (ifscLayout != null && ifscLayout.background != null) {
                        val shape = ifscLayout.background as GradientDrawable
                        ViewUtils.updateStrokeColor(shape, mContext, defaultColor, 3)
                    }
                }
            }
            1 -> {
                // Kind 1 writes the value into the verification-mode field, replacing its text.
                val result = value as String?
                fragment.verificationModeInput?.setText(result)
            }
            else -> {
                // Other kinds act only on true, and only when bottomSheet is present; a null value
                // fails the cast.
                if (value as Boolean) {
                    fragment.bottomSheet?.B()
                }
            }
        }
    }
}
