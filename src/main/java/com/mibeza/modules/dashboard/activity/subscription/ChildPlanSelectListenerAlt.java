/*
 * Handles a click on a child plan of SubscriptionAdapter. It flags childSelected, reports the
 * child data found at planPosition, then childPosition, to the adapter's listener, and makes
 * childPosition the selected row before redrawing the whole list.
 */
package com.mibeza.modules.dashboard.activity.subscription;

import android.view.View;

import com.mibeza.model.dummy.SubscriptionChildData;
import com.mibeza.model.dummy.SubscriptionData;

public final class ChildPlanSelectListenerAlt implements View.OnClickListener {
  public final SubscriptionAdapter adapter;
  public final int planPosition;
  public final int childPosition;

  public ChildPlanSelectListenerAlt(SubscriptionAdapter subscriptionAdapter, int i, int i2) {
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
    // The indexes were captured at construction, so they must still be in range of the current
    // response lists, or get() throws.
    subscriptionAdapter.listener.onChildSelected((SubscriptionChildData) ((SubscriptionData) subscriptionAdapter.subscriptionResponse
            .getSubscription_data().get(plan)).getSubscription_child_data().get(child));
    subscriptionAdapter.selectedPosition = child;
    subscriptionAdapter.notifyDataSetChanged();
  }
}
