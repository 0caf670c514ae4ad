/*
 * Receives the outcome of a Facebook login for LoginRegisterActivity, and each outcome shows a
 * short toast on that activity. On success, the access token from the result is used to build an
 * asynchronous Graph "me" request. Its reply goes to a callback object built with the activity and
 * arrives after onSuccess has returned.
 */
package com.mibeza.modules.login_register.main;

import android.os.Bundle;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.login.LoginResult;

public final class FacebookLoginCallback implements FacebookCallback<LoginResult> {

    /**
     * Set once in the constructor and used both as the toast context and as input to the Graph
     * request callback.
     */
    public final LoginRegisterActivity activity;

    @Override
    public final void onError(FacebookException error) {
        LoginRegisterActivity.showToast(this.activity, "Facebook Login Error");
    }

    @Override
    public final void onSuccess(LoginResult result) {
        LoginResult loginResult = result;
        LoginRegisterActivity.showToast(this.activity, "Facebook Login Success");
        LoginRegisterActivity loginActivity = this.activity;
        com.facebook.AccessToken accessToken = loginResult.getAccessToken();
        String token = accessToken.getToken();
        // Ask for the id and email fields
        GraphRequest request = GraphRequest.newMeRequest(accessToken, new androidx.navigation.ui.e(loginActivity, 3));
        Bundle parameters = new Bundle();
        parameters.putString("fields", "id,email");
        request.setParameters(parameters);
        request.executeAsync();
    }

    @Override
    public final void onCancel() {
        LoginRegisterActivity.showToast(this.activity, "Facebook Login cancelled");
    }

    public FacebookLoginCallback(LoginRegisterActivity activity) {
        this.activity = activity;
    }
}
