package com.mibeza.modules.dashboard.activity.subscription;

/**
 * generatedComponent() must return a SubscriptionInjector, or the injection cast throws.
 */
public interface SubscriptionInjector {
  void injectSubscriptionActivity(SubscriptionActivity activity);
}
