/*
 * Click handler that carries two objects, target and secondTarget, whose types depend on
 * clickType. The cases cover dialogs paired with the activity to leave, watch-later items that
 * open the player, a saved-card tooltip and saved-card deletion in the PayU checkout. Cases 0 to 5
 * cast both fields to fixed types, and any other clickType is treated as the saved-cards case. The
 * pairing set at construction must match the type, or the click throws ClassCastException.
 */
package com.mibeza.exoplayer;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;

import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.mibeza.model.Data;
import com.mibeza.modules.dashboard.activity.DashBoardActivity;
import com.mibeza.modules.dashboard.activity.subscription.SubscriptionActivity;
import com.mibeza.modules.dashboard.adapter.EightItemAdapter;
import com.mibeza.modules.dashboard.adapter.PhotoAdapter;
import com.mibeza.modules.dashboard.fragments.watchlist.adapter.WatchLaterAdapter;
import com.payu.base.models.BaseApiLayer;
import com.payu.base.models.CardBinInfo;
import com.payu.base.models.CardScheme;
import com.payu.base.models.SavedCardOption;
import com.payu.ui.SdkUiInitializer;
import com.payu.ui.view.activities.CheckoutActivity;
import com.payu.ui.view.fragments.SavedCardsFragment;

//region dialog / item click listeners
public final class ExoplayerDialogClickListener implements View.OnClickListener {
    public final int clickType;
    public final Object target;
    public final Object secondTarget;

    public ExoplayerDialogClickListener(Object obj, Object secondTarget, int clickType) {
        this.clickType = clickType;
        this.target = obj;
        this.secondTarget = secondTarget;
    }

