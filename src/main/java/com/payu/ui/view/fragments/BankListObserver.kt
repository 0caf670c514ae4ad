/*
 * Routes LiveData values from NetBankingFragment's view model into the fragment's views, with
 * observerType choosing one of three behaviours. Type 0 copies a search string into the search
 * field. Type 1 builds a fresh BanksAdapter from a new bank list. Any other type ignores the value
 * and hides the soft keyboard. The fragment registers instances with types 0, 1 and 2 on
 * searchText, filteredBanks and hideKeyboard.
 */
package com.payu.ui.view.fragments

import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.Observer
import com.payu.base.models.PaymentOption
import com.payu.ui.model.adapters.BanksAdapter

class BankListObserver(
    val fragment: NetBankingFragment,
    val observerType: Int
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (observerType) {
            0 -> {
                val searchText = value as String?
                fragment.searchEditText?.setText(searchText)
            }
            1 -> {
                val banks = value as ArrayList<PaymentOption>?
                if (banks != null) {
                    val adapter = BanksAdapter(
                        fragment.activity,
                        fragment,
                        banks,
                        fragment.sharedViewModel
                    )
                    fragment.allBanksAdapter = adapter
                    fragment.allBanksView?.adapter = adapter
                    fragment.changeOfferLayout?.visibility = View.GONE
                }
            }
            else -> {
                val activity = fragment.activity
                // The keyboard is hidden only while the activity is alive; a finishing or
                // destroyed activity is skipped.
                if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                    val inputMethodManager = activity.getSystemService("input_method") as InputMethodManager
                    inputMethodManager.hideSoftInputFromWindow(fragment.searchEditText?.windowToken, 0)
                }
            }
        }
    }
}
