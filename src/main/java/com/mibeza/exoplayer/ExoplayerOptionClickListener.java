/*
 * One click handler for nine actions across the player, dashboard, login, profile and PayU
 * screens; clickType selects the action and the type that target is cast to. Cases 0 to 7 are
 * fixed, and every other value runs the net-banking default. A target that does not match its type
 * throws ClassCastException on click.
 */
package com.mibeza.exoplayer;

import android.util.Log;
import android.view.View;

import androidx.cardview.widget.CardView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.mibeza.R;
import com.mibeza.ViewIds;
import com.mibeza.modules.dashboard.activity.DashBoardActivity;
import com.mibeza.modules.dashboard.activity.viewMore.ViewMoreSeasonsActivity;
import com.mibeza.modules.dashboard.fragments.user_profile.UserProfileFragment;
import com.mibeza.modules.login_register.email.login.FacebookLoginCallback;
import com.mibeza.modules.login_register.email.login.LoginEmailActivity;
import com.mibeza.modules.login_register.email.verifyemail.VerifyEmailActivity;
import com.payu.custombrowser.Bank;
import com.payu.ui.view.activities.CheckoutActivity;
import com.payu.ui.view.fragments.NetBankingFragment;

import java.util.Arrays;

//region view listeners
public final class ExoplayerOptionClickListener implements View.OnClickListener {
    public final int clickType;
    public final Object target;

    public ExoplayerOptionClickListener(Object obj, int clickType) {
        this.clickType = clickType;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (clickType) {
            case 0:
                ExoplayerActivity exoplayerActivity = (ExoplayerActivity) this.target;
                // Requests orientation 6 when not fullscreen and 1 when fullscreen, then lays out
                // the fullscreen button again; isFullscreen itself is not changed here.
                if (!exoplayerActivity.isFullscreen) {
                    Log.e("fullonclick", "onclick full");
                    exoplayerActivity.setRequestedOrientation(6);
                    CardView fullScreen2 = (CardView) exoplayerActivity.findCachedView(ViewIds.exo_fullscreen_button);
                    fullScreen2.requestLayout();
                } else {
                    exoplayerActivity.setRequestedOrientation(1);
                    CardView fullScreen = (CardView) exoplayerActivity.findCachedView(ViewIds.exo_fullscreen_button);
                    fullScreen.requestLayout();
                }
                return;
            case 1:

               ((BottomNavigationView)(((DashBoardActivity)this.target).binding.bottomNavigation)).setSelectedItemId(R.id.homeFragment);
                return;
            case 2:
                ((ViewMoreSeasonsActivity) this.target).onBackPressed();
                return;
            case 3:
                UserProfileFragment userProfileFragment = (UserProfileFragment) this.target;
                int defaultInt = UserProfileFragment.DEFAULT_INT;
                int hasPermission = androidx.core.content.ContextCompat.checkSelfPermission(userProfileFragment.requireActivity(), "android.permission.READ_EXTERNAL_STORAGE");
                // A result other than 0 (PackageManager.PERMISSION_GRANTED) requests read and
                // write storage with request code 0 and returns; the crop starts only when read
                // access is already granted.
                if (hasPermission != 0) {
                    androidx.core.app.ActivityCompat.requestPermissions(userProfileFragment.requireActivity(), new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, 0);
                    return;
                } else {
                    userProfileFragment.startImageCrop();
                    return;
                }
            case 4:
                LoginEmailActivity loginEmailActivity = (LoginEmailActivity) this.target;
                int requestCodeUnused = LoginEmailActivity.REQUEST_CODE_UNUSED;
                com.facebook.login.LoginManager.Companion loginManagerProvider = com.facebook.login.LoginManager.Companion;
                // Login starts with the public_profile and email permissions. Its result reaches
                // the registered FacebookLoginCallback through callbackManager, which
                // ExoplayerCallbacks.onActivityResult feeds.
                loginManagerProvider.getInstance().logInWithReadPermissions(loginEmailActivity, Arrays.asList("public_profile", "email"));
                loginManagerProvider.getInstance().registerCallback(loginEmailActivity.callbackManager, new FacebookLoginCallback(loginEmailActivity));
                return;
            case 5:
                VerifyEmailActivity verifyEmailActivity = (VerifyEmailActivity) this.target;
                int initialValue = VerifyEmailActivity.INITIAL_VALUE;
                verifyEmailActivity.finish();
                return;
            case 6:
                Bank bank = (Bank) this.target;
                String version = Bank.Version;
                // Snoozes are counted separately before and after the backward journey has
                // started.
                if (bank.backwardJourneyStarted) {
                    bank.snoozeCountBackwardJourney++;
                } else {
                    bank.snoozeCount++;
                }
                // Both analytics events are logged before the back-button dialog is shown, with
                // "-1" as the interaction time.
                bank.addEventAnalytics("snooze_interaction_time", "-1");
                bank.addEventAnalytics("snooze_window_action", "snooze_cancel_transaction_click");
                bank.showBackButtonDialog();
                return;
            case 7:
                CheckoutActivity checkoutActivity = (CheckoutActivity) this.target;
                int checkoutState = CheckoutActivity.T0;
                // X() always runs, and E() runs afterwards only when Y is set.
                checkoutActivity.X();
                com.payu.ui.viewmodel.CheckoutViewModel checkoutViewModel = checkoutActivity.Y;
                if (checkoutViewModel != null) {
                    checkoutViewModel.E();
                    return;
                }
                return;
            default:
                // Any clickType above 7 lands here. With a view model present it sets H and J to
                // FALSE, K and M to TRUE and L to -1; otherwise nothing happens.
                com.payu.ui.viewmodel.NetBankingViewModel netBankingViewModel = ((NetBankingFragment) this.target).paymentViewModel;
                if (netBankingViewModel != null) {
                    netBankingViewModel.H.setValue(Boolean.FALSE);
                    netBankingViewModel.J.setValue(Boolean.FALSE);
                    netBankingViewModel.K.setValue(Boolean.TRUE);
                    netBankingViewModel.L.setValue(-1);
                    netBankingViewModel.M.setValue(Boolean.TRUE);
                    return;
                }
                return;
        }
    }
}
//endregion
