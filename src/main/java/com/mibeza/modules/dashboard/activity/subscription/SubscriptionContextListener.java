package com.mibeza.modules.dashboard.activity.subscription;

/* Injects the activity once, as soon as its context is available. */
public final class SubscriptionContextListener implements androidx.activity.contextaware.OnContextAvailableListener {
    public final SubscriptionBaseActivity activity;

    public SubscriptionContextListener(SubscriptionBaseActivity subscriptionBaseActivity) {
        this.activity = subscriptionBaseActivity;
    }

    @Override
    public final void onContextAvailable(android.content.Context context) {
        SubscriptionBaseActivity baseActivity = this.activity;
        // The flag makes repeat calls no-ops, so injection happens at most once. The cast requires
        // a SubscriptionActivity.
        if (!baseActivity.injected) {
            baseActivity.injected = true;
            ((SubscriptionInjector) baseActivity.generatedComponent()).injectSubscriptionActivity((SubscriptionActivity) baseActivity);
        }
    }
}
