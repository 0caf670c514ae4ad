/*
 * Routes each observed value into the views and fields of an AddCardFragment, and the
 * constructor's caseIndex fixes which branch every callback of an instance runs. Each branch casts
 * the untyped value to the type it expects, so an instance must observe only a source of that
 * type. A null value or a value of another type makes a non-null cast throw, and every index above
 * 6 falls through to the expiry error branch.
 */
package com.payu.ui.view.fragments

import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.lifecycle.Observer
import com.payu.ui.R

internal class ButtonStateObserver(
    private val activity: AddCardFragment,
    private val caseIndex: Int
) : Observer<Any?> {

    override fun onChanged(state: Any?) {
        when (this.caseIndex) {
            0 -> {
                // False dims the pay button to half alpha and disables it, and true restores full
                // opacity and taps.
                if (state as Boolean) {
                    activity.payButton?.alpha = 1F
                    activity.payButton?.isEnabled = true
                } else {
                    activity.payButton?.alpha = 0.5F
                    activity.payButton?.isEnabled = false
                }
            }
            1 -> {
                if (state as Boolean) {
                    activity.emiTenuresLayout?.visibility = View.VISIBLE
                } else {
                    activity.emiTenuresLayout?.visibility = View.GONE
                }
            }
            2 -> {
                // The nullable amount is kept on the fragment and passed to updateAmount along
                // with defaultAmount, which FragmentStateObserver sets under index 1. A null state
                // reaches the view model as null.
                activity.lastAmount = state as Double?
                activity.activityViewModel?.updateAmount(
                    activity.defaultAmount,
                    state,
                    false
                )
            }
            3 -> {
                if (state as Boolean) {
                    activity.mobileNumberLabel?.visibility = View.VISIBLE
                    activity.mobileNumberLayout?.visibility = View.VISIBLE
                } else {
                    activity.mobileNumberLabel?.visibility = View.GONE
                    activity.mobileNumberLayout?.visibility = View.GONE
                }
            }
            4 -> {
                val isReverifying = state as Boolean
                activity.cvvInput?.isEnabled = !isReverifying
                activity.expiryInput?.isEnabled = !isReverifying
                // Only the reverifying branch swaps the two layouts' background resource. Turning
                // it off restores alpha and re-enables input but leaves that background in place.
                if(isReverifying) {
                    activity.cvvLayout?.setBackgroundResource(R.drawable.payu_rounded_corner_image_for_edittext)
                    activity.expiryLayout?.setBackgroundResource(R.drawable.payu_rounded_corner_image_for_edittext)
                    activity.cvvInput?.alpha = 0.5F
                    activity.expiryInput?.alpha = 0.5F
                } else {
                    activity.cvvInput?.alpha = 1F
                    activity.expiryInput?.alpha = 1F
                }
            }
            5 -> {
                val errorMessage = state as String?
                if (errorMessage.isNullOrEmpty()) {
                    activity.verifyErrorLayout?.visibility = View.GONE
                } else {
                    activity.verifyErrorLayout?.visibility = View.VISIBLE
                    activity.verifyErrorText?.text = errorMessage
                }
            }
            6 -> {
                if (state as Boolean) {
                    // The non-null assertion throws if cvvInput is null, so this index expects the
                    // view to exist. A false value does nothing.
                    activity.cvvInput!!.requestFocus()
                }
            }
            else -> {
                // A null value means there is no expiry error: it gives the expiry layout's
                // GradientDrawable a neutral width-3 stroke and hides the message. A String value
                // gives an error-colored stroke and shows that text. The stroke is applied only if
                // the layout exists with a non-null background, and the cast throws if that
                // background is another Drawable type.
                if (state == null) {
                    val strokeColor = R.color.payu_color_338f9dbd
                    activity.requireContext().apply {
                        val background = if (activity.expiryLayout != null) {
                            activity.expiryLayout?.background as GradientDrawable?
                        } else {
                            null
                        }
                        if (background != null) {
                            StrokeUtils.applyStroke(background, this, strokeColor, 3)
                        }
                    }
                    activity.expiryErrorText?.visibility = View.GONE
                } else {
                    val strokeColor = R.color.payu_color_de350b
                    activity.requireContext().apply {
                        val background = if (activity.expiryLayout != null) {
                            activity.expiryLayout?.background as GradientDrawable?
                        } else {
                            null
                        }
                        if (background != null) {
                            StrokeUtils.applyStroke(background, this, strokeColor, 3)
                        }
                    }
                    activity.expiryErrorText?.visibility = View.VISIBLE
                    activity.expiryErrorText?.text = state as String?
                }
            }
        }
    }
}
