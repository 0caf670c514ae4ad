/*
 * Handles clicks for two unrelated screens, with variant choosing the behavior. Variant 0 plays a
 * tapped continue-watching thumbnail, and every other value handles a payment-option tap in the
 * checkout screen of the com.payu.ui library. first and second are untyped and cast per branch, so
 * the caller must pass the pair that matches the variant, or onClick throws ClassCastException.
 */
package com.mibeza.modules.dashboard.fragments.watchlist.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.mibeza.exoplayer.ExoplayerActivity;
import com.mibeza.modules.login_register.email.login.LoginPopDialogFragment;
import com.payu.base.models.SodexoCardOption;
import com.payu.ui.model.utils.ImageLoader;
import com.payu.ui.view.activities.CheckoutActivity;
import com.payu.ui.viewmodel.CheckoutViewModel;

public final class ContinueWatchingClickListener implements View.OnClickListener {

    // Selects which of the shared click handlers runs
    public final int variant;
    /**
     * The adapter for variant 0, or the CheckoutActivity for any other value.
     */
    public final Object first;
    /**
     * The continue-watching view holder for variant 0, or the SodexoCardOption for any other
     * value.
     */
    public final Object second;

    public ContinueWatchingClickListener(Object first, Object second, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                ContinueWatchingAdapter adapter = (ContinueWatchingAdapter) this.first;
                ContinueWatchingAdapter.ContinueWatchingViewHolder holder = (ContinueWatchingAdapter.ContinueWatchingViewHolder) this.second;
                // A first-login user gets the login dialog instead of playback, which needs
                // adapter.activity to be an AppCompatActivity.
                if (adapter.repository.isFirstLogin()) {
                    new LoginPopDialogFragment().show(((AppCompatActivity) adapter.activity).getSupportFragmentManager(), "LoginDialog");
                    return;
                }
                // The player intent carries the item's thumbnail URL, its entry id as a string,
                // the string "True" and the raw played_duration string. Each is read at click time
                // from the holder's current position. If the holder has no position,
                // getAdapterPosition() returns -1 and items.get throws.
                Intent intent = new Intent(adapter.activity, ExoplayerActivity.class);
                intent.putExtra("thumb", adapter.items.get(holder.getAdapterPosition()).getThumburl().getH_thumburl());
                intent.putExtra("entryId", adapter.items.get(holder.getAdapterPosition()).getEntryid().toString());
                intent.putExtra("fromContinueWatching", "True");
                intent.putExtra("playminute", adapter.items.get(holder.getAdapterPosition()).getPlayed_duration());
                adapter.activity.startActivity(intent);
                return;
            default:
                CheckoutActivity checkoutActivity = (CheckoutActivity) this.first;
                SodexoCardOption sodexoCardOption = (SodexoCardOption) this.second;
                int unusedFlag = CheckoutActivity.T0;
                // With a network, the option is logged and passed to the view model's p, but only
                // when Y is non-null. Otherwise the click has no further effect.
                if (ImageLoader.isNetworkAvailable(checkoutActivity.getApplicationContext())) {
                    com.payu.ui.model.utils.AnalyticsLogger.logPaymentDetails(checkoutActivity.getApplicationContext(), sodexoCardOption, null, 12);
                    CheckoutViewModel checkoutViewModel = checkoutActivity.Y;
                    if (checkoutViewModel != null) {
                        checkoutViewModel.p(sodexoCardOption);
                        return;
                    }
                    return;
                }
                // Offline path: after X(), any earlier connectivity receiver is unregistered.
                // IllegalArgumentException is ignored, since it is thrown for a receiver that is
                // not registered.
                checkoutActivity.X();
                Context applicationContext = checkoutActivity.getApplicationContext();
                if (applicationContext != null && com.payu.ui.model.managers.NetworkManager.connectivityReceiver != null) {
                    try {
                        applicationContext.unregisterReceiver(com.payu.ui.model.managers.NetworkManager.connectivityReceiver);
                    } catch (IllegalArgumentException ignored) {
                    }
                }
                // Storing the new receiver in the static field before registering it lets the next
                // offline tap unregister it. Repeated taps through this path therefore leave one
                // receiver registered at a time.
                com.payu.ui.model.managers.NetworkManager.ConnectivityReceiver connectivityReceiver = new com.payu.ui.model.managers.NetworkManager.ConnectivityReceiver();
                com.payu.ui.model.managers.NetworkManager.connectivityReceiver = connectivityReceiver;
                if (applicationContext != null) {
                    applicationContext.registerReceiver(connectivityReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
                }
                // The no-internet snackbar is shown whether or not the application context was
                // null.
                ImageLoader.showSnackBar(checkoutActivity.getApplicationContext().getString(com.payu.ui.R.string.payu_no_internet_connection), com.payu.ui.R.drawable.payu_no_internet, checkoutActivity);
                return;
        }
    }
}
