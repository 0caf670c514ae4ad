/*
 * One click handler for six screens: clickType picks the action and the class that target is cast
 * to. Types 0 to 5 each have their own case, and every other value falls to the net-banking
 * default. A type paired with the wrong target therefore throws ClassCastException on click.
 */
package com.mibeza.exoplayer;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.mibeza.modules.dashboard.activity.ticket.TicketActivity;
import com.mibeza.modules.dashboard.fragments.user_profile.LogOutDialogFragment;
import com.mibeza.modules.dashboard.fragments.user_profile.UserProfileFragment;
import com.mibeza.modules.login_register.email.login.LoginEmailActivity;
import com.mibeza.modules.login_register.email.login.LoginPopDialogFragment;
import com.payu.ui.view.activities.CheckoutActivity;
import com.payu.ui.view.fragments.NetBankingDetailsFragment;
import com.payu.ui.viewmodel.Event;

import java.util.Objects;

//region click listeners
public final class ExoplayerClickListener implements View.OnClickListener {
    public final int clickType;
    public final Object target;

    public ExoplayerClickListener(Object obj, int clickType) {
        this.clickType = clickType;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (clickType) {
            case 0:
                ExoplayerActivity exoplayerActivity = (ExoplayerActivity) this.target;
                SimpleExoPlayer player = exoplayerActivity.player;
                // The player may not exist yet, and then the click does nothing.
                if (player != null) {
                    player.setPlayWhenReady(true);
                    return;
                }
                return;
            case 1:
                TicketActivity ticketActivity = (TicketActivity) this.target;
                int initialIndex = TicketActivity.INITIAL_INDEX;
                ticketActivity.finish();
                return;
            case 2:
                UserProfileFragment userProfileFragment = (UserProfileFragment) this.target;
                int defaultInt = UserProfileFragment.DEFAULT_INT;
                // Shown on the fragment's child fragment manager under the tag "LogoutDialog", so
                // it is tied to the profile fragment's lifecycle.
                new LogOutDialogFragment().show(userProfileFragment.getChildFragmentManager(), "LogoutDialog");
                return;
            case 3:
                androidx.fragment.app.DialogFragment dialogFragment = (LoginPopDialogFragment) this.target;
                int zeroValue = LoginPopDialogFragment.ZERO_VALUE;
                Dialog dialog = dialogFragment.getDialog();
                // getDialog is null when the fragment has no dialog, and then the dismiss is
                // skipped.
                if (dialog != null) {
                    dialog.dismiss();
                    return;
                }
                return;
            case 4:
                LoginEmailActivity loginEmailActivity = (LoginEmailActivity) this.target;
                int requestCodeUnused = LoginEmailActivity.REQUEST_CODE_UNUSED;
                com.google.android.gms.auth.api.signin.GoogleSignInApi signInApi = com.google.android.gms.auth.api.Auth.GoogleSignInApi;
                com.google.android.gms.common.api.GoogleApiClient googleApiClient = loginEmailActivity.googleApiClient;
                Objects.requireNonNull(signInApi);
                // The sign-in intent is launched through activityResultLauncher;
                // ExoplayerCallbacks.onActivityResult parses a Google sign-in result from the
                // returned data.
                Intent signInIntent = signInApi.getSignInIntent(googleApiClient);
                loginEmailActivity.activityResultLauncher.launch(signInIntent);
                return;
            case 5:
                CheckoutActivity checkoutActivity = (CheckoutActivity) this.target;
                com.payu.ui.viewmodel.CheckoutViewModel checkoutViewModel = checkoutActivity.Y;
                // I0 receives a new Event wrapping TRUE only when Y exists, while X() runs in
                // either case.
                if (checkoutViewModel != null) {
                    checkoutViewModel.I0.setValue(new Event<>(Boolean.TRUE));
                }
                checkoutActivity.X();
                return;
            default:
                // Any clickType other than 0 to 5 lands here; r is called with "DEBIT_CARD" only
                // when the fragment's viewModel is set.
                com.payu.ui.viewmodel.BeneficiaryViewModel paymentViewModel = ((NetBankingDetailsFragment) this.target).viewModel;
                if (paymentViewModel != null) {
                    paymentViewModel.r("DEBIT_CARD");
                    return;
                }
                return;
        }
    }


}
//endregion
