/*
 * Hilt fragment-level component. Each fragment entry point hands the fragment to a private helper
 * that fetches the PreferenceStore from the singleton component's provider, and most helpers then
 * write it into a field of that fragment. View model factory data is not built here but taken from
 * the owning activity component, so fragments and their activity use the same list of Hilt view
 * models. Instances come from FragmentCBuilder.build.
 */
package com.mibeza;

import com.mibeza.data.repository.PreferenceStore;
import com.mibeza.modules.dashboard.fragments.search.SearchFragment;
import com.mibeza.modules.dashboard.fragments.user_profile.UserProfileFragment;
import com.mibeza.modules.dashboard.fragments.viewtype.ViewType1Fragment;
import com.mibeza.modules.dashboard.fragments.viewtype.ViewType7Fragment;
import com.mibeza.modules.dashboard.fragments.viewtype.ViewType8Fragment;
import com.mibeza.modules.dashboard.fragments.viewtype.Viewtype2Fragment;
import com.mibeza.modules.dashboard.fragments.watchlist.ContinueWatchingFragment;
import com.mibeza.modules.dashboard.fragments.watchlist.WatchHistoryFragment;
import com.mibeza.modules.dashboard.fragments.watchlist.WatchListFragment;
import com.mibeza.modules.login_register.email.login.LoginPopDialogFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import java.util.Objects;

public final class FragmentCImpl extends MercyBaseFragment {
  public final SingletonComponent singletonCImpl;

  /**
   * Owning activity component, used only to obtain the view model factory data.
   */
  public final ActivityCImpl activityCImpl;

  public FragmentCImpl(SingletonComponent singletonCImpl, ActivityCImpl activityCImpl) {
    this.singletonCImpl = singletonCImpl;
    this.activityCImpl = activityCImpl;


  }

  @Override
  public final void inject(WatchListFragment fragment) {
    injectWatchListFragment2(fragment);
  }

  @Override
  public final void injectFragment(ContinueWatchingFragment fragment) {
    injectContinueWatchingFragment2(fragment);
  }

  @Override
  public final void inject(SearchFragment fragment) {
    injectSearchFragment2(fragment);
  }

  @Override
  public final void inject(UserProfileFragment fragment) {
    injectUserProfileFragment2(fragment);
  }

  @Override
  public final void injectFragment(LoginPopDialogFragment fragment) {
    injectLoginPopDialogFragment2(fragment);
  }

  /**
   * Does nothing, so whatever is injected through this entry point gets no fields set.
   */
  @Override
  public final void inject() {
    return;
  }

  @Override
  public final void injectViewType1Fragment(ViewType1Fragment fragment) {
    injectViewType1Fragment2(fragment);
  }

  @Override
  public final void onViewType2Selected(Viewtype2Fragment fragment) {
    injectViewtype2Fragment2(fragment);
  }

  @Override
  public final void inject(WatchHistoryFragment fragment) {
    injectWatchHistoryFragment2(fragment);
  }

  @Override
  public final void onViewType8Selected(ViewType8Fragment fragment) {
    injectViewType8Fragment2(fragment);
  }

  @Override
  public final void onViewType7Selected(ViewType7Fragment fragment) {
    injectViewType7Fragment2(fragment);
  }

  /**
   * Calls the activity component each time, so the result is a fresh set and builder with the same
   * contents the activity gets.
   */
  @Override
  public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    return activityCImpl.getHiltInternalFactoryFactory();
  }

  /**
   * Field names vary by fragment (sessionRepository, repository, connectivityChecker,
   * repositoryHolder, settingsRepository, contentRepository), yet each one that is set comes from
   * the same singleton provider. A renamed field must be matched in its helper.
   */
  private WatchListFragment injectWatchListFragment2(WatchListFragment instance) {
    instance.sessionRepository = singletonCImpl.providePreferencestoreProvider.get();
    return instance;
  }

  private ContinueWatchingFragment injectContinueWatchingFragment2(
      ContinueWatchingFragment instance) {
    instance.repository = singletonCImpl.providePreferencestoreProvider.get();
    return instance;
  }

  private SearchFragment injectSearchFragment2(SearchFragment instance) {
    instance.connectivityChecker = singletonCImpl.providePreferencestoreProvider.get();
    return instance;
  }

  private UserProfileFragment injectUserProfileFragment2(UserProfileFragment instance) {
    instance.sessionRepository = singletonCImpl.providePreferencestoreProvider.get();
    return instance;
  }

  private LoginPopDialogFragment injectLoginPopDialogFragment2(LoginPopDialogFragment instance) {
    PreferenceStore preferenceStore = singletonCImpl.providePreferencestoreProvider.get();
    Objects.requireNonNull(instance);
    return instance;
  }

  private ViewType1Fragment injectViewType1Fragment2(ViewType1Fragment instance) {
    instance.repositoryHolder = singletonCImpl.providePreferencestoreProvider.get();
    return instance;
  }

  private Viewtype2Fragment injectViewtype2Fragment2(Viewtype2Fragment instance) {
    instance.repository = singletonCImpl.providePreferencestoreProvider.get();
    return instance;
  }

  private WatchHistoryFragment injectWatchHistoryFragment2(WatchHistoryFragment instance) {
    instance.repository = singletonCImpl.providePreferencestoreProvider.get();
    return instance;
  }

  private ViewType8Fragment injectViewType8Fragment2(ViewType8Fragment instance) {
    instance.settingsRepository = singletonCImpl.providePreferencestoreProvider.get();
    return instance;
  }

  private ViewType7Fragment injectViewType7Fragment2(ViewType7Fragment instance) {
    instance.contentRepository = singletonCImpl.providePreferencestoreProvider.get();
    return instance;
  }
}
