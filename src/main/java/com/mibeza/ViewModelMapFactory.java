/*
 * Supplies Hilt's view-model factory entry point with a map from each view model's fully qualified
 * class name to a provider that builds it. The constructor creates one SwitchingProvider per view
 * model, each holding the shared SingletonComponent, this factory and a fixed id.
 * getHiltViewModelMap hands out those same providers under their names. When a provider's get()
 * runs, its id selects the constructor call. Dependencies come from the singleton component's
 * providers, from a new ApiHolder made by createRepository, or from the factory's
 * SavedStateHandle, and nothing is cached here.
 */
package com.mibeza;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.mibeza.data.repository.ApiHolder;
import com.mibeza.exoplayer.ExoplayerViewModel;
import com.mibeza.liveplayer.LivePlayerViewModel;
import com.mibeza.modules.dashboard.activity.DashBoardViewModel;
import com.mibeza.modules.dashboard.activity.pdf.PdfViewModel;
import com.mibeza.modules.dashboard.activity.subscription.SubscriptionViewModel;
import com.mibeza.modules.dashboard.activity.ticket.TicketViewModel;
import com.mibeza.modules.dashboard.activity.viewMore.ViewMoreViewModel;
import com.mibeza.modules.dashboard.fragments.contactUs.ContactUsViewModel;
import com.mibeza.modules.dashboard.fragments.home.HomeFragmentViewModel;
import com.mibeza.modules.dashboard.fragments.search.SearchViewModel;
import com.mibeza.modules.dashboard.fragments.user_profile.LogOutFragmentViewModel;
import com.mibeza.modules.dashboard.fragments.user_profile.UserProfileViewModel;
import com.mibeza.modules.dashboard.fragments.viewtype.ViewType1ViewModel;
import com.mibeza.modules.dashboard.fragments.viewtype.Viewtype2ViewModel;
import com.mibeza.modules.dashboard.fragments.viewtype.Viewtype7ViewModel;
import com.mibeza.modules.dashboard.fragments.viewtype.Viewtype8ViewModel;
import com.mibeza.modules.dashboard.fragments.watchlist.ContinueWatchingViewModel;
import com.mibeza.modules.dashboard.fragments.watchlist.WatchHistoryViewModel;
import com.mibeza.modules.dashboard.fragments.watchlist.WatchListViewModel;
import com.mibeza.modules.login_register.auth.AuthViewModel;
import com.mibeza.modules.login_register.auth.SocialLoginViewModel;
import com.mibeza.modules.login_register.email.forgot_password.ForgotPasswordViewModel;
import com.mibeza.modules.login_register.email.forgot_password.ResetPasswordViewModel;
import com.mibeza.modules.login_register.email.login.LoginEmailViewModel;
import com.mibeza.modules.login_register.email.register.ContriesListViewModel;
import com.mibeza.modules.login_register.email.register.SignUpEmailViewModel;
import com.mibeza.modules.login_register.email.verifyemail.VerifyEmailViewModel;
import com.mibeza.modules.login_register.main.LoginRegisterViewModel;
import com.mibeza.modules.login_register.phone_number.otp_verify.VerifyPhoneNumberViewModel;
import com.mibeza.modules.login_register.phone_number.phone_login_register.LoginRegisterPhoneNumberViewModel;
import com.mibeza.modules.payment.transactionhistory.TransactionViewModel;
import com.mibeza.modules.seasons.SeasonsViewModel;
import com.mibeza.modules.splash.SplashViewModel;

import java.util.Map;

/**
 * Builds every view model of the app from one SingletonComponent and one SavedStateHandle. Each view model has an id
 * from 0 to 32. That id links its provider field, its case in SwitchingProvider.get() and its
 * entry in a(). To add a view model, add a field and give it the next id, 33. Then add a case, add
 * a map entry, and raise the count of 33 in a().
 */
public final class ViewModelMapFactory extends ViewModelHolderBase {
  /**
   * Source of the network monitor, session store, API and application context used in get() and
   * createRepository; the same object is passed to every SwitchingProvider.
   */
  public final SingletonComponent singletonComponent;

  /**
   * Read only by the cases that build ViewMoreViewModel, ViewType1ViewModel and
   * Viewtype7ViewModel, so all of those made by one factory receive the same handle object.
   */
  public final SavedStateHandle savedStateHandle;

  /**
   * The provider fields stay null until initialize runs in the constructor, and every
   * getHiltViewModelMap call then reuses them. They are raw types, so what each one produces is
   * fixed only by its id's case in get().
   */
  public SwitchingProvider authViewModelProvider;

