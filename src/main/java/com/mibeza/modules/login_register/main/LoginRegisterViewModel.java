/*
 * Keeps the API holder, connectivity checker and preference store passed to its constructor, and
 * starts three token lookups on construction. These are a coroutine in viewModelScope running
 * GetTokenSuspendLambdaKt.getToken, a Firebase Installations id request, and an FCM token request.
 * The last two complete through listener objects built with this view model, so their results
 * arrive after the constructor returns.
 */
package com.mibeza.modules.login_register.main;

import androidx.lifecycle.ViewModel;

import com.facebook.q;
import com.google.firebase.messaging.FirebaseMessaging;
import com.mibeza.data.repository.ApiHolder;
import com.mibeza.data.repository.PreferenceStore;
import com.mibeza.utils.NetworkConnectivityChecker;

public final class LoginRegisterViewModel extends ViewModel {

    public final ApiHolder authRepository;
    public final NetworkConnectivityChecker preferenceManager;
    public final PreferenceStore tokenRepository;

    public LoginRegisterViewModel(ApiHolder apiHolder, NetworkConnectivityChecker networkConnectivityChecker, PreferenceStore preferenceStore) {

        authRepository = apiHolder;
        preferenceManager = networkConnectivityChecker;
        tokenRepository = preferenceStore;
        // viewModelScope is cancelled when the ViewModel is cleared, which also cancels this
        // coroutine if it is still running.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> GetTokenSuspendLambdaKt.getToken(this, continuation));
        getToken();
        generateFCMToken();
    }



    private final void generateFCMToken() {
        FirebaseMessaging instance = FirebaseMessaging.getInstance();
        instance.getToken().addOnCompleteListener(new com.facebook.appevents.ml.f(this, 6));
    }

    private final void getToken() {
        com.google.firebase.installations.FirebaseInstallations.getInstance().getId().addOnCompleteListener(new q(this, 5));
    }
}
