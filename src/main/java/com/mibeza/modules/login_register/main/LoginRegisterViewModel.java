package com.mibeza.modules.login_register.main;

import androidx.lifecycle.ViewModel;

import com.facebook.q;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.b0;
import com.mibeza.data.repository.ApiHolder;
import com.mibeza.data.repository.PreferenceStore;
import com.mibeza.utils.NetworkConnectivityChecker;

/**
 * Holds the API, connectivity and preference dependencies, and starts token requests as soon as it
 * is created.
 */
public final class LoginRegisterViewModel extends ViewModel {

    public final ApiHolder authRepository;
    public final NetworkConnectivityChecker preferenceManager;
    public final PreferenceStore tokenRepository;

    /**
     * Every construction launches GetTokenSuspendLambda and both token requests. A new view model
     * instance repeats all of them, and each result arrives later through a listener holding this
     * view model.
     */
    public LoginRegisterViewModel(ApiHolder apiHolder, NetworkConnectivityChecker networkConnectivityChecker, PreferenceStore preferenceStore) {

        authRepository = apiHolder;
        preferenceManager = networkConnectivityChecker;
        tokenRepository = preferenceStore;
        com.google.android.gms.measurement.internal.l0.i(androidx.lifecycle.ViewModelKt.getViewModelScope(this), null, null, new GetTokenSuspendLambda(this, null), 3);
        getToken();
        generateFCMToken();
    }



    private final void generateFCMToken() {
        b0 fcmMessaging = FirebaseMessaging.o;
        FirebaseMessaging instance;
        synchronized (FirebaseMessaging.class) {
            instance = FirebaseMessaging.getInstance(com.google.firebase.d.c());
        }
        instance.e().b(new com.facebook.appevents.ml.f(this, 6));
    }

    private final void getToken() {
        com.google.firebase.installations.e.f().getId().b(new q(this, 5));
    }
}
