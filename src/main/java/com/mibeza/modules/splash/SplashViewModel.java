/*
 * Decides the splash outcome while the view model is being constructed and reports it through
 * loginResult. If no session token is stored, it launches getToken in the view-model scope;
 * otherwise it posts SUCCESS at once. It then handles the installation id and the messaging token
 * independently. When either value is missing, it registers a completion listener on the matching
 * Firebase request. When the network is down or the request throws, it calls
 * androidx.core.util.c.b with "ERROR" and loginResult instead. One construction can therefore
 * reach loginResult through several of these paths.
 */
package com.mibeza.modules.splash;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.facebook.q;
import com.google.firebase.messaging.FirebaseMessaging;
import com.mibeza.data.repository.ApiHolder;
import com.mibeza.data.repository.PreferenceStore;
import com.mibeza.model.FirstTimeLogin;
import com.mibeza.utils.NetworkConnectivityChecker;
import com.mibeza.utils.Resource;

import kotlin.text.StringsKt;

public final class SplashViewModel extends ViewModel {
   public final ApiHolder sessionRepository;

   public final NetworkConnectivityChecker networkMonitor;

   public final PreferenceStore preferenceStore;

   public final MutableLiveData<Resource<FirstTimeLogin>> loginResult;

   public SplashViewModel(ApiHolder sessionRepository, NetworkConnectivityChecker networkMonitor, PreferenceStore preferenceStore) {
      this.sessionRepository = sessionRepository;
      this.networkMonitor = networkMonitor;
      this.preferenceStore = preferenceStore;
      this.loginResult = new MutableLiveData<>();

      // start the token coroutine when no session token is stored, otherwise post success
      String sessionToken = preferenceStore.getValue("SESSION_TOKEN");
      // isBlank counts whitespace-only values as missing, so "  " starts the token fetch just as
      // null does.
      if (sessionToken == null || StringsKt.isBlank(sessionToken)) {
         // Launched in viewModelScope, so the coroutine is cancelled when the view model is
         // cleared.
         kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> GetTokenContinuationKt.getToken(this, continuation));
      } else {
         this.postSuccess();
      }

      // request the Firebase installation id when none is stored
      String installationId = preferenceStore.getValue("SESSION_INSTALLATION_ID");
      if (installationId == null || StringsKt.isBlank(installationId)) {
         // Without a network connection no request is attempted, and the same "ERROR" call as in
         // the catch branch runs.
         if (networkMonitor.isNetworkAvailable()) {
            try {
               // getId() returns a Task, and the listener runs only when that Task completes,
               // usually after the constructor has returned.
               com.google.firebase.installations.FirebaseInstallations.getInstance().getId().addOnCompleteListener(new q(this, 6));
            } catch (Exception e) {
               androidx.core.util.c.b("ERROR", null, "Internet not connected", this.loginResult);
            }
         } else {
            androidx.core.util.c.b("ERROR", null, "Internet not connected", this.loginResult);
         }
      }

      // request the messaging token when none is stored
      String notificationToken = this.preferenceStore.getValue("SESSION_NOTIFICATION_TOKEN");
      // This check does not depend on the installation id result, so two missing values can lead
      // to two requests and two "ERROR" calls.
      if (notificationToken == null || StringsKt.isBlank(notificationToken)) {
         if (this.networkMonitor.isNetworkAvailable()) {
            try {
               FirebaseMessaging messaging = FirebaseMessaging.getInstance();
               messaging.getToken().addOnCompleteListener(new androidx.navigation.ui.e(this, 4));
            } catch (Exception e) {
               androidx.core.util.c.b("ERROR", null, "Internet not connected", this.loginResult);
            }
         } else {
            androidx.core.util.c.b("ERROR", null, "Internet not connected", this.loginResult);
         }
      }
   }

   public final void postSuccess() {
      // postValue may be called from any thread, and the value reaches observers later on the main
      // thread. If several posts happen before delivery, only the last is delivered. The
      // first-login flag is read at post time.
      this.loginResult.postValue(new Resource<>("SUCCESS", new FirstTimeLogin(this.preferenceStore.isFirstLogin()), null));
   }
}
