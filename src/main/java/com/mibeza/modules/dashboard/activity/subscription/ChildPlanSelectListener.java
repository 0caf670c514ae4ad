/*
 * Click handler for one child-plan row of SubscriptionAdapter. It sets childSelected, passes the
 * SubscriptionChildData at [planPosition][childPosition] of the response to the adapter's
 * listener, stores childPosition as selectedPosition and rebinds every row.
 */
package com.mibeza.modules.dashboard.activity.subscription;

import android.view.View;

import com.mibeza.model.dummy.SubscriptionChildData;
import com.mibeza.model.dummy.SubscriptionData;

public final class ChildPlanSelectListener implements View.OnClickListener {
  public final SubscriptionAdapter adapter;
  public final int planPosition;
  public final int childPosition;

  public ChildPlanSelectListener(SubscriptionAdapter subscriptionAdapter, int i, int i2) {
    this.adapter = subscriptionAdapter;
    this.planPosition = i;
    this.childPosition = i2;
  }

  @Override
  public final void onClick(View view) {
    SubscriptionAdapter subscriptionAdapter = this.adapter;
    int plan = this.planPosition;
    int child = this.childPosition;
    subscriptionAdapter.childSelected = true;
    // Both indexes are fixed when the listener is built. If the response lists shrink later, get()
    // throws IndexOutOfBoundsException.
    subscriptionAdapter.listener.onChildSelected((SubscriptionChildData) ((SubscriptionData) subscriptionAdapter.subscriptionResponse
            .getSubscription_data().get(plan)).getSubscription_child_data().get(child));
    subscriptionAdapter.selectedPosition = child;
    subscriptionAdapter.notifyDataSetChanged();
  }
}
