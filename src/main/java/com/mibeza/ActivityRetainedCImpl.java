/*
 * Activity-retained Hilt component: it owns a memoised provider of the retained lifecycle and
 * creates activity component builders that share this component as their parent. The provider is
 * set up in the constructor, so getActivityRetainedLifecycle depends on construction having
 * completed.
 */
package com.mibeza;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class ActivityRetainedCImpl extends MercyBaseHost {
  public final SingletonComponent singletonCImpl;

  public final ActivityRetainedCImpl selfRef = this;

  /**
   * Wrapped in DoubleCheck, so the first get creates the lifecycle and later calls return that
   * same object.
   */
  public Provider<ActivityRetainedLifecycle> lifecycleProvider;

  public ActivityRetainedCImpl(SingletonComponent singletonCImpl) {
    this.singletonCImpl = singletonCImpl;

    initialize();

  }

  @SuppressWarnings("unchecked")
  private void initialize() {
    this.lifecycleProvider = DoubleCheck.provider(new LifecycleProvider<>());
  }

  @Override
  public final ActivityRetainedLifecycle getActivityRetainedLifecycle() {
    return lifecycleProvider.get();
  }

  @Override
  public final ActivityComponentBuilder activityComponentBuilder() {
    // selfRef is passed so that every activity component built from here shares this retained
    // component.
    return new ActivityComponentBuilder(singletonCImpl, selfRef);
  }

  /**
   * Creates a new RetainedLifecycleImpl on every get; the DoubleCheck wrapper is what limits it to
   * one per component. The cast to T is unchecked, so T must be a type that RetainedLifecycleImpl
   * is.
   */
  public static final class LifecycleProvider<T> implements Provider<T> {
    @SuppressWarnings("unchecked")
    @Override
    public final T get() {
      return (T) new RetainedLifecycleImpl();
    }
  }
}
