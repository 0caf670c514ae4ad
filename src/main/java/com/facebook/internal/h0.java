package com.facebook.internal;

import android.content.Intent;
import android.view.View;

import com.mibeza.exoplayer.ExoplayerActivity;
import com.mibeza.modules.dashboard.activity.subscription.SubscriptionActivity;
import com.mibeza.modules.login_register.email.login.LoginEmailActivity;
import com.mibeza.modules.login_register.email.login.LoginPopDialogFragment;
import com.mibeza.modules.seasons.SeasonsActivity;

/**
 * App click listeners that the minifier parked under this name; kind picks the branch and the
 * type target is cast to.
 */
public final class h0 implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public h0(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 1: {
                // Buy-now dialog's Subscribe: opens the subscription plans.
                ExoplayerActivity activity = (ExoplayerActivity) target;
                activity.startActivity(new Intent(activity, SubscriptionActivity.class));
                return;
            }
            case 4: {
                // The login pop's OK: open the sign-in screen and close the pop.
                LoginPopDialogFragment dialogFragment = (LoginPopDialogFragment) target;
                dialogFragment.startActivity(new Intent(dialogFragment.requireContext(), LoginEmailActivity.class));
                dialogFragment.dismiss();
                return;
            }
            case 5:
                // Seasons back icon
                ((SeasonsActivity) target).onBackPressed();
                return;
            case 9: {
                // Net banking's change-offer button.
                com.payu.ui.viewmodel.CheckoutViewModel sharedViewModel =
                        ((com.payu.ui.view.fragments.NetBankingFragment) target).sharedViewModel;
                if (sharedViewModel != null) {
                    sharedViewModel.onChangeOfferClicked();
                }
                return;
            }
            default:
                return;
        }
    }
}
