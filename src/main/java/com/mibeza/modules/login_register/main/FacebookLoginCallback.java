package com.mibeza.modules.login_register.main;

import android.os.Bundle;

import com.facebook.h0;
import com.facebook.login.b0;
import com.facebook.o;

/**
 * Handles the Facebook login outcome. It shows a message for error, success and cancel, and on
 * success it requests the user's profile fields.
 */
public final class FacebookLoginCallback implements o {

    public final LoginRegisterActivity activity;

    @Override
    public final void a() {
        LoginRegisterActivity.showToast(this.activity, "Facebook Login Error");
    }

    @Override
    public final void c(Object result) {
        // The result is cast without a check, so this callback must only be registered for login
        // results.
        b0 loginResult = (b0) result;
        LoginRegisterActivity.showToast(this.activity, "Facebook Login Success");
        LoginRegisterActivity loginActivity = this.activity;
        com.facebook.a accessToken = loginResult.a;
        String token = accessToken.J;
        // Ask for the id and email fields
        h0 request = h0.j.i(accessToken, new androidx.navigation.ui.e(loginActivity, 3));
        Bundle parameters = new Bundle();
        // Only id and email are requested, so the response handler can rely on no other fields.
        parameters.putString("fields", "id,email");
        request.d_4 = parameters;
        request.d();
    }

    @Override
    public final void b() {
        LoginRegisterActivity.showToast(this.activity, "Facebook Login cancelled");
    }

    public FacebookLoginCallback(LoginRegisterActivity activity) {
        this.activity = activity;
    }
}