  public SwitchingProvider contactUsViewModelProvider;

  public SwitchingProvider continueWatchingViewModelProvider;

  public SwitchingProvider contriesListViewModelProvider;

  public SwitchingProvider dashBoardViewModelProvider;

  public SwitchingProvider exoplayerViewModelProvider;

  /**
   * Id 6; its case builds the view model without the session store.
   */
  public SwitchingProvider forgotPasswordViewModelProvider;

  public SwitchingProvider homeFragmentViewModelProvider;

  /**
   * Id 8; its case takes no dependencies, so it never calls createRepository.
   */
  public SwitchingProvider livePlayerViewModelProvider;

  public SwitchingProvider logOutFragmentViewModelProvider;

  public SwitchingProvider loginEmailViewModelProvider;

  public SwitchingProvider loginRegisterPhoneNumberViewModelProvider;

  public SwitchingProvider loginRegisterViewModelProvider;

  public SwitchingProvider pdfViewModelProvider;

  /**
   * Id 14; like id 6, its case leaves out the session store.
   */
  public SwitchingProvider resetPasswordViewModelProvider;

  public SwitchingProvider searchViewModelProvider;

  public SwitchingProvider seasonsViewModelProvider;

  public SwitchingProvider signUpEmailViewModelProvider;

  /**
   * Id 18, the only case that also passes the application context.
   */
  public SwitchingProvider socialLoginViewModelProvider;

  public SwitchingProvider splashViewModelProvider;

  public SwitchingProvider subscriptionViewModelProvider;

  public SwitchingProvider ticketViewModelProvider;

  public SwitchingProvider transactionViewModelProvider;

  public SwitchingProvider userProfileViewModelProvider;

  public SwitchingProvider verifyEmailViewModelProvider;

  public SwitchingProvider verifyPhoneNumberViewModelProvider;

  /**
   * Id 26; apart from id 8, the only case that takes no network monitor.
   */
  public SwitchingProvider viewMoreViewModelProvider;

  public SwitchingProvider viewType1ViewModelProvider;

  public SwitchingProvider viewtype2ViewModelProvider;

  public SwitchingProvider viewtype7ViewModelProvider;

  public SwitchingProvider viewtype8ViewModelProvider;

  public SwitchingProvider watchHistoryViewModelProvider;

  public SwitchingProvider watchListViewModelProvider;


  /**
   * Assigns singletonComponent before initialize runs, because initialize hands that field to
   * every provider. In the reverse order each provider would hold null, and any case that reads
   * the provider's own singletonComponent would throw NullPointerException.
   */
  public ViewModelMapFactory(SingletonComponent singletonComponent,
      ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam) {
    this.singletonComponent = singletonComponent;
    this.savedStateHandle = savedStateHandleParam;
    initialize(savedStateHandleParam);}

  /**
   * Makes a new ApiHolder from the API object that the factory's singleton component supplies.
   * Every get() case except id 8 calls this exactly once, so no two view models built here share
   * an ApiHolder. It is static and takes the factory because SwitchingProvider is a static nested
   * class that holds only a reference to it.
   */
  public static ApiHolder createRepository(ViewModelMapFactory factory) {
    // apiProvider.get() runs once per repository, so that provider's own scope decides whether the
    // API object itself is shared.
    return new ApiHolder(factory.singletonComponent.apiProvider.get());
  }

