/*
 * Routes clicks from several unrelated screens through one View.OnClickListener. The constructor
 * fixes an owner, an argument and an integer kind, and onClick casts owner and argument to the
 * types that kind expects before acting on them. The clicked view is never read. Kinds 0 to 3 each
 * have their own branch, and every other value, negative ones included, takes the checkout branch.
 * If the owner or argument has the wrong type for its kind, the cast throws ClassCastException
 * when the click happens, not when the listener is built.
 */
package com.mibeza.exoplayer

import android.app.Dialog
import android.content.IntentFilter
import android.os.SystemClock
import android.view.Gravity
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.mibeza.R
import com.mibeza.model.dummy.SubscriptionChildData
import com.mibeza.modules.dashboard.activity.subscription.SubscriptionActivity
import com.mibeza.modules.dashboard.activity.subscription.SubscriptionChildClickListener
import com.mibeza.modules.dashboard.activity.subscription.SubscriptionModeClickListener
import com.mibeza.modules.dashboard.fragments.watchlist.adapter.WatchLaterAdapter
import com.payu.base.models.PaymentOption
import com.payu.ui.SdkUiInitializer
import com.payu.ui.view.activities.CheckoutActivity

// Shared click listener; dispatchKind selects which screen's handler runs.
class ClickDispatcher(
    val dispatchOwner: Any,
    val dispatchArg: Any,
    val dispatchKind: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (dispatchKind) {
            0 -> {
                val dialog = dispatchOwner as Dialog
                val activity = dispatchArg as ExoplayerActivity
                // The dialog is dismissed before the activity finishes, so it is not left showing
                // over a closing window.
                dialog.dismiss()
                activity.finish()
            }
            1 -> {
                val activity = dispatchOwner as SubscriptionActivity
                val data = dispatchArg as SubscriptionChildData
                when {
                    // The tap's outcome depends on how activity.price compares with
                    // activity.planLevel. For example, price 499 with planLevel 199 starts payment
                    // for data at once. 199 with 199 only shows the toast. 99 with 199 opens the
                    // confirmation dialog below.
                    activity.price > activity.planLevel -> activity.startPayment(data)
                    activity.price == activity.planLevel -> activity.showToast("you already bought this plan")
                    else -> {
                        val dialog = Dialog(
                            activity,
                            android.R.style.Theme_Translucent_NoTitleBar
                        )
                        // The layout is inflated with a null parent and attachToParent false
                        // because its root becomes the dialog's content view. The binding is kept
                        // on activity.itemBinding, which replaces any earlier one.
                        activity.itemBinding = DataBindingUtil.inflate(
                            activity.layoutInflater,
                            R.layout.subscription_dialog,
                            null,
                            false
                        )
                        dialog.setContentView(activity.itemBinding!!.root)
                        val lp = dialog.window!!.attributes
                        lp.gravity = Gravity.CENTER
                        dialog.window!!.attributes = lp
                        dialog.setCanceledOnTouchOutside(true)
                        activity.itemBinding!!.btnCancel.setOnClickListener(
                            SubscriptionModeClickListener(dialog, activity, 0)
                        )
                        activity.itemBinding!!.btnContinue.setOnClickListener(
                            SubscriptionChildClickListener(dialog, activity, data)
                        )
                        dialog.show()
                    }
                }
            }
            2 -> {
                val adapter = dispatchOwner as WatchLaterAdapter
                val holder = dispatchArg as WatchLaterAdapter.WatchLaterViewHolder
                // The position is read at click time, so it reflects rows inserted or removed
                // since binding. It is NO_POSITION (-1) while the holder is being removed or
                // waiting for layout, and indexing items with -1 would throw.
                val position = holder.adapterPosition
                if (position == RecyclerView.NO_POSITION) return
                adapter.callback.onEvent(adapter.items[position].entryid, position)
            }
            3 -> {
                val adapter = dispatchOwner as com.payu.ui.model.adapters.j
                val holder = dispatchArg as com.payu.ui.model.adapters.j.b
                val position = holder.bindingAdapterPosition
                if (position == RecyclerView.NO_POSITION) return
                // Uses the same guard as kind 2, but with bindingAdapterPosition. The item at that
                // index in adapter.H is handed to adapter.F.B.
                adapter.F.B(adapter.H[position])
            }
            else -> {
                val activity = dispatchOwner as CheckoutActivity
                val option = dispatchArg as PaymentOption
                // Ignore repeated taps within one second.
                if (SystemClock.elapsedRealtime() - activity.y0 < 1_000L) return
                // The timestamp is stored only after a tap passes the guard, so the window runs
                // from the last accepted tap. For taps at 0, 600 and 1200 ms, the second is
                // dropped (600 < 1000) and the third is accepted (1200 ≥ 1000).
                activity.y0 = SystemClock.elapsedRealtime()
                if (!com.payu.ui.model.utils.ImageLoader.isNetworkAvailable(activity.applicationContext)) {
                    activity.X()
                    // Any earlier receiver is unregistered first, so repeated offline taps do not
                    // stack registrations. IllegalArgumentException, thrown when that receiver is
                    // not registered, is swallowed.
                    com.payu.ui.model.managers.NetworkManager.connectivityReceiver?.let { try { activity.applicationContext?.unregisterReceiver(it) } catch (e: IllegalArgumentException) { } }
                    // The receiver is stored before it is registered. It is registered on
                    // the application context, so it is not tied to this activity.
                    val receiver = com.payu.ui.model.managers.NetworkManager.ConnectivityReceiver()
                    com.payu.ui.model.managers.NetworkManager.connectivityReceiver = receiver
                    activity.applicationContext?.registerReceiver(
                        receiver, IntentFilter("android.net.conn.CONNECTIVITY_CHANGE")
                    )
                    com.payu.ui.model.utils.ImageLoader.showSnackBar(
                        activity.resources.getString(com.payu.ui.R.string.payu_no_internet_connection),
                        com.payu.ui.R.drawable.payu_no_internet,
                        activity
                    )
                } else {
                    // Both values come from the option's otherParams, which must be a
                    // HashMap<String, Any?> or the cast throws. Either value may be null.
                    val pg = com.payu.ui.model.utils.PaymentOptionUtils.getParamValue(
                        "pg", option.otherParams as HashMap<String, Any?>
                    ) as String?
                    val bankCode = com.payu.ui.model.utils.PaymentOptionUtils.getParamValue(
                        "bankCode", option.otherParams as HashMap<String, Any?>
                    ) as String?
                    val offerValueId = com.payu.ui.model.utils.Utils.toOfferType(pg)
                    // When offers are available, a pg that maps to an offer type sends bankCode to
                    // validateOfferDetails. A pg that maps to none calls activity.l0 and
                    // activity.Y instead. When no offers are available, the option is logged and
                    // passed to activity.Y.p.
                    if (com.payu.ui.model.utils.PaymentOptionUtils.isOfferAvailable()) {
                        val offers = offerValueId
                        if (offers != null) {
                            val apiLayer = SdkUiInitializer.apiLayer
                            // If apiLayer is null, this tap does nothing further.
                            apiLayer?.validateOfferDetails(offers, null, bankCode, null, activity)
                        } else {
                            val progress = activity.l0
                            progress?.B()
                            activity.Y?.z(false)
                        }
                    } else {
                        com.payu.ui.model.utils.AnalyticsLogger.logPaymentDetails(activity.applicationContext, option, null, 12)
                        activity.Y?.p(option)
                    }
                }
            }
        }
    }
}
