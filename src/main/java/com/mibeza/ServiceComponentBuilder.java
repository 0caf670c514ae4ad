/*
 * Builder for the service component: service() ignores its argument and returns this, and build
 * hands back an empty anonymous ServiceComponent.
 */
package com.mibeza;

import android.app.Service;

import dagger.hilt.android.components.ServiceComponent;

public final class ServiceComponentBuilder implements dagger.hilt.android.internal.builders.ServiceComponentBuilder {
  public final SingletonComponent singletonCImpl;

  public ServiceComponentBuilder(SingletonComponent singletonCImpl) {
    this.singletonCImpl = singletonCImpl;
  }

  @Override
  public ServiceComponentBuilder service(Service service) {
    return this;
  }

  /** The app declares no Hilt service, so its service component injects nothing. */
  @Override
  public ServiceComponent build() {
    return new ServiceComponent() {
    };
  }
}
