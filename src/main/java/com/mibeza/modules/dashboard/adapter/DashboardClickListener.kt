/*
 * Routes every click through a single handler whose branch is picked by caseId, and in each branch
 * it casts target and data to different types. Cases 0 and 1 take a PhotoAdapter or
 * EightItemAdapter and a Data item. They show the login dialog when the repository reports a first
 * login, and otherwise open ExoplayerActivity with a thumbnail and an entry or category id. Case 2
 * passes the clicked watchlist row's entry id and position to the adapter's callback. Case 3 and
 * the default branch drive payment objects: a quick-options adapter, or a checkout activity
 * together with a saved card. If caseId does not match the argument types, the cast throws
 * ClassCastException.
 */
package com.mibeza.modules.dashboard.adapter

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.mibeza.exoplayer.ExoplayerActivity
import com.mibeza.model.Data
import com.mibeza.modules.dashboard.fragments.watchlist.adapter.WatchlistAdapter
import com.mibeza.modules.login_register.email.login.LoginPopDialogFragment
import com.payu.base.models.SavedCardOption
import com.payu.ui.SdkUiInitializer
import com.payu.ui.view.activities.CheckoutActivity
import java.util.Locale

class DashboardClickListener : View.OnClickListener {

    /**
     * Untyped; at runtime it must have the type that the caseId branch casts it to.
     */
    val target: Any?
    val caseId: Int
    val data: Any?

    constructor(target: Any?, data: Any?, caseId: Int) {
        this.target = target
        this.caseId = caseId
        this.data = data
    }

