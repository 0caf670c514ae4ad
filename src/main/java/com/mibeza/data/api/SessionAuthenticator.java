package com.mibeza.data.api;

import android.content.Context;
import android.content.Intent;

import com.mibeza.data.repository.PreferenceStore;
import com.mibeza.modules.splash.SplashActivity;

import okhttp3.Authenticator;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

import dagger.Lazy;

/**
 * OkHttp authenticator that clears the stored session and sends the user back to the splash screen.
 */
public final class SessionAuthenticator implements Authenticator {
    public final Context context;
    public final PreferenceStore repository;
    public final Lazy<RetrofitApiService> apiServiceProvider;

    public SessionAuthenticator(Context context,
                                PreferenceStore repository,
                                Lazy<RetrofitApiService> provider) {
        this.context = context;
        this.repository = repository;
        this.apiServiceProvider = provider;

    }

    @Override
    public Request authenticate(Route route, Response response) {

        /** Clear the session and ask the user to log in again. */
        repository.putValue("SESSION_TOKEN", "");
        repository.setFirstLogin(true);
        Intent intent = new Intent(context, SplashActivity.class);
        // NEW_TASK is required when the context is not an Activity; CLEAR_TOP drops any activities
        // above an existing splash screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);

        // Returning null tells OkHttp not to retry, so the 401 response reaches the caller
        // unchanged.
        return null;
    }
}
