/*
 * Confirms a chosen child plan from a dialog. On click it dismisses the dialog and then calls
 * SubscriptionActivity.onChildPlanConfirmed with the SubscriptionChildData captured at
 * construction.
 */
package com.mibeza.modules.dashboard.activity.subscription;

import android.app.Dialog;
import android.view.View;

import com.mibeza.model.dummy.SubscriptionChildData;

public final class SubscriptionChildClickListener implements View.OnClickListener {
  public final Dialog dialog;
  public final SubscriptionActivity activity;
  public final SubscriptionChildData childData;

  public SubscriptionChildClickListener(Dialog dialog, SubscriptionActivity subscriptionActivity,
                                        SubscriptionChildData subscriptionChildData) {
    this.dialog = dialog;
    this.activity = subscriptionActivity;
    this.childData = subscriptionChildData;
  }

  @Override
  public final void onClick(View view) {
    Dialog dialog = this.dialog;
    SubscriptionActivity activity = this.activity;
    SubscriptionChildData childData = this.childData;
    int defaultValue = SubscriptionActivity.DEFAULT_VALUE;
    // Dismissed first, so the dialog is closed even if onChildPlanConfirmed opens another screen
    // or throws.
    dialog.dismiss();
    activity.onChildPlanConfirmed(childData);
  }
}
