/*
 * Handles the three outcomes of a Facebook login for LoginEmailActivity by showing a toast for
 * each. On success it also stores the access token string and a fixed user id on the activity. It
 * then fires an asynchronous me request with that same token, so the activity's callback can
 * receive the user's profile fields.
 */
package com.mibeza.modules.login_register.email.login;

import android.os.Bundle;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.login.LoginResult;

public final class FacebookLoginCallback implements FacebookCallback<LoginResult> {
    /**
     * The login screen whose toast method and social fields every outcome uses.
     */
    public final LoginEmailActivity activity;

    public FacebookLoginCallback(LoginEmailActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public final void onError(FacebookException error) {
        LoginEmailActivity loginActivity = this.activity;
        int unused = LoginEmailActivity.requestCode;
        loginActivity.showToast("Facebook Login Error");
    }

    @Override
    public final void onCancel() {
        LoginEmailActivity loginActivity = this.activity;
        int unused = LoginEmailActivity.requestCode;
        loginActivity.showToast("Facebook Login cancelled");
    }

    @Override
    public final void onSuccess(LoginResult object) {
        LoginResult b0Var = object;
        LoginEmailActivity loginActivity = this.activity;
        int unused = LoginEmailActivity.requestCode;
        loginActivity.showToast("Facebook Login Success");
        // The token string and socialUserId are written before the me request starts, so the
        // request's callback already sees them.
        loginActivity.socialToken = b0Var.getAccessToken().getToken();
        loginActivity.socialUserId = "2";
        GraphRequest i = GraphRequest.newMeRequest(b0Var.getAccessToken(), new com.google.android.datatransport.runtime.scheduling.jobscheduling.o(loginActivity));
        Bundle bundle = new Bundle();
        // The follow-up request asks only for the id and email fields. i.executeAsync() sends it, using the
        // callback built around the activity.
        bundle.putString("fields", "id,email");
        i.setParameters(bundle);
        i.executeAsync();
    }
}
