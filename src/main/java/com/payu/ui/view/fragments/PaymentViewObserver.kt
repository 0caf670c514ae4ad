/*
 * Drives the card-entry widgets of AddCardFragment from its LiveData streams, one stream per
 * caseId: expiry reset, card number label, EMI installment field validity and enablement,
 * CVV/expiry visibility, the switch between the two card number inputs, and the card number and
 * CVV error states. Each case casts obj to its expected type. Border coloring follows one pattern
 * throughout: when the config's primaryColor is non-empty, passes ColorUtils.isValidColor and the
 * view has a background, that color is parsed and set as a 3-pixel stroke on the mutated
 * GradientDrawable; otherwise StrokeUtils.setStrokeColor applies a color resource. Every such path
 * casts the background to GradientDrawable, so the layouts must use one.
 */
package com.payu.ui.view.fragments

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.payu.ui.R
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.utils.ColorUtils

/**
 * Applies one of the add-card screen's LiveData updates to [fragment]; [caseId] selects which one.
 */
class PaymentViewObserver(val fragment: AddCardFragment, val caseId: Int) :
    Observer<Any?> {
    @Suppress("DEPRECATION")
    override fun onChanged(obj: Any?) {
        when (caseId) {
            0 -> {
                val resetExpiry = obj as Boolean
                if (resetExpiry) {
                    // Only true clears the expiry field; false leaves its text untouched.
                    fragment.expiryInput?.text?.clear()
                }
            }
            1 -> {
                val text = obj as String?
                fragment.cardNumberLabel?.text = text
            }
            2 -> {
                val isValid = obj as Boolean

                // requireContext throws IllegalStateException when the fragment is not attached.
                val context = fragment.requireContext()
                val emiInstallmentLayout: View? = fragment.emiInstallmentLayout

                // color stays null when the value is invalid, which forces the resource-based
                // branch below.
                var color: String? = null
                val colorAttr: Int
                if (isValid) {
                    color = SdkUiInitializer.getApiLayer()?.getConfig()?.primaryColor
                    colorAttr = R.color.one_payu_colorPrimary
                } else {
                    colorAttr = R.color.payu_color_338f9dbd
                }

                val drawable: Drawable? = emiInstallmentLayout?.background
                // Trace: isValid false gives color null, so the stroke becomes payu_color_338f9dbd
                // through StrokeUtils; isValid true with a primaryColor that passes isValidColor
                // skips to the else branch and parses that string; true with an empty or rejected
                // primaryColor falls back to one_payu_colorPrimary.
                if(color.isNullOrEmpty() || emiInstallmentLayout?.background==null || !ColorUtils.isValidColor(
                        color
                    )){
                    if (emiInstallmentLayout != null && emiInstallmentLayout.background != null) {
                        if (emiInstallmentLayout.background != null) {
                            StrokeUtils.setStrokeColor(
                                drawable as GradientDrawable?,
                                context,
                                colorAttr,
                                3
                            )
                        }
                    }
                }
                else{
                    val sb = drawable as GradientDrawable
                    // mutate() keeps the stroke change on this view's drawable instead of the
                    // constant state shared with other views inflated from the same drawable
                    // resource.
                    sb.mutate()
                    // GradientDrawable.setStroke takes its width in pixels, so the border is 3 px
                    // regardless of screen density.
                    sb.setStroke(3, Color.parseColor(color))
                }


                // Only a valid state recolors the installment text; an invalid one keeps its
                // previous color.
                if (isValid) {
                    if (fragment.context != null) {
                        fragment.selectInstallmentText?.setTextColor(
                            ContextCompat.getColor(
                                fragment.context!!, R.color.payu_color_0d1b2e
                            )
                        )
                    }
                }
            }
            3 -> {
                // True hides the CVV/expiry row with GONE, so it also stops taking layout space.
                val hideVisibility = obj as Boolean
                if (hideVisibility) {
                    fragment.cvvExpiryLayout?.visibility =
                        View.GONE
                } else {
                    fragment.cvvExpiryLayout?.visibility = View.VISIBLE
                }
            }
            4 -> {
                // True disables and dims the installment widgets to half alpha and resets their
                // text and background; false restores full alpha and re-enables them.
                val setDisable = obj as Boolean
                if (fragment.selectInstallmentText != null) {
                    fragment.selectInstallmentText?.isEnabled =
                        !setDisable
                }
                if (fragment.emiInstallmentLayout != null) {
                    fragment.emiInstallmentLayout?.isEnabled =
                        !setDisable
                }

                if (setDisable) {
                    if (fragment.selectEmiInstallmentText != null) {
                        fragment.selectEmiInstallmentText!!.alpha =
                            0.5f
                    }
                    if (fragment.emiInstallmentLayout != null) {
                        fragment.emiInstallmentLayout!!.alpha =
                            0.5f
                    }
                    if (fragment.selectInstallmentText != null) {
                        fragment.selectInstallmentText!!.alpha =
                            0.5f
                    }
                    // The label goes back to the payu_select_installment string, or null when the
                    // fragment has no context.
                    fragment.selectInstallmentText?.text =
                        if (fragment.context == null) null else fragment.context!!.getString(
                            R.string.payu_select_installment
                        )
                    // Replacing the background resource discards any stroke color that case 2 set
                    // on the old drawable.
                    fragment.emiInstallmentLayout?.setBackgroundResource(
                        R.drawable.payu_rounded_corner_image_for_edittext
                    )
                    fragment.emiInterestText?.visibility =
                        View.GONE
                } else {
                    if (fragment.selectEmiInstallmentText != null) {
                        fragment.selectEmiInstallmentText!!.alpha =
                            1f
                    }
                    if (fragment.emiInstallmentLayout != null) {
                        fragment.emiInstallmentLayout!!.alpha =
                            1f
                    }
                    if (fragment.selectInstallmentText != null) {
                        fragment.selectInstallmentText!!.alpha =
                            1f
                    }
                    if (fragment.context != null) {
                        // Recoloring happens only while the label still contains the
                        // payu_select_installment string; when it shows other text its color is
                        // left unchanged.
                        if (fragment.selectInstallmentText != null
                            && fragment.selectInstallmentText != null
                            && fragment.selectInstallmentText!!.text?.contains(
                                (if (fragment.context == null) null else fragment.context!!.getString(
                                    R.string.payu_select_installment
                                )).toString()
                            ) == true
                        ) {
                            fragment.selectInstallmentText?.setTextColor(
                                ContextCompat.getColor(
                                    fragment.context!!, R.color.color_8f9dbd
                                )
                            )
                        }
                    }
                }
            }
            5 -> if (obj as Boolean) {
                // True shows the Bajaj card number input and hides the standard input and the
                // issuer image; false swaps the two inputs back.
                fragment.bajajCardNumberInput?.visibility = View.VISIBLE
                fragment.cardNumberInput?.visibility = View.GONE
                fragment.issuerImage?.visibility = View.GONE
            } else {
                fragment.bajajCardNumberInput?.visibility = View.GONE
                fragment.cardNumberInput?.visibility = View.VISIBLE
            }
            6 -> {
                // A null value means the card number has no error; a non-null value is the message
                // to show.
                val errorText = obj as String?
                if (errorText == null) {
                    val cardNumberLayout: View? = fragment.cardNumberLayout
                    // Focus picks the border: a focused field gets the primary color, an unfocused
                    // one gets payu_color_338f9dbd. The !! throws if cardNumberInput is null.
                    if(fragment.cardNumberInput!!.hasFocus()) {

                        val activity: Activity = fragment.requireActivity()
                        var color = SdkUiInitializer.getApiLayer()?.getConfig()?.primaryColor
                        val colorAttr = R.color.one_payu_colorPrimary
                        // Same priority as in case 2: a valid configured primaryColor wins,
                        // otherwise the one_payu_colorPrimary resource is used.
                        if (!color.isNullOrEmpty() && cardNumberLayout != null && cardNumberLayout.background!=null && ColorUtils.isValidColor(
                                color
                            )
                        ) {
                            val sb = cardNumberLayout.background as GradientDrawable
                            sb.mutate()
                            sb.setStroke(3, Color.parseColor(color))
                        } else {
                            if (cardNumberLayout != null) {
                                if(cardNumberLayout.background !=null) {
                                    if (cardNumberLayout.background != null) {
                                        val drawable = cardNumberLayout.background as GradientDrawable
                                        drawable.mutate()
                                        drawable.setStroke(
                                            3, ContextCompat.getColor(
                                                activity,
                                                colorAttr
                                            )
                                        )
                                    }
                                }
                            }
                        }
                    }
                    else {
                        val context = fragment.requireContext()
                        if (cardNumberLayout != null) {
                            if (cardNumberLayout.background != null) {
                                StrokeUtils.setStrokeColor(
                                    cardNumberLayout.background as GradientDrawable?,
                                    context,
                                    R.color.payu_color_338f9dbd,
                                    3
                                )
                            }
                        }
                    }
                    // offerText doubles as the card number error line, so clearing the error
                    // resets it to the payu_offer_s string, hides it and restores the
                    // payu_color_36b37e color for later offer display.
                    fragment.offerText?.text = fragment.resources.getString(R.string.payu_offer_s)
                    fragment.offerText?.visibility = View.GONE
                    fragment.offerText?.setTextColor(
                        ContextCompat.getColor(
                            fragment.context!!, R.color.payu_color_36b37e
                        )
                    )
                } else {
                    val context = fragment.requireContext()
                    val cardNumberLayout: View? = fragment.cardNumberLayout

                    val colorAttr = R.color.payu_color_de350b
                    // An error draws the card number border and the message in the same
                    // payu_color_de350b resource.
                    if (cardNumberLayout != null) {
                        if (cardNumberLayout.background != null) {
                            StrokeUtils.setStrokeColor(
                                cardNumberLayout.background as GradientDrawable?,
                                context,
                                colorAttr,
                                3
                            )
                        }
                    }
                    // The error text replaces whatever offer text was shown and makes the line
                    // visible.
                    fragment.offerText?.text = errorText
                    fragment.offerText?.visibility = View.VISIBLE
                    fragment.offerText?.setTextColor(
                        ContextCompat.getColor(
                            fragment.context!!, colorAttr
                        )
                    )
                }
            }
            else -> {
                // Any caseId above 6 handles CVV errors: null restores the payu_color_338f9dbd
                // border and hides cvvErrorText; a string draws the payu_color_de350b border and
                // shows the message.
                val errorText = obj as String?
                if (errorText == null) {
                    val context = fragment.requireContext()
                    val cvvLayout: View? = fragment.cvvLayout
                    val colorAttr = R.color.payu_color_338f9dbd
                    if (cvvLayout != null) {
                        if (cvvLayout.background != null) {
                            StrokeUtils.setStrokeColor(
                                cvvLayout.background as GradientDrawable?,
                                context,
                                colorAttr,
                                3
                            )
                        }
                    }
                    fragment.cvvErrorText?.visibility = View.GONE
                } else {
                    val context = fragment.requireContext()
                    val cvvInputLayout: View? = fragment.cvvLayout
                    val colorAttr = R.color.payu_color_de350b
                    if (cvvInputLayout != null) {
                        if (cvvInputLayout.background != null) {
                            StrokeUtils.setStrokeColor(
                                cvvInputLayout.background as GradientDrawable?,
                                context,
                                colorAttr,
                                3
                            )
                        }
                    }
                    fragment.cvvErrorText?.visibility = View.VISIBLE
                    fragment.cvvErrorText?.text = errorText
                }
            }
        }
    }
}
