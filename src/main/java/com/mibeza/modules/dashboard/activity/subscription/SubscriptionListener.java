/*
 * Callbacks from the subscription adapters. A plan is reported with the whole response and its
 * index, and a child plan with its own data.
 */
package com.mibeza.modules.dashboard.activity.subscription;

import com.mibeza.model.dummy.SubscriptionChildData;
import com.mibeza.model.dummy.SubscriptionResponse;

public interface SubscriptionListener {

    void onPlanSelected(SubscriptionResponse subscriptionResponse, int i);

    void onChildSelected(SubscriptionChildData subscriptionChildData);
}
