/*
 * Builds the process-wide object graph: a preference store over private shared preferences, a
 * network checker, and an API service backed by Retrofit over OkHttp. Every provider is wrapped by
 * DoubleCheck, so its factory runs on the first get() and later calls return that one instance.
 * Asking apiProvider for a value first builds the Retrofit service, whose client needs the
 * preference store. So the store is created first if it does not exist yet, then the service, then
 * the delegate.
 */
package com.mibeza;

import android.content.Context;

import com.google.common.collect.ImmutableSet;
import com.mibeza.data.api.ApiService;
import com.mibeza.data.api.ApiServiceDelegate;
import com.mibeza.data.api.AuthInterceptor;
import com.mibeza.data.api.RetrofitApiService;
import com.mibeza.data.api.SessionAuthenticator;
import com.mibeza.data.repository.PreferenceStore;
import com.mibeza.utils.NetworkConnectivityChecker;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;

import java.util.Set;

import javax.inject.Provider;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.moshi.MoshiConverterFactory;

/**
 * The app's singleton component: one preference store, network monitor and API service for the
 * whole process, and the root that activity and view model components are built from. The API's
 * base URL is the system property "mibeza.base_url", else the string resource base_url.
 */
public final class SingletonComponent extends MercyBaseInjectableHost {
  /**
   * When this system property is set, it replaces the base_url resource; Retrofit rejects a base
   * URL whose path does not end in "/".
   */
  public static final String BASE_URL_PROPERTY = "mibeza.base_url";

  public final ApplicationContextModule applicationContext;

  public final Provider<PreferenceStore> providePreferencestoreProvider;

  /** The same store as providePreferencestoreProvider, under the name the view models use. */
  public final Provider<PreferenceStore> sessionStore;

  public final Provider<NetworkConnectivityChecker> networkMonitor;

  public Provider<RetrofitApiService> retrofitServiceProvider;

  public final Provider<ApiService> apiProvider;

  public SingletonComponent(ApplicationContextModule applicationContext) {
    this.applicationContext = applicationContext;
    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationContext);
    this.providePreferencestoreProvider = DoubleCheck.provider(
        () -> new PreferenceStore(context.getSharedPreferences("mibeza_prefs", Context.MODE_PRIVATE)));
    // Both fields hold the same provider object, so either name yields the one shared store.
    this.sessionStore = providePreferencestoreProvider;
    this.networkMonitor = DoubleCheck.provider(() -> new NetworkConnectivityChecker(context));
    this.retrofitServiceProvider = DoubleCheck.provider(() -> {
      // The authenticator gets a lazy handle to this provider rather than the service, because the
      // service does not exist while its own client is being built; calling get() on that handle
      // later returns the single instance.
      OkHttpClient client = new OkHttpClient.Builder()
          .addInterceptor(new AuthInterceptor(providePreferencestoreProvider.get()))
          .authenticator(new SessionAuthenticator(context, providePreferencestoreProvider.get(),
              DoubleCheck.lazy(this.retrofitServiceProvider)))
          .build();
      // context.getString runs even when the property is set, so the resource must exist either
      // way.
      return new Retrofit.Builder()
          .baseUrl(System.getProperty(BASE_URL_PROPERTY, context.getString(R.string.base_url)))
          .client(client)
          .addConverterFactory(MoshiConverterFactory.create(
              new Moshi.Builder().add(new KotlinJsonAdapterFactory()).build()))
          .build()
          .create(RetrofitApiService.class);
    });
    this.apiProvider = DoubleCheck.provider(() -> new ApiServiceDelegate(retrofitServiceProvider.get()));
  }

  @Override
  public void inject(MercyApp mercyApp) {
    mercyApp.userRepository = providePreferencestoreProvider.get();
  }

  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    // Every call of the returned builder creates a new retained component that holds this
    // singleton component.
    return () -> new ActivityRetainedCImpl(this);
  }

  @Override
  public Set<Boolean> getDisableFragmentGetContextFix() {
    return ImmutableSet.of();
  }
}
