/*
 * Applies WalletFragment LiveData values to its views, with observerType deciding how the untyped
 * value is read. Type 0 reads it as a Boolean that hides or shows the soft keyboard. Type 1 reads
 * it as a colour resource for the consent text. Any other type reads it as a bitmap for the wallet
 * icon.
 */
package com.payu.ui.view.fragments

import android.content.Context
import android.graphics.Bitmap
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer

class WalletObserver(
    val fragment: WalletFragment,
    val observerType: Int
) : Observer<Any?> {

    companion object {
        private const val NO_OFFSET_FLAG = 0
    }

    override fun onChanged(value: Any?) {
        when (observerType) {
            0 -> {
                // Types 0 and 1 need non-null values, because their casts are to non-null types
                // and a null throws.
                val shouldHide = value as Boolean
                if (shouldHide) {
                    val activity = fragment.activity!!
                    val phoneEditText = fragment.phoneEditText
                    // The keyboard is touched only while the activity is neither finishing nor
                    // destroyed.
                    if (!activity.isFinishing && !activity.isDestroyed) {
                        val inputMethodManager =
                            activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        inputMethodManager.hideSoftInputFromWindow(phoneEditText?.windowToken, NO_OFFSET_FLAG)
                    }
                } else {
                    val activity = fragment.activity!!
                    if (!activity.isFinishing && !activity.isDestroyed) {
                        // Reached when the value is false; it shows the keyboard by forcing a
                        // soft-input toggle.
                        val inputMethodManager =
                            activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
                        inputMethodManager?.toggleSoftInput(
                            InputMethodManager.SHOW_FORCED,
                            InputMethodManager.HIDE_IMPLICIT_ONLY
                        )
                    }
                }
            }
            1 -> {
                val colorRes = value as Int
                fragment.consentTextView?.setTextColor(ContextCompat.getColor(fragment.context!!, colorRes))
            }
            else -> {
                // A null bitmap clears the icon's image.
                val bitmap = value as Bitmap?
                fragment.walletIcon?.setImageBitmap(bitmap)
            }
        }
    }
}
