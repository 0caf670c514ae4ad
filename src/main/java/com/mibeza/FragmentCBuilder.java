/*
 * Builder for a fragment component, created by ActivityCImpl.fragmentComponentBuilder: it keeps
 * the three parent components plus the fragment passed to fragment(), and build returns a new
 * FragmentCImpl over the singleton and activity components.
 */
package com.mibeza;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;

public final class FragmentCBuilder implements FragmentComponentBuilder {
  public final SingletonComponent singletonCImpl;

  public final ActivityRetainedCImpl activityRetainedCImpl;

  public final ActivityCImpl activityCImpl;

  public Fragment fragment;

  public FragmentCBuilder(SingletonComponent singletonCImpl,
      ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
    this.singletonCImpl = singletonCImpl;
    this.activityRetainedCImpl = activityRetainedCImpl;
    this.activityCImpl = activityCImpl;
  }

  @Override
  public FragmentCBuilder fragment(Fragment fragment) {
    this.fragment = fragment;
    return this;
  }

  @Override
  public FragmentCImpl build() {
    return new FragmentCImpl(singletonCImpl, activityCImpl);
  }
}
