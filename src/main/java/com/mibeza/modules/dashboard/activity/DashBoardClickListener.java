/*
 * Dispatches view clicks to one of several unrelated targets, chosen by an integer type code fixed
 * at construction. Each code expects a specific target class and casts to it inside onClick, so a
 * mismatched code and target only fails, with ClassCastException, on the first click. Any code
 * outside 0 to 5 falls through to the CheckoutActivity branch.
 */
package com.mibeza.modules.dashboard.activity;

import android.content.Intent;
import android.view.View;

import com.mibeza.modules.dashboard.activity.pdf.PdfActivity;
import com.mibeza.modules.dashboard.activity.subscription.SubscriptionActivity;
import com.mibeza.modules.dashboard.activity.watchlist.WatchListActivity;
import com.mibeza.modules.dashboard.adapter.PhotoAdapter;
import com.mibeza.modules.login_register.email.login.LoginPopDialogFragment;
import com.payu.custombrowser.Bank;
import com.payu.ui.view.activities.CheckoutActivity;

public final class DashBoardClickListener implements View.OnClickListener {
  /**
   * Selects the branch in onClick and so the class that target must have.
   */
  public final int type;
  public final Object target;

  public DashBoardClickListener(Object target,int type) {
      this.type = type;
      this.target = target;
  }

  @Override
  public final void onClick(android.view.View view) {
      switch (type){
          case 0: {
              DashBoardActivity activity = (DashBoardActivity) target;
              // A first login shows the login dialog instead of opening the subscription screen.
              if (activity.getAuthRepository().isFirstLogin()) {
                  new LoginPopDialogFragment().show(activity.getSupportFragmentManager(), "LoginDialog");
              } else {
                  activity.startActivity(new Intent(activity, SubscriptionActivity.class));
              }
              break;
          }
          case 1:
              ((PdfActivity) target).finish();
              break;
          case 2:
              ((PhotoAdapter) target).retry();
              break;
          case 3:
              ((WatchListActivity) target).finish();
              break;
          case 4: {
              Bank bank = (Bank) target;
              // Counts this snooze before dismissing the window, then records the confirm action
              // as an analytics event.
              bank.snoozeCountBackwardJourney++;
              bank.dismissSnoozeWindow();
              bank.addEventAnalytics("snooze_backward_window_action", "confirm_deduction_n");
              break;
          }
          case 5:
              ((com.payu.ui.model.adapters.a) target).B();
              break;
          default:
              ((CheckoutActivity) target).X();
              break;
      }
  }
}
