/*
 * Hilt activity-level component. Each injection entry point that takes an activity forwards it to
 * a private helper, which fetches the PreferenceStore from the singleton component's provider;
 * most helpers then write that value into one field of the activity. The component holds its
 * singleton and activity-retained parents and uses both to build the view model factory data. It
 * also passes itself to every fragment component builder it creates, so fragments can reach it.
 * Instances come from ActivityComponentBuilder.build.
 */
package com.mibeza;

import com.google.common.collect.ImmutableSet;
import com.mibeza.data.repository.PreferenceStore;
import com.mibeza.exoplayer.ExoplayerActivity;
import com.mibeza.modules.dashboard.activity.DashBoardActivity;
import com.mibeza.modules.dashboard.activity.pdf.PdfActivity;
import com.mibeza.modules.dashboard.activity.subscription.SubscriptionActivity;
import com.mibeza.modules.dashboard.activity.ticket.TicketActivity;
import com.mibeza.modules.dashboard.activity.viewMore.ViewMoreActivity;
import com.mibeza.modules.dashboard.activity.viewMore.ViewMoreSeasonsActivity;
import com.mibeza.modules.dashboard.activity.watchlist.WatchListActivity;
import com.mibeza.modules.login_register.email.forgot_password.ResetPasswordActivity;
import com.mibeza.modules.login_register.email.login.LoginEmailActivity;
import com.mibeza.modules.login_register.email.register.SignUpEmailActivity;
import com.mibeza.modules.login_register.email.verifyemail.VerifyEmailActivity;
import com.mibeza.modules.seasons.SeasonsActivity;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;

public final class ActivityCImpl extends MercyBaseActivity {
  /**
   * Parent component whose providePreferencestoreProvider supplies the value that each injection
   * helper below fetches.
   */
  public final SingletonComponent singletonCImpl;

  /**
   * Retained parent, which this class does not use directly but passes on to the view model
   * builder and the fragment builder.
   */
  public final ActivityRetainedCImpl activityRetainedCImpl;

  /**
   * Alias of this, handed to FragmentCBuilder so that fragment components can call back into this
   * activity component, as FragmentCImpl does for its view model factory.
   */
  public final ActivityCImpl selfRef = this;

  public ActivityCImpl(SingletonComponent singletonCImpl,
      ActivityRetainedCImpl activityRetainedCImpl) {
    this.singletonCImpl = singletonCImpl;
    this.activityRetainedCImpl = activityRetainedCImpl;


  }

  @Override
  public final void inject(TicketActivity activity) {
    injectTicketActivity2(activity);
  }

  @Override
  public final void onActivityReady(ExoplayerActivity activity) {
    injectExoplayerActivity2(activity);
  }

  @Override
  public final void onReady(DashBoardActivity activity) {
    injectDashBoardActivity2(activity);
  }

  @Override
  public final void injectActivity(ViewMoreSeasonsActivity activity) {
    injectViewMoreSeasonsActivity2(activity);
  }

  @Override
  public final void inject(VerifyEmailActivity activity) {
    injectVerifyEmailActivity2(activity);
  }

  @Override
  public final void inject(PdfActivity activity) {
    injectPdfActivity2(activity);
  }

  @Override
  public final void injectActivity(SignUpEmailActivity activity) {
    injectSignUpEmailActivity2(activity);
  }

  @Override
  public final void injectActivity(LoginEmailActivity activity) {
    injectLoginEmailActivity2(activity);
  }

  @Override
  public final void inject(SeasonsActivity activity) {
    injectSeasonsActivity2(activity);
  }

  @Override
  public final void inject(SubscriptionActivity activity) {
    injectSubscriptionActivity2(activity);
  }

  @Override
  public final void injectActivity(WatchListActivity activity) {
    injectWatchListActivity2(activity);
  }

  @Override
  public final void injectActivity(ViewMoreActivity activity) {
    injectViewMoreActivity2(activity);
  }

  @Override
  public final void inject(ResetPasswordActivity activity) {
    injectResetPasswordActivity2(activity);
  }

  /**
   * This override and onContextReady do nothing, so any type routed through them gets no fields
   * set.
   */
  @Override
  public final void inject() {
    return;
  }

  @Override
  public final void onContextReady() {
    return;
  }

