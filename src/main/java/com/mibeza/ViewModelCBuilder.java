/*
 * Builder for the view model component: the saved state handle and lifecycle are set through
 * chained calls, then build creates a ViewModelMapFactory from the singleton and retained parents
 * plus the handle. ActivityCImpl creates one each time it builds factory data, passing its own
 * retained parent.
 */
package com.mibeza;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

public final class ViewModelCBuilder implements ViewModelComponentBuilder {
  public final SingletonComponent singletonCImpl;

  public final ActivityRetainedCImpl activityRetainedCImpl;

  public SavedStateHandle savedStateHandle;

  public ViewModelLifecycle viewModelLifecycle;

  public ViewModelCBuilder(SingletonComponent singletonCImpl,
      ActivityRetainedCImpl activityRetainedCImpl) {
    this.singletonCImpl = singletonCImpl;
    this.activityRetainedCImpl = activityRetainedCImpl;
  }

  @Override
  public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
    this.savedStateHandle = handle;
    return this;
  }

  @Override
  public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
    this.viewModelLifecycle = viewModelLifecycle;
    return this;
  }

  @Override
  public ViewModelMapFactory build() {
    return new ViewModelMapFactory(singletonCImpl, activityRetainedCImpl, savedStateHandle);
  }
}