  /**
   * Gives each provider field its id from 0 to 32, in the character-code order of the view model's
   * simple name, where capitals sort before lowercase. That is why LogOutFragmentViewModel (9)
   * precedes LoginEmailViewModel (10) and ViewType1ViewModel (27) precedes Viewtype2ViewModel
   * (28). Only the match between an id and its case in get() matters; nothing reads the order
   * itself.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final SavedStateHandle savedStateHandleParam) {
    // For example, authViewModelProvider gets id 0, so its get() runs case 0 and returns a new
    // AuthViewModel.
    this.authViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 0);
    this.contactUsViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 1);
    this.continueWatchingViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 2);
    this.contriesListViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 3);
    this.dashBoardViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 4);
    this.exoplayerViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 5);
    this.forgotPasswordViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 6);
    this.homeFragmentViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 7);
    this.livePlayerViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 8);
    this.logOutFragmentViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 9);
    this.loginEmailViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 10);
    this.loginRegisterPhoneNumberViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 11);
    this.loginRegisterViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 12);
    this.pdfViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 13);
    this.resetPasswordViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 14);
    this.searchViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 15);
    this.seasonsViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 16);
    this.signUpEmailViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 17);
    this.socialLoginViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 18);
    this.splashViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 19);
    this.subscriptionViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 20);
    this.ticketViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 21);
    this.transactionViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 22);
    this.userProfileViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 23);
    this.verifyEmailViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 24);
    this.verifyPhoneNumberViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 25);
    this.viewMoreViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 26);
    this.viewType1ViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 27);
    this.viewtype2ViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 28);
    this.viewtype7ViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 29);
    this.viewtype8ViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 30);
    this.watchHistoryViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 31);
    this.watchListViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 32);}

  /**
   * Builds a new immutable map on every call, but its values are the same 33 provider objects each
   * time, so calling it again creates no providers and no view models. Keys are fully qualified
   * class names written as text. A key that misspells its class leaves no entry under that class's
   * real name.
   */
  @Override
  public Map<String, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
    // 33 is the number of entries added below, and it appears twice here. Keep both in step with
    // the number of builder.put calls.
    com.payu.socketverification.util.a.c(33, "expectedSize");
    // The expected size only presizes the builder; a different number of put calls still builds a
    // correct map.
    com.google.common.collect.ImmutableMap.Builder<String, javax.inject.Provider<ViewModel>> builder = com.google.common.collect.ImmutableMap.builderWithExpectedSize(33);
    // Pairs the AuthViewModel name with the provider holding id 0, so a lookup of that name ends
    // in case 0 of SwitchingProvider.get().
    builder.put("com.mibeza.modules.login_register.auth.AuthViewModel", authViewModelProvider);
    builder.put("com.mibeza.modules.dashboard.fragments.contactUs.ContactUsViewModel", contactUsViewModelProvider);
    builder.put("com.mibeza.modules.dashboard.fragments.watchlist.ContinueWatchingViewModel", continueWatchingViewModelProvider);
    builder.put("com.mibeza.modules.login_register.email.register.ContriesListViewModel", contriesListViewModelProvider);
    builder.put("com.mibeza.modules.dashboard.activity.DashBoardViewModel", dashBoardViewModelProvider);
    builder.put("com.mibeza.exoplayer.ExoplayerViewModel", exoplayerViewModelProvider);
    builder.put("com.mibeza.modules.login_register.email.forgot_password.ForgotPasswordViewModel", forgotPasswordViewModelProvider);
    builder.put("com.mibeza.modules.dashboard.fragments.home.HomeFragmentViewModel", homeFragmentViewModelProvider);
    builder.put("com.mibeza.liveplayer.LivePlayerViewModel", livePlayerViewModelProvider);
    builder.put("com.mibeza.modules.dashboard.fragments.user_profile.LogOutFragmentViewModel", logOutFragmentViewModelProvider);
    builder.put("com.mibeza.modules.login_register.email.login.LoginEmailViewModel", loginEmailViewModelProvider);
    // This key and the next differ only by the PhoneNumber part of the name, so each must stay
    // beside its own provider.
    builder.put("com.mibeza.modules.login_register.phone_number.phone_login_register.LoginRegisterPhoneNumberViewModel", loginRegisterPhoneNumberViewModelProvider);
    builder.put("com.mibeza.modules.login_register.main.LoginRegisterViewModel", loginRegisterViewModelProvider);
    builder.put("com.mibeza.modules.dashboard.activity.pdf.PdfViewModel", pdfViewModelProvider);
    builder.put("com.mibeza.modules.login_register.email.forgot_password.ResetPasswordViewModel", resetPasswordViewModelProvider);
    builder.put("com.mibeza.modules.dashboard.fragments.search.SearchViewModel", searchViewModelProvider);
    builder.put("com.mibeza.modules.seasons.SeasonsViewModel", seasonsViewModelProvider);
    builder.put("com.mibeza.modules.login_register.email.register.SignUpEmailViewModel", signUpEmailViewModelProvider);
    builder.put("com.mibeza.modules.login_register.auth.SocialLoginViewModel", socialLoginViewModelProvider);
    builder.put("com.mibeza.modules.splash.SplashViewModel", splashViewModelProvider);
    builder.put("com.mibeza.modules.dashboard.activity.subscription.SubscriptionViewModel", subscriptionViewModelProvider);
    builder.put("com.mibeza.modules.dashboard.activity.ticket.TicketViewModel", ticketViewModelProvider);
    builder.put("com.mibeza.modules.payment.transactionhistory.TransactionViewModel", transactionViewModelProvider);
    builder.put("com.mibeza.modules.dashboard.fragments.user_profile.UserProfileViewModel", userProfileViewModelProvider);
    builder.put("com.mibeza.modules.login_register.email.verifyemail.VerifyEmailViewModel", verifyEmailViewModelProvider);
    builder.put("com.mibeza.modules.login_register.phone_number.otp_verify.VerifyPhoneNumberViewModel", verifyPhoneNumberViewModelProvider);
    builder.put("com.mibeza.modules.dashboard.activity.viewMore.ViewMoreViewModel", viewMoreViewModelProvider);
    // The viewtype keys mix the spellings ViewType1 and Viewtype2, 7 and 8. Map keys compare
    // case-sensitively, so each key must match its class's capitals exactly.
    builder.put("com.mibeza.modules.dashboard.fragments.viewtype.ViewType1ViewModel", viewType1ViewModelProvider);
    builder.put("com.mibeza.modules.dashboard.fragments.viewtype.Viewtype2ViewModel", viewtype2ViewModelProvider);
    builder.put("com.mibeza.modules.dashboard.fragments.viewtype.Viewtype7ViewModel", viewtype7ViewModelProvider);
    builder.put("com.mibeza.modules.dashboard.fragments.viewtype.Viewtype8ViewModel", viewtype8ViewModelProvider);
    builder.put("com.mibeza.modules.dashboard.fragments.watchlist.WatchHistoryViewModel", watchHistoryViewModelProvider);
    builder.put("com.mibeza.modules.dashboard.fragments.watchlist.WatchListViewModel", watchListViewModelProvider);
    // Guava's build() throws IllegalArgumentException if two put calls above use the same key, and
    // it would do so on every call of this method.
    return builder.build();
  }

  /**
   * A single Provider class serves all 33 view models, with the id chosen at construction picking
   * which constructor get() calls. Being static, it reaches its factory only through
   * viewModelCImpl.
   */
  public static final class SwitchingProvider<T> implements javax.inject.Provider<T> {
    /**
     * The same object as the factory's singletonComponent; get() reads networkMonitor,
     * sessionStore and applicationContext from it directly.
     */
    public final SingletonComponent singletonComponent;

    /**
     * The owning factory, read for createRepository and for savedStateHandle in cases 26, 27 and
     * 29.
     */
    public final ViewModelMapFactory viewModelCImpl;

    /**
     * Fixed at construction; it must be one of the case labels 0 to 32, or get() throws.
     */
    public final int id;

    public SwitchingProvider(SingletonComponent singletonComponent, ViewModelMapFactory viewModelCImpl,
        int id) {
      this.singletonComponent = singletonComponent;
      this.viewModelCImpl = viewModelCImpl;
      this.id = id;
    }

    /**
     * Builds a new instance on every call by switching on id. The (T) casts are unchecked because
     * T is erased, so a provider paired with the wrong id returns the wrong class without error
     * here. The failure appears only where the result is used as the requested type. For example,
     * if searchViewModelProvider were created with id 16, a request for SearchViewModel would
     * receive a SeasonsViewModel.
     */
    @SuppressWarnings("unchecked")
    @Override
    public T get() {
      switch (id) {
        case 0: // com.mibeza.modules.login_register.auth.AuthViewModel
          // The common shape, used by 26 of the 33 cases: a new ApiHolder, then the network
          // monitor and session store from the singleton component's providers.
          return (T) new AuthViewModel(ViewModelMapFactory.createRepository(viewModelCImpl), singletonComponent.networkMonitor.get(), singletonComponent.sessionStore.get());

        case 1: // com.mibeza.modules.dashboard.fragments.contactUs.ContactUsViewModel
          return (T) new ContactUsViewModel(ViewModelMapFactory.createRepository(viewModelCImpl), singletonComponent.networkMonitor.get(), singletonComponent.sessionStore.get());

        case 2: // com.mibeza.modules.dashboard.fragments.watchlist.ContinueWatchingViewModel
          return (T) new ContinueWatchingViewModel(ViewModelMapFactory.createRepository(viewModelCImpl), singletonComponent.networkMonitor.get(), singletonComponent.sessionStore.get());

        case 3: // com.mibeza.modules.login_register.email.register.ContriesListViewModel
          return (T) new ContriesListViewModel(ViewModelMapFactory.createRepository(viewModelCImpl), singletonComponent.networkMonitor.get(), singletonComponent.sessionStore.get());

        case 4: // com.mibeza.modules.dashboard.activity.DashBoardViewModel
          return (T) new DashBoardViewModel(ViewModelMapFactory.createRepository(viewModelCImpl), singletonComponent.networkMonitor.get(), singletonComponent.sessionStore.get());

        case 5: // com.mibeza.exoplayer.ExoplayerViewModel
          return (T) new ExoplayerViewModel(ViewModelMapFactory.createRepository(viewModelCImpl), singletonComponent.networkMonitor.get(), singletonComponent.sessionStore.get());

        case 6: // com.mibeza.modules.login_register.email.forgot_password.ForgotPasswordViewModel
          // Takes only the repository and the network monitor; case 14 is the only other case with
          // this shape.
          return (T) new ForgotPasswordViewModel(ViewModelMapFactory.createRepository(viewModelCImpl), singletonComponent.networkMonitor.get());

        case 7: // com.mibeza.modules.dashboard.fragments.home.HomeFragmentViewModel
          return (T) new HomeFragmentViewModel(ViewModelMapFactory.createRepository(viewModelCImpl), singletonComponent.networkMonitor.get(), singletonComponent.sessionStore.get());

        case 8: // com.mibeza.liveplayer.LivePlayerViewModel
          // The one case with no arguments, so it neither reads singletonComponent nor creates an
          // ApiHolder.
          return (T) new LivePlayerViewModel();

        case 9: // com.mibeza.modules.dashboard.fragments.user_profile.LogOutFragmentViewModel
          return (T) new LogOutFragmentViewModel(ViewModelMapFactory.createRepository(viewModelCImpl), singletonComponent.networkMonitor.get(), singletonComponent.sessionStore.get());

        case 10: // com.mibeza.modules.login_register.email.login.LoginEmailViewModel
          return (T) new LoginEmailViewModel(ViewModelMapFactory.createRepository(viewModelCImpl), singletonComponent.networkMonitor.get(), singletonComponent.sessionStore.get());

        case 11: // com.mibeza.modules.login_register.phone_number.phone_login_register.LoginRegisterPhoneNumberViewModel
          return (T) new LoginRegisterPhoneNumberViewModel(ViewModelMapFactory.createRepository(viewModelCImpl), singletonComponent.networkMonitor.get(), singletonComponent.sessionStore.get());

        case 12: // com.mibeza.modules.login_register.main.LoginRegisterViewModel
          return (T) new LoginRegisterViewModel(ViewModelMapFactory.createRepository(viewModelCImpl), singletonComponent.networkMonitor.get(), singletonComponent.sessionStore.get());

        case 13: // com.mibeza.modules.dashboard.activity.pdf.PdfViewModel
          return (T) new PdfViewModel(ViewModelMapFactory.createRepository(viewModelCImpl), singletonComponent.networkMonitor.get(), singletonComponent.sessionStore.get());

        case 14: // com.mibeza.modules.login_register.email.forgot_password.ResetPasswordViewModel
          return (T) new ResetPasswordViewModel(ViewModelMapFactory.createRepository(viewModelCImpl), singletonComponent.networkMonitor.get());

        case 15: // com.mibeza.modules.dashboard.fragments.search.SearchViewModel
          return (T) new SearchViewModel(ViewModelMapFactory.createRepository(viewModelCImpl), singletonComponent.networkMonitor.get(), singletonComponent.sessionStore.get());

        case 16: // com.mibeza.modules.seasons.SeasonsViewModel
          return (T) new SeasonsViewModel(ViewModelMapFactory.createRepository(viewModelCImpl), singletonComponent.networkMonitor.get(), singletonComponent.sessionStore.get());

        case 17: // com.mibeza.modules.login_register.email.register.SignUpEmailViewModel
          return (T) new SignUpEmailViewModel(ViewModelMapFactory.createRepository(viewModelCImpl), singletonComponent.networkMonitor.get(), singletonComponent.sessionStore.get());

        case 18: // com.mibeza.modules.login_register.auth.SocialLoginViewModel
          // The application context is obtained through the provideContext method of Hilt's
          // ApplicationContextModule factory, from the singleton component's stored context. It
          // goes first, ahead of the usual three arguments.
          return (T) new SocialLoginViewModel(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.applicationContext), ViewModelMapFactory.createRepository(viewModelCImpl), singletonComponent.networkMonitor.get(), singletonComponent.sessionStore.get());

        case 19: // com.mibeza.modules.splash.SplashViewModel
          return (T) new SplashViewModel(ViewModelMapFactory.createRepository(viewModelCImpl), singletonComponent.networkMonitor.get(), singletonComponent.sessionStore.get());

        case 20: // com.mibeza.modules.dashboard.activity.subscription.SubscriptionViewModel
          return (T) new SubscriptionViewModel(ViewModelMapFactory.createRepository(viewModelCImpl), singletonComponent.networkMonitor.get(), singletonComponent.sessionStore.get());

        case 21: // com.mibeza.modules.dashboard.activity.ticket.TicketViewModel
          return (T) new TicketViewModel(ViewModelMapFactory.createRepository(viewModelCImpl), singletonComponent.networkMonitor.get(), singletonComponent.sessionStore.get());

        case 22: // com.mibeza.modules.payment.transactionhistory.TransactionViewModel
          return (T) new TransactionViewModel(ViewModelMapFactory.createRepository(viewModelCImpl), singletonComponent.networkMonitor.get(), singletonComponent.sessionStore.get());

        case 23: // com.mibeza.modules.dashboard.fragments.user_profile.UserProfileViewModel
          return (T) new UserProfileViewModel(ViewModelMapFactory.createRepository(viewModelCImpl), singletonComponent.networkMonitor.get(), singletonComponent.sessionStore.get());

        case 24: // com.mibeza.modules.login_register.email.verifyemail.VerifyEmailViewModel
          return (T) new VerifyEmailViewModel(ViewModelMapFactory.createRepository(viewModelCImpl), singletonComponent.networkMonitor.get(), singletonComponent.sessionStore.get());

        case 25: // com.mibeza.modules.login_register.phone_number.otp_verify.VerifyPhoneNumberViewModel
          return (T) new VerifyPhoneNumberViewModel(ViewModelMapFactory.createRepository(viewModelCImpl), singletonComponent.networkMonitor.get(), singletonComponent.sessionStore.get());

        case 26: // com.mibeza.modules.dashboard.activity.viewMore.ViewMoreViewModel
          // ViewMoreViewModel takes the factory's SavedStateHandle but neither the network monitor nor the
          // session store.
          return (T) new ViewMoreViewModel(ViewModelMapFactory.createRepository(viewModelCImpl), viewModelCImpl.savedStateHandle);

        case 27: // com.mibeza.modules.dashboard.fragments.viewtype.ViewType1ViewModel
          // ViewType1ViewModel and Viewtype7ViewModel are the only others that receive the SavedStateHandle, in
          // second position.
          return (T) new ViewType1ViewModel(ViewModelMapFactory.createRepository(viewModelCImpl), viewModelCImpl.savedStateHandle, singletonComponent.networkMonitor.get(), singletonComponent.sessionStore.get());

        case 28: // com.mibeza.modules.dashboard.fragments.viewtype.Viewtype2ViewModel
          // Like case 30, this viewtype case takes no SavedStateHandle, unlike ViewType1 and
          // Viewtype7.
          return (T) new Viewtype2ViewModel(ViewModelMapFactory.createRepository(viewModelCImpl), singletonComponent.networkMonitor.get(), singletonComponent.sessionStore.get());

        case 29: // com.mibeza.modules.dashboard.fragments.viewtype.Viewtype7ViewModel
          return (T) new Viewtype7ViewModel(ViewModelMapFactory.createRepository(viewModelCImpl), viewModelCImpl.savedStateHandle, singletonComponent.networkMonitor.get(), singletonComponent.sessionStore.get());

        case 30: // com.mibeza.modules.dashboard.fragments.viewtype.Viewtype8ViewModel
          return (T) new Viewtype8ViewModel(ViewModelMapFactory.createRepository(viewModelCImpl), singletonComponent.networkMonitor.get(), singletonComponent.sessionStore.get());

        case 31: // com.mibeza.modules.dashboard.fragments.watchlist.WatchHistoryViewModel
          return (T) new WatchHistoryViewModel(ViewModelMapFactory.createRepository(viewModelCImpl), singletonComponent.networkMonitor.get(), singletonComponent.sessionStore.get());

        case 32: // com.mibeza.modules.dashboard.fragments.watchlist.WatchListViewModel
          return (T) new WatchListViewModel(ViewModelMapFactory.createRepository(viewModelCImpl), singletonComponent.networkMonitor.get(), singletonComponent.sessionStore.get());

        // Reached by any id outside 0 to 32. Construction accepts any int, so a provider created
        // with id 33 before its case exists still builds. The AssertionError, carrying the id,
        // appears only when that view model is first requested.
        default: throw new AssertionError(id);
      }
    }
  }
}
