package com.mibeza.modules.splash;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.h0;

import com.facebook.q;
import com.google.android.gms.measurement.internal.l0;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.b0;
import com.mibeza.data.repository.ApiHolder;
import com.mibeza.data.repository.PreferenceStore;
import com.mibeza.model.FirstTimeLogin;
import com.mibeza.utils.NetworkConnectivityChecker;
import com.mibeza.utils.Resource;

import kotlin.text.l;

public final class SplashViewModel extends ViewModel {
   public final ApiHolder sessionRepository;

   public final NetworkConnectivityChecker networkMonitor;

   public final PreferenceStore preferenceStore;

   public final h0<Resource<FirstTimeLogin>> loginResult;

   /**
    * The three checks below run on every construction and none returns early, so loginResult can
    * be reported to more than once.
    */
   public SplashViewModel(ApiHolder sessionRepository, NetworkConnectivityChecker networkMonitor, PreferenceStore preferenceStore) {
      this.sessionRepository = sessionRepository;
      this.networkMonitor = networkMonitor;
      this.preferenceStore = preferenceStore;
      this.loginResult = new h0<>();

      // start the token coroutine when no session token is stored, otherwise post success
      String sessionToken = preferenceStore.getValue("SESSION_TOKEN");
      // A stored token skips the coroutine and posts success at once. A null token, or one for
      // which l.h0 holds, starts the coroutine instead.
      if (sessionToken == null || l.h0(sessionToken)) {
         l0.i(androidx.lifecycle.ViewModelKt.getViewModelScope(this), null, null, new GetTokenContinuation(this, null), 3);
      } else {
         this.postSuccess();
      }

      // request the Firebase installation id when none is stored
      String installationId = preferenceStore.getValue("SESSION_INSTALLATION_ID");
      if (installationId == null || l.h0(installationId)) {
         // The installation id is requested only while the network is available. Any exception
         // thrown while starting the request is reported with the same "Internet not connected"
         // message as having no network.
         if (networkMonitor.isNetworkAvailable()) {
            try {
               com.google.firebase.installations.e.f().getId().b(new q(this, 6));
            } catch (Exception e) {
               androidx.core.util.c.b("ERROR", null, "Internet not connected", this.loginResult);
            }
         } else {
            androidx.core.util.c.b("ERROR", null, "Internet not connected", this.loginResult);
         }
      }

      // request the messaging token when none is stored
      String notificationToken = this.preferenceStore.getValue("SESSION_NOTIFICATION_TOKEN");
      if (notificationToken == null || l.h0(notificationToken)) {
         // The token request follows the same rule as the installation id: no network, or an
         // exception while starting it, reports the "Internet not connected" error.
         if (this.networkMonitor.isNetworkAvailable()) {
            try {
               b0 messagingStore = FirebaseMessaging.o;
               FirebaseMessaging messaging;
               synchronized (FirebaseMessaging.class) {
                  messaging = FirebaseMessaging.getInstance(com.google.firebase.d.c());
               }
               messaging.e().b(new androidx.navigation.ui.e(this, 4));
            } catch (Exception e) {
               androidx.core.util.c.b("ERROR", null, "Internet not connected", this.loginResult);
            }
         } else {
            androidx.core.util.c.b("ERROR", null, "Internet not connected", this.loginResult);
         }
      }
   }

   /**
    * The first-login flag is read from preferences when this is called, so each call reflects the
    * current stored value. The message is always null.
    */
   public final void postSuccess() {
      this.loginResult.l(new Resource<>("SUCCESS", new FirstTimeLogin(this.preferenceStore.isFirstLogin()), null));
   }
}
