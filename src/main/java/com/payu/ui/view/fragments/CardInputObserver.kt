/*
 * Applies a second set of AddCardFragment LiveData updates, dispatched by caseId like
 * CardFragmentObserver. They cover card validity with a bank-down warning, a keyboard overlay, the
 * card category, the card number length limit, the EMI options and icon, and a view-model event.
 * The overlay branch keeps state across calls. A true update stores a layout listener in
 * obj.keyboardLayoutListener and blocks scrolling, and a later false update must remove that
 * listener and restore touch handling.
 */
package com.payu.ui.view.fragments

import android.graphics.Bitmap
import android.text.InputFilter
import android.view.View
import android.view.ViewTreeObserver
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.payu.base.models.CardBinInfo
import com.payu.base.models.PaymentOption
import com.payu.ui.R
import com.payu.ui.model.utils.LayoutListener
import kotlin.jvm.internal.Ref

// Observer shared by several LiveData sources of AddCardFragment; caseId selects the handler.
class CardInputObserver(
    val obj: AddCardFragment,
    val caseId : Int,
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (caseId) {
            0x0 -> {
                // A null value leaves isCardValid unchanged. Because && short-circuits, bankDown!!
                // is evaluated only when the card is valid, so a null bankDown throws only in that
                // case.
                val booleanValue = value as Boolean?
                if (booleanValue != null) {
                    obj.viewModel?.isCardValid = booleanValue
                    val bankDown = obj.viewModel?.bankDown
                    if (booleanValue && bankDown!!) {
                        // A valid card on a down bank gets a red rounded border, the payu_bankdown
                        // message and red text. context!! throws if the fragment is detached.
                        obj.cardNumberLayout?.setBackgroundResource(R.drawable.payu_rounded_corner_image_red)
                        obj.offerText?.text = obj.resources.getString(R.string.payu_bankdown)
                        obj.offerText?.visibility = View.VISIBLE
                        obj.offerText?.setTextColor(
                            ContextCompat.getColor(obj.context!!, R.color.payu_color_de350b))
                    }
                }
                return
            }

            1 -> {
                if (value as Boolean) {
                    val viewBackGround = obj.addCardLayout
                    val backgroundune = obj.transparentOverlay
                    val viewBackground: ViewTreeObserver? = viewBackGround?.viewTreeObserver
                    // Ref.ObjectRef is a mutable holder handed to LayoutListener. Whatever it
                    // holds after construction is saved as keyboardLayoutListener, and that saved
                    // listener is the one the false branch removes.
                    val lytLis = Ref.ObjectRef<ViewTreeObserver.OnGlobalLayoutListener?>()
                    viewBackground?.addOnGlobalLayoutListener(LayoutListener(lytLis, viewBackGround, backgroundune))
                    obj.keyboardLayoutListener = lytLis.element
                    obj.transparentOverlay?.visibility = View.VISIBLE
                    // While the overlay is visible, ConsumeTouchListener.INSTANCE is set on both
                    // scroll views; the false branch sets null to give the touches back.
                    obj.addCardScrollView?.setOnTouchListener(ConsumeTouchListener.INSTANCE)
                    obj.activityScrollView?.setOnTouchListener(ConsumeTouchListener.INSTANCE)
                } else {
                    val viewBackground = obj.keyboardLayoutListener
                    val backgroundune = obj.addCardLayout
                    // Without a saved listener or layout, the removal is skipped, but the overlay
                    // and touch listeners are still reset.
                    if (viewBackground != null && backgroundune != null) {
                        backgroundune.viewTreeObserver?.removeOnGlobalLayoutListener(viewBackground)
                    }
                    obj.transparentOverlay?.visibility = View.GONE
                    obj.addCardScrollView?.setOnTouchListener(null)
                    obj.activityScrollView?.setOnTouchListener(null)
                }
                return
            }

            2 -> {
                // B() is called only on true; a false value does nothing.
                if (value as Boolean)
                    obj.bottomSheetWidget?.B()
                return
            }

            3 -> {
                val str = value as String?
                if (str != null) {
                    val viewBackground = obj.viewModel
                    // CardBinInfo is created on demand, as in the card-type branch of
                    // CardFragmentObserver, before the category string is stored; null strings are
                    // ignored.
                    if (viewBackground?.paymentOption?.cardBinInfo == null) {
                        obj.viewModel?.paymentOption?.cardBinInfo = CardBinInfo()
                    }
                    val backgroundune = obj.viewModel
                    backgroundune?.paymentOption?.cardBinInfo?.cardCategory = str
                    return
                }
                return
            }

            4 -> {
                val value2 = value as Int
                // Setting the filter does not shorten text already in the field, so text at or
                // over the limit is cut here. For example, a limit of 16 with 19 digits typed
                // keeps the first 16 and puts the cursor at 16. A limit of 0 skips the trimming,
                // and length!! throws if cardNumberInput is null while the limit is positive.
                obj.cardNumberInput?.setFilters(arrayOf<InputFilter>(InputFilter.LengthFilter(value2)))
                if (value2 > 0 && obj.cardNumberInput?.text?.length!! >= value2) {
                    val str4 = obj.cardNumberInput?.text?.toString()
                    obj.cardNumberInput?.setText(str4?.substring(0, value2))
                    obj.cardNumberInput?.setSelection(value2)
                    return
                }
                return
            }

            5 -> {
                // This is an unchecked cast, so element types are not verified here; a list of
                // other items fails only when an element is later read as a PaymentOption.
                obj.emiOptions = value as ArrayList<PaymentOption>?
                return
            }

            6 -> {
                // A null bitmap clears the EMI icon.
                val bitmap = value as Bitmap?
                obj.emiIcon?.setImageBitmap(bitmap)
                return
            }

            else -> {
                // The value is ignored; any caseId above 6 just forwards to handleEvent.
                obj.viewModel?.handleEvent()
                return
            }
        }
    }

}
