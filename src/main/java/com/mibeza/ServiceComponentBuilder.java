package com.mibeza;

/**
 * Service components keep only the singleton component, with no activity or retained parent.
 */
public final class ServiceComponentBuilder implements dagger.hilt.android.internal.builders.ServiceComponentBuilder {
  public final SingletonComponent singletonCImpl;

  public ServiceComponentBuilder(SingletonComponent singletonCImpl) {
    this.singletonCImpl = singletonCImpl;
  }
}