    @Override
    public final void onClick(View view) {
        switch (clickType) {
            case 0:
                Dialog dialog = (Dialog) this.target;
                ExoplayerActivity exoplayerActivity = (ExoplayerActivity) this.secondTarget;
                int initialIndex = ExoplayerActivity.initialIndex;
                // The dialog is dismissed before finishing, so it is not left showing on a window
                // that is being torn down.
                dialog.dismiss();
                exoplayerActivity.finish();
                return;
            case 1:
                Dialog dialog2 = (Dialog) this.target;
                final SubscriptionActivity subscriptionActivity = (SubscriptionActivity) this.secondTarget;
                int noErrorCode = SubscriptionActivity.NO_ERROR_CODE;

                dialog2.dismiss();

                Intent intent = new Intent(subscriptionActivity, DashBoardActivity.class);
                subscriptionActivity.startActivity(intent);
                // finishAffinity closes this activity and those below it in the task that share
                // its affinity, so back does not return to the subscription screen.
                androidx.core.app.ActivityCompat.finishAffinity(subscriptionActivity);
                return;
            case 2:
                RecyclerView.ViewHolder photoViewHolder = (PhotoAdapter.PhotoViewHolder) this.target;
                PagingDataAdapter photoAdapter = (PhotoAdapter) this.secondTarget;
                int photoViewType = PhotoAdapter.PhotoViewHolder.VIEW_TYPE_PHOTO;
                int cache = photoViewHolder.getBindingAdapterPosition();
                if (cache != -1) {
                    Data photoItem = (Data) photoAdapter.peek(cache);
                }
                return;
            case 3:
                RecyclerView.ViewHolder eightItemViewHolder = (EightItemAdapter.EightItemViewHolder) this.target;
                PagingDataAdapter eightItemAdapter = (EightItemAdapter) this.secondTarget;
                int eightItemViewType = EightItemAdapter.EightItemViewHolder.VIEW_TYPE;
                int adapterPosition = eightItemViewHolder.getBindingAdapterPosition();
                if (adapterPosition != -1) {
                    Data eightItem = (Data) eightItemAdapter.peek(adapterPosition);
                }
                return;
            case 4:
                // Here the roles are swapped compared with cases 2 and 3: target is the adapter
                // and secondTarget is the view holder.
                WatchLaterAdapter.WatchLaterViewHolder watchLaterViewHolder = (WatchLaterAdapter.WatchLaterViewHolder) this.secondTarget;
                int watchLaterPosition = watchLaterViewHolder.getAdapterPosition();
                // A holder that is no longer bound reports NO_POSITION (-1), and returning here
                // keeps items.get from being called with -1.
                if (watchLaterPosition == RecyclerView.NO_POSITION) {
                    return;
                }
                Intent intent2 = new Intent(((WatchLaterAdapter) this.target).activity, ExoplayerActivity.class);
                // The player opens with the item's h_thumburl under "thumb" and its entry id as a
                // string under "entryId".
                intent2.putExtra("thumb", ((WatchLaterAdapter) this.target).items.get(watchLaterPosition).getThumburl().getH_thumburl());
                intent2.putExtra("entryId", ((WatchLaterAdapter) this.target).items.get(watchLaterPosition).getEntryid().toString());
                ((WatchLaterAdapter) this.target).activity.startActivity(intent2);
                return;
            case 5:
                CheckoutActivity checkoutActivity = (CheckoutActivity) this.target;

                SavedCardOption savedCardOptionItem = (SavedCardOption) this.secondTarget;

                com.payu.ui.viewmodel.CheckoutViewModel cSBCardViewModel = checkoutActivity.Y;
                if (cSBCardViewModel != null) {

                    CardBinInfo cardBinInfo = savedCardOptionItem.getCardBinInfo();
                    // With no bin info the scheme is null, which is handled like any card that is
                    // not AMEX.
                    CardScheme cardScheme = cardBinInfo == null ? null : cardBinInfo.getCardScheme();
                    cSBCardViewModel.j0.setValue(Boolean.TRUE);
                    // AMEX cards get the CSC title, text and AMEX drawable; every other scheme
                    // gets the CVV set, with all strings read through z0.
                    cSBCardViewModel.i0.setValue(
                            cardScheme == CardScheme.AMEX
                                    ? new com.payu.ui.model.models.ToolTipInfo(cSBCardViewModel.z0.getString(com.payu.ui.R.string.payu_what_is_csc),
                                    cSBCardViewModel.z0.getString(com.payu.ui.R.string.payu_the_card_security_code),
                                    Integer.valueOf(com.payu.ui.R.drawable.payu_tt_amex_cvv))
                                    : new com.payu.ui.model.models.ToolTipInfo(cSBCardViewModel.z0.getString(com.payu.ui.R.string.payu_what_is_cvv),
                                    cSBCardViewModel.z0.getString(com.payu.ui.R.string.payu_the_card_verification_value),
                                    Integer.valueOf(com.payu.ui.R.drawable.payu_tt_cvv)));
                }
                return;
            default:
                SavedCardsFragment savedCardsFragment = (SavedCardsFragment) this.target;
                com.payu.ui.model.widgets.a bottomSheetWidget = (com.payu.ui.model.widgets.a) this.secondTarget;
                int savedCardsState = SavedCardsFragment.INITIAL_STATE;
                // Acts only while the fragment is attached to an activity that is not finishing;
                // otherwise the tap is ignored.
                if (savedCardsFragment.getActivity() != null && !savedCardsFragment.getActivity().isFinishing()) {
                    if (com.payu.ui.model.utils.ImageLoader.isNetworkAvailable(savedCardsFragment.getContext())) {

                        // Online path: clears any snackbar and sets L to TRUE, then asks the SDK's
                        // api layer to delete W, passing the view model as the second argument. A
                        // missing W or api layer stops after L is set.
                        com.payu.ui.model.utils.ImageLoader.dismissSnackBar();
                        com.payu.ui.viewmodel.SavedCardsViewModel savedCardsViewModel = savedCardsFragment.savedCardsViewModel;

                        if (savedCardsViewModel != null) {
                            savedCardsViewModel.L.setValue(Boolean.TRUE);
                            SavedCardOption actionListener = savedCardsViewModel.W;
                            if (actionListener != null) {
                                BaseApiLayer baseApiLayer = SdkUiInitializer.INSTANCE.getApiLayer();
                                if (baseApiLayer != null) {
                                    baseApiLayer.deleteSavedOption(actionListener, savedCardsViewModel);
                                }
                            }
                        }
                    } else {
                        // Offline path: calls B on the widget, replaces the shared connectivity
                        // receiver, and shows a no-internet snackbar.
                        bottomSheetWidget.B();
                        Context applicationContext = savedCardsFragment.getContext().getApplicationContext();
                        if (applicationContext != null && com.payu.ui.model.managers.NetworkManager.connectivityReceiver != null) {
                            // The previous receiver is unregistered first, so repeated offline
                            // taps leave one registration. unregisterReceiver throws
                            // IllegalArgumentException when that receiver is not registered, and
                            // that exception is ignored here.
                            try {
                                applicationContext.unregisterReceiver(com.payu.ui.model.managers.NetworkManager.connectivityReceiver);
                            } catch (IllegalArgumentException ignored) {
                            }
                        }

                        // The new receiver is stored in the static NetworkManager field before it
                        // is registered, so the next offline tap can find it and unregister it.
                        com.payu.ui.model.managers.NetworkManager.ConnectivityReceiver connectivityReceiver = com.payu.ui.model.managers.NetworkManager.connectivityReceiver = new com.payu.ui.model.managers.NetworkManager.ConnectivityReceiver();
                        if (applicationContext != null) {
                            // Registered for the CONNECTIVITY_CHANGE broadcast; with a null
                            // application context the receiver is stored but not registered.
                            applicationContext.registerReceiver(connectivityReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
                        }
                        com.payu.ui.model.utils.ImageLoader.showSnackBar(savedCardsFragment.getResources().getString(com.payu.ui.R.string.payu_no_internet_connection), com.payu.ui.R.drawable.payu_no_internet, savedCardsFragment.getActivity());
                    }
                }
                return;
        }

    }
}
//endregion
