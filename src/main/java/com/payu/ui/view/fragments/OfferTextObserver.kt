/*
 * Reacts to NetBankingDetailsFragment LiveData updates for the IFSC error label and the border of
 * accountNumberLayout. Branch 0 shows or hides the error text. Every other caseId styles the
 * border according to the value's type: a String selects the SDK primary colour or its default,
 * and an Int is taken as a colour resource id.
 */
package com.payu.ui.view.fragments

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.payu.ui.R
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.utils.ColorUtils
import android.graphics.Color

// Observer shared by several LiveData sources of NetBankingDetailsFragment; caseId selects the handler.
class OfferTextObserver(
    val obj: NetBankingDetailsFragment,
    val caseId: Int,
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (caseId) {
            0x0 -> {
                // Non-null text is shown in the payu_color_de350b colour, and context!! throws if
                // the fragment is detached. A null value hides the label but keeps its old text.
                val str = value as String?
                if (str != null) {
                    obj.ifscErrorText?.text = str
                    obj.ifscErrorText?.setTextColor(
                        ContextCompat.getColor(obj.context!!, R.color.payu_color_de350b)
                    )
                    obj.ifscErrorText?.visibility = View.VISIBLE
                } else
                    obj.ifscErrorText?.visibility = View.GONE



                return
            }

            else -> {
                // Only the String type matters here; the string's content is never read.
                if (value is String) {
                    val context : Context = obj.requireActivity()
                    val colorCode = SdkUiInitializer.apiLayer?.config?.primaryColor
                    val defaultColor : Int = R.color.one_payu_colorPrimary
                    val viewBackGround = obj.accountNumberLayout

                    // The configured primary colour is used only when it is non-empty and accepted
                    // by ColorUtils.isValidColor; otherwise the one_payu_colorPrimary resource is
                    // resolved through ContextCompat.
                    if (colorCode.isNullOrEmpty().not() &&
                        viewBackGround?.background != null &&
                        viewBackGround != null &&
                        ColorUtils.isValidColor(
                            colorCode!!
                        )) {
                        // mutate keeps the stroke change from spreading to other views that share
                        // this drawable. A background that is not a GradientDrawable makes the
                        // cast throw.
                        val drawable = (viewBackGround.background as GradientDrawable)
                        drawable.mutate()
                        drawable.setStroke(3, Color.parseColor(colorCode))
                        return
                    } else if (viewBackGround != null && viewBackGround.background != null && viewBackGround.background != null) {
                        val backgroundune = viewBackGround.background as GradientDrawable
                        backgroundune.mutate()
                        backgroundune.setStroke(3, ContextCompat.getColor(context, defaultColor))


                        return
                    }

                } else {
                    val context = obj.requireContext()
                    val viewBackGround = obj.accountNumberLayout
                    // Any non-String value must be an Int resource id, and null or any other type
                    // makes this cast throw. The stroke width is 3, as in the other border paths.
                    val colorResId = value as Int
                    if (viewBackGround != null && viewBackGround.background != null) {
                        StrokeUtils.setStroke(viewBackGround.background as GradientDrawable, context, colorResId, 3)
                    }
                }




                return
            }
        }
    }

}