    override fun onClick(view: View?) {
        when (caseId) {
            0 -> {
                var photo = (target as PhotoAdapter)
                var datas = (data as Data)
                var repository = photo.repository
                // While the first-login flag is set, the click shows the login dialog instead of
                // playback; this requires the activity to be an AppCompatActivity.
                if (repository.isFirstLogin) {
                    var loginpop = LoginPopDialogFragment()
                    loginpop.show((photo.activity as AppCompatActivity).supportFragmentManager, "LoginDialog")
                } else {
                    var intent = Intent(photo.activity, ExoplayerActivity::class.java)
                    intent.putExtra("thumb", datas.thumburl.h_thumburl)
                    // The id is sent as a String extra, so the receiver must read it as a String.
                    intent.putExtra("entryId", datas.entryid.toString())
                    photo.activity.startActivity(intent)
                }
            }

            1 -> {
                var photo = (target as EightItemAdapter)
                var datas = (data as Data)
                var repository = photo.sessionRepository
                if (repository.isFirstLogin) {
                    var loginpop = LoginPopDialogFragment()
                    loginpop.show((photo.activity as AppCompatActivity).supportFragmentManager, "LoginDialog")
                } else {
                    var id = datas.id
                    var url = datas.catthumburl.h_catthumburl
                    // The player opens only when the category thumbnail URL is non-null; otherwise
                    // the click does nothing.
                    if(url != null){
                        var intent = Intent(photo.activity, ExoplayerActivity::class.java)
                        intent.putExtra("thumb", datas.catthumburl?.h_catthumburl)
                        intent.putExtra("categoryID", datas.id.toString())
                        photo.activity.startActivity(intent)
                    }

                }
            }

            2 -> {
                var watchlistAdapter = (target as WatchlistAdapter)
                var viewHolder = (data as WatchlistAdapter.WatchlistViewHolder)
                val position = viewHolder.adapterPosition
                // adapterPosition is NO_POSITION (-1) while the row is being removed or is not yet
                // laid out; this check keeps -1 from indexing items.
                if (position != RecyclerView.NO_POSITION) {
                    var entryId = watchlistAdapter.items.get(position).entryid
                    watchlistAdapter.callback.onEvent(entryId,position)
                }
            }

            3 -> {
                val adapter = target as com.payu.ui.model.adapters.QuickOptionsAdapter
                val viewHolder = data as com.payu.ui.model.adapters.QuickOptionsAdapter.ViewHolder
                // The position is read at click time from bindingAdapterPosition, not captured
                // when the row was bound.
                adapter.x(viewHolder.X, viewHolder.Y, viewHolder.bindingAdapterPosition)
            }

            else ->{
                val activity = target as CheckoutActivity
                val cardOption = data as SavedCardOption
                // Without a network connection, the else branch below runs instead.
                if (com.payu.ui.model.utils.ImageLoader.isNetworkAvailable(activity.applicationContext)) {
                    // Nothing further happens unless the activity's n0 text is non-empty; that
                    // text is then stored on the card option as its cvv.
                    if (!activity.n0?.text.isNullOrEmpty()) {
                        cardOption.cvv = activity.n0?.text.toString()
                        // Hiding the keyboard is skipped when the activity is finishing or
                        // destroyed.
                        if (!activity.isFinishing && !activity.isDestroyed) {
                            val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                            imm.hideSoftInputFromWindow(view?.windowToken, 0)
                        }
                        var cardType: String? = null
                        val cardCategory = cardOption.cardBinInfo?.cardType?.name

                        // Map the card category to the payment type expected by the offer validation
                        cardType = when (cardCategory) {
                            "CC" -> "CREDITCARD"
                            "DC" -> "DEBITCARD"
                            "NB" -> "NETBANKING"
                            "UPI", "Wallet".uppercase(Locale.ROOT), "EMI", "BNPL" -> cardCategory
                            else -> null
                        }
                        // For example, "CC" becomes "CREDITCARD" and "WALLET" passes through
                        // unchanged. A null or unlisted category gives null, and offer validation
                        // is skipped.
                        if (cardType != null) {
                            SdkUiInitializer.apiLayer?.validateOfferDetails(cardType, null, null, cardOption.cardToken, activity)
                        }
                        // Logged whether or not a card type was mapped.
                        com.payu.ui.model.utils.AnalyticsLogger.logEvent(activity.applicationContext, cardOption, null, "Save Card")
                        val viewModel = activity.Y
                        // If Y is null or the card has no bin info, only validation and logging
                        // happen.
                        if (viewModel != null) {
                            val cardBinInfo = cardOption.cardBinInfo
                            if (cardBinInfo != null) {
                                // Domestic cards go straight to the view model's p. For any other
                                // card, four flags are set to true and callLookupApi is then
                                // called with a callback built from the view model and the card.
                                if (cardBinInfo.isDomestic) {
                                    viewModel.p(cardOption)
                                } else {
                                    viewModel.x0 = true
                                    viewModel.W.value = true
                                    viewModel.X.value = true
                                    viewModel.M.value = true
                                    SdkUiInitializer.apiLayer?.callLookupApi(cardOption, com.payu.ui.viewmodel.j(viewModel, cardOption))
                                }
                            }
                        }
                    }
                } else {
                    activity.X()
                    // Any earlier receiver is unregistered first, so the shared NetworkManager
                    // field tracks only one. The IllegalArgumentException thrown when a receiver
                    // is not registered with this context is swallowed.
                    com.payu.ui.model.managers.NetworkManager.connectivityReceiver?.let { try { activity.applicationContext?.unregisterReceiver(it) } catch (e: IllegalArgumentException) { } }
                    val filter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
                    val receiver = com.payu.ui.model.managers.NetworkManager.ConnectivityReceiver()
                    // Registered on the application context, so it is not tied to this activity's
                    // lifecycle; the stored reference lets the next offline click unregister it.
                    activity.applicationContext?.registerReceiver(receiver, filter)
                    com.payu.ui.model.managers.NetworkManager.connectivityReceiver = receiver
                    com.payu.ui.model.utils.ImageLoader.showSnackBar(activity.applicationContext.getString(com.mibeza.R.string.payu_no_internet_connection), com.payu.ui.R.drawable.payu_no_internet, activity)
                }
            }
        }
    }
}
