/*
 * Builder Hilt uses to create an activity component: it carries the singleton and retained parents
 * given by ActivityRetainedCImpl, and build wraps them in a new ActivityCImpl each time it is
 * called.
 */
package com.mibeza;

import android.app.Activity;

public final class ActivityComponentBuilder implements dagger.hilt.android.internal.builders.ActivityComponentBuilder {
  public final SingletonComponent singletonCImpl;

  public final ActivityRetainedCImpl activityRetainedCImpl;

  public Activity activity;

  public ActivityComponentBuilder(SingletonComponent singletonCImpl,
      ActivityRetainedCImpl activityRetainedCImpl) {
    this.singletonCImpl = singletonCImpl;
    this.activityRetainedCImpl = activityRetainedCImpl;
  }

  @Override
  public ActivityComponentBuilder activity(Activity activity) {
    this.activity = activity;
    return this;
  }

  @Override
  public ActivityCImpl build() {
    return new ActivityCImpl(singletonCImpl, activityRetainedCImpl);
  }
}
