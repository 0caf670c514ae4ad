/*
 * Turns each LiveData emission into direct view changes on an add card fragment, with one observer
 * instance per kind of update, chosen by the integer passed at construction. Most view fields are
 * reached through safe calls, so a missing view is skipped, but the CVV branch calls
 * requireContext and needs an attached fragment. The loader branch keeps its progress dialog in
 * the shared ImageLoader.progressDialog slot, so showing and hiding go through that one stored
 * dialog. Any kind other than the named constants falls to the last branch, which treats the value
 * as a summary string.
 */
package com.payu.ui.view.fragments

import android.app.ProgressDialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.Observer
import com.payu.ui.R
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.utils.ColorUtils
import com.payu.ui.model.utils.ImageLoader

/** Applies LiveData updates to the add card screen; [kind] selects which update is handled. */
class UiStateObserver(private val fragment: AddCardFragment,
                      private val kind: Int) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (kind) {

            KIND_OFFER_VISIBILITY -> {
                // The value must be a Boolean; true disables card number entry, and the cast here
                // smart-casts value so the following if can test it directly.
                fragment.cardNumberInput?.isEnabled = !(value as Boolean)
                if (value) {
                    fragment.cardNumberLayout?.setBackgroundResource(R.drawable.payu_rounded_corner_image_for_edittext)
                    fragment.offerText?.visibility = View.GONE
                    fragment.cardNumberInput?.alpha = 0.5f
                    fragment.issuerImage?.alpha = 0.5f
                    fragment.cardNumberLabel?.alpha = 0.5f
                    // Clearing the text discards any card number typed before entry was locked.
                    fragment.cardNumberInput?.setText(null)
                } else {
                    fragment.cardNumberInput?.alpha = 1f
                    fragment.cardNumberLabel?.alpha = 1f
                    fragment.issuerImage?.alpha = 1f
                }
            }

            KIND_BAJAJ_FOCUS -> {
                if (value as Boolean) {
                    // Only true requests focus; false leaves focus as it is.
                    fragment.focusViewDelayed(fragment.bajajCardNumberInput)
                }
            }

            KIND_HIDE_KEYBOARD -> {
                if (value as Boolean) {
                    val activity = fragment.activity
                    // The keyboard is hidden only while the activity exists and isn't finishing or
                    // destroyed, but focus is cleared below in every true case.
                    if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                        val inputManager =
                            activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        // Falls back to a new unattached View when nothing holds focus, so the
                        // call below always has a view to read a window token from.
                        val view = activity.currentFocus ?: View(activity)
                        inputManager.hideSoftInputFromWindow(view.windowToken, 0)
                    }
                    fragment.focusedInputView.clearFocus()
                }
            }

            KIND_CVV_ERROR_VISIBILITY -> {
                val isValid = value as Boolean
                val context = fragment.requireContext()
                val cvvContainer = fragment.cvvLayout
                val primaryColorString = SdkUiInitializer.apiLayer?.config?.primaryColor
                val colorPrimary = R.color.one_payu_colorPrimary
                val grayedOutColor = R.color.payu_color_338f9dbd

                // True means the CVV is valid: the stroke is drawn 3 px wide in the configured
                // primary color when that string is non-empty and accepted by ColorUtils,
                // otherwise StrokeUtils gets the primary color resource, and the error text is
                // hidden either way.
                if (isValid) {
                    val THREE = 3
                    if (!primaryColorString.isNullOrEmpty() &&
                        cvvContainer?.background != null &&
                        ColorUtils.isValidColor(primaryColorString)
                    ) {
                        // The background is cast to GradientDrawable; mutate() keeps the stroke
                        // change from reaching other views that share the same drawable state.
                        val shape = cvvContainer.background as GradientDrawable
                        shape.mutate()
                        val colorInt = Color.parseColor(primaryColorString)
                        shape.setStroke(THREE, colorInt)
                    } else if (cvvContainer?.background != null && cvvContainer.background != null) {
                        val shape = cvvContainer.background as GradientDrawable
                        StrokeUtils.applyStroke(shape, context, colorPrimary, THREE)
                    }

                    fragment.cvvErrorText?.visibility = View.GONE
                } else {
                    // An invalid CVV only greys the stroke; the error text visibility isn't
                    // changed here.
                    val THREE = 3
                    if (cvvContainer?.background != null && cvvContainer.background != null) {
                        val shape = cvvContainer.background as GradientDrawable
                        StrokeUtils.applyStroke(shape, context, grayedOutColor, THREE)
                    }
                }
            }

            KIND_LOADER_SHOW_HIDE -> {
                val shouldShow = value as Boolean

                if (shouldShow) {
                    val context = fragment.context ?: return
                    // A new dialog is built when none is stored or when the stored dialog's base
                    // context isn't this fragment's context; otherwise the stored dialog is shown
                    // again.
                    if (ImageLoader.progressDialog == null || (ImageLoader.progressDialog?.context as? android.content.ContextWrapper)?.baseContext !== context) {
                        ImageLoader.progressDialog = ProgressDialog(context).apply {
                            setMessage(context.getString(R.string.payu_please_wait))
                            // With cancelable false, the back key and outside touches don't
                            // dismiss the dialog.
                            setCancelable(false)
                        }
                        ImageLoader.progressDialog?.show()
                    } else {
                        ImageLoader.progressDialog?.show()
                    }
                } else {
                    // The dialog is dismissed and the slot cleared only while it is showing; a
                    // stored dialog that isn't showing stays in the slot.
                    if (ImageLoader.progressDialog != null && ImageLoader.progressDialog?.isShowing == true) {
                        ImageLoader.progressDialog?.dismiss()
                        ImageLoader.progressDialog = null
                    }
                }
            }

            KIND_TENURE -> {
                // A null value clears the interest text.
                fragment.emiInterestText?.text = value as String?
            }

            else -> {
                // Null or empty summaries are ignored, so any earlier summary and its visible
                // layout remain.
                val summary = value as String?
                if (!summary.isNullOrEmpty()) {
                    fragment.siSummaryTitleLayout?.visibility = View.VISIBLE
                    fragment.siSummaryTitle?.text = summary
                }
            }
        }
    }

    /**
     * These are the values callers pass as kind; any other number reaches the summary branch.
     */
    private companion object {
        private const val KIND_OFFER_VISIBILITY = 3

        private const val KIND_BAJAJ_FOCUS = 4

        private const val KIND_HIDE_KEYBOARD = 5

        private const val KIND_CVV_ERROR_VISIBILITY = 0

        private const val KIND_TENURE = 1

        private const val KIND_LOADER_SHOW_HIDE = 2
    }
}