  /**
   * Builds a fresh key set and a fresh ViewModelCBuilder on every call. Hilt's default view model
   * factory uses the set of fully qualified class names to decide which requested view models it
   * creates through the view model component; a class whose name is absent falls back to the
   * delegate factory. FragmentCImpl calls this method too, so fragments get the same list.
   */
  @Override
  public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    // A new Hilt view model must be added here under its exact fully qualified name, or the
    // factory will not route it through the view model component.
    ImmutableSet<String> localSetOfString = ImmutableSet.copyOf(new String[] {"com.mibeza.modules.login_register.auth.AuthViewModel", "com.mibeza.modules.dashboard.fragments.contactUs.ContactUsViewModel", "com.mibeza.modules.dashboard.fragments.watchlist.ContinueWatchingViewModel", "com.mibeza.modules.login_register.email.register.ContriesListViewModel", "com.mibeza.modules.dashboard.activity.DashBoardViewModel", "com.mibeza.exoplayer.ExoplayerViewModel", "com.mibeza.modules.login_register.email.forgot_password.ForgotPasswordViewModel", "com.mibeza.modules.dashboard.fragments.home.HomeFragmentViewModel", "com.mibeza.liveplayer.LivePlayerViewModel", "com.mibeza.modules.dashboard.fragments.user_profile.LogOutFragmentViewModel", "com.mibeza.modules.login_register.email.login.LoginEmailViewModel", "com.mibeza.modules.login_register.phone_number.phone_login_register.LoginRegisterPhoneNumberViewModel", "com.mibeza.modules.login_register.main.LoginRegisterViewModel", "com.mibeza.modules.dashboard.activity.pdf.PdfViewModel", "com.mibeza.modules.login_register.email.forgot_password.ResetPasswordViewModel", "com.mibeza.modules.dashboard.fragments.search.SearchViewModel", "com.mibeza.modules.seasons.SeasonsViewModel", "com.mibeza.modules.login_register.email.register.SignUpEmailViewModel", "com.mibeza.modules.login_register.auth.SocialLoginViewModel", "com.mibeza.modules.splash.SplashViewModel", "com.mibeza.modules.dashboard.activity.subscription.SubscriptionViewModel", "com.mibeza.modules.dashboard.activity.ticket.TicketViewModel", "com.mibeza.modules.payment.transactionhistory.TransactionViewModel", "com.mibeza.modules.dashboard.fragments.user_profile.UserProfileViewModel", "com.mibeza.modules.login_register.email.verifyemail.VerifyEmailViewModel", "com.mibeza.modules.login_register.phone_number.otp_verify.VerifyPhoneNumberViewModel", "com.mibeza.modules.dashboard.activity.viewMore.ViewMoreViewModel", "com.mibeza.modules.dashboard.fragments.viewtype.ViewType1ViewModel", "com.mibeza.modules.dashboard.fragments.viewtype.Viewtype2ViewModel", "com.mibeza.modules.dashboard.fragments.viewtype.Viewtype7ViewModel", "com.mibeza.modules.dashboard.fragments.viewtype.Viewtype8ViewModel", "com.mibeza.modules.dashboard.fragments.watchlist.WatchHistoryViewModel", "com.mibeza.modules.dashboard.fragments.watchlist.WatchListViewModel"});
    // The builder receives both parents, so the view models it produces can draw on singleton and
    // retained bindings.
    return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(localSetOfString, new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
  }

  /**
   * Each helper fetches from the singleton provider and, where it assigns, writes to a differently
   * named field (sessionManager, repository, authRepository, preferenceStore and others). Every
   * field that is set comes from the same provider, so renaming a field in an activity must be
   * matched in its helper.
   */
  private TicketActivity injectTicketActivity2(TicketActivity instance) {
    instance.sessionManager = singletonCImpl.providePreferencestoreProvider.get();
    return instance;
  }

  private ExoplayerActivity injectExoplayerActivity2(ExoplayerActivity instance) {
    instance.repository = singletonCImpl.providePreferencestoreProvider.get();
    return instance;
  }

  private DashBoardActivity injectDashBoardActivity2(DashBoardActivity instance) {
    instance.authRepository = singletonCImpl.providePreferencestoreProvider.get();
    return instance;
  }

  private ViewMoreSeasonsActivity injectViewMoreSeasonsActivity2(ViewMoreSeasonsActivity instance) {
    instance.repository = singletonCImpl.providePreferencestoreProvider.get();
    return instance;
  }

  private VerifyEmailActivity injectVerifyEmailActivity2(VerifyEmailActivity instance) {
    instance.preferenceStore = singletonCImpl.providePreferencestoreProvider.get();
    return instance;
  }

  private PdfActivity injectPdfActivity2(PdfActivity instance) {
    instance.sessionManager = singletonCImpl.providePreferencestoreProvider.get();
    return instance;
  }

  private SignUpEmailActivity injectSignUpEmailActivity2(SignUpEmailActivity instance) {
    instance.sessionPrefs = singletonCImpl.providePreferencestoreProvider.get();
    return instance;
  }

  private LoginEmailActivity injectLoginEmailActivity2(LoginEmailActivity instance) {
    instance.sessionRepository = singletonCImpl.providePreferencestoreProvider.get();
    return instance;
  }

  private SeasonsActivity injectSeasonsActivity2(SeasonsActivity instance) {
    instance.repository = singletonCImpl.providePreferencestoreProvider.get();
    return instance;
  }

  private SubscriptionActivity injectSubscriptionActivity2(SubscriptionActivity instance) {
    instance.preferenceStore = singletonCImpl.providePreferencestoreProvider.get();
    return instance;
  }

  private WatchListActivity injectWatchListActivity2(WatchListActivity instance) {
    instance.sessionManager = singletonCImpl.providePreferencestoreProvider.get();
    return instance;
  }

  private ViewMoreActivity injectViewMoreActivity2(ViewMoreActivity instance) {
    instance.repository = singletonCImpl.providePreferencestoreProvider.get();
    return instance;
  }

  private ResetPasswordActivity injectResetPasswordActivity2(ResetPasswordActivity instance) {
    PreferenceStore preferenceStore = singletonCImpl.providePreferencestoreProvider.get();
    return instance;
  }

  /**
   * Each call makes a new fragment builder tied to this activity component through selfRef.
   */
  @Override
  public final FragmentComponentBuilder fragmentComponentBuilder() {
    return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, selfRef);
  }

}
