/*
 * On click, marks SubscriptionAdapter as having a chosen child, sends the SubscriptionChildData at
 * the captured plan and child indexes to the adapter's listener, records the child index as
 * selectedPosition and calls notifyDataSetChanged so every row redraws its state.
 */
package com.mibeza.modules.dashboard.activity.subscription;

import android.view.View;

import com.mibeza.model.dummy.SubscriptionChildData;
import com.mibeza.model.dummy.SubscriptionData;

public final class ChildPlanSelectListenerCopy implements View.OnClickListener {
  public final SubscriptionAdapter adapter;
  public final int planPosition;
  public final int childPosition;

  public ChildPlanSelectListenerCopy(SubscriptionAdapter subscriptionAdapter, int i, int i2) {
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
    // The listener is called before selectedPosition changes. Both indexes must still exist in the
    // response, or get() throws.
    subscriptionAdapter.listener.onChildSelected((SubscriptionChildData) ((SubscriptionData) subscriptionAdapter.subscriptionResponse
            .getSubscription_data().get(plan)).getSubscription_child_data().get(child));
    subscriptionAdapter.selectedPosition = child;
    subscriptionAdapter.notifyDataSetChanged();
  }
}
