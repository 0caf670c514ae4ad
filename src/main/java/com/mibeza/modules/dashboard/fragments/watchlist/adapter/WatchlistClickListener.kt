/*
 * Handles clicks for two adapters, chosen by the integer context given at construction: 0 casts
 * the owner to WatchlistAdapter, and any other value casts it to QuickOptionsAdapter. For a
 * watch-list row, it either shows a login dialog or starts ExoplayerActivity with the row's
 * thumbnail and entry id. For a payment option, it may call adapter.F.B with the tapped option and
 * then calls adapter.x. Callers must pair context with matching owner and holder types, or the
 * casts throw ClassCastException.
 */
package com.mibeza.modules.dashboard.fragments.watchlist.adapter

import android.content.Intent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.mibeza.exoplayer.ExoplayerActivity
import com.mibeza.modules.login_register.email.login.LoginPopDialogFragment
import com.payu.base.models.PaymentType
import com.payu.base.models.SodexoCardOption
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.adapters.QuickOptionsAdapter

class WatchlistClickListener(val owner: RecyclerView.Adapter<*>, val viewHolder: RecyclerView.ViewHolder, val context: Int) : View.OnClickListener {

    override fun onClick(view: View?) {

        when (context) {
            0 -> {
                val adapter = owner as WatchlistAdapter
                val holder = viewHolder as WatchlistAdapter.WatchlistViewHolder
                // When isFirstLogin is true, playback never starts and the login dialog is shown
                // instead; this requires activity to be an AppCompatActivity.
                if(adapter.repository.isFirstLogin)
                {
                    val loginPopDialogFragment = LoginPopDialogFragment()
                    loginPopDialogFragment.show(((adapter.activity as AppCompatActivity).supportFragmentManager), "LoginDialog")
                }
                else
                {
                    val intent = Intent(adapter.activity, ExoplayerActivity::class.java)
                    // adapterPosition is read at click time, so it indexes the row the holder
                    // shows now; entryid is sent as a string extra.
                    intent.putExtra("thumb", adapter.items[holder.adapterPosition].thumburl.h_thumburl)
                    intent.putExtra("entryId", adapter.items[holder.adapterPosition].entryid.toString())
                    adapter.activity.startActivity(intent)
                }
            }
            // Payment mode options
            else -> {
                val adapter = owner as QuickOptionsAdapter
                val holder = viewHolder as QuickOptionsAdapter.ViewHolder

                // A SODEXO option needs a balance check, while any other payment type goes
                // straight to F.B.
                if (adapter.G[holder.bindingAdapterPosition].type == PaymentType.SODEXO) {

                    val sodexoCard = adapter.G[holder.bindingAdapterPosition].optionDetail?.get(0)
                            as SodexoCardOption

                    // The amount is compared only when fetchedStatus is 1. For example, amount
                    // 500.0 against balance 750 passes, but 800.0 does not, and then F.B is
                    // skipped.
                    if (sodexoCard.fetchedStatus == 1) {
                        val amount: Double? = SdkUiInitializer.apiLayer?.payUPaymentParams?.amount?.toDouble()
                        // Both !! assertions throw NullPointerException if the payment amount or
                        // the card balance is null.
                        if (amount!! <= sodexoCard.balance?.toDouble()!!.toDouble()) {
                            adapter.F.B(adapter.G[holder.bindingAdapterPosition])
                        }
                    }
                } else {
                    adapter.F.B(adapter.G[holder.bindingAdapterPosition])
                }

                // This runs on every non-zero-context click, whether or not F.B was called.
                adapter.x(holder.X, holder.Y, holder.bindingAdapterPosition)
            }
        }
    }

}
