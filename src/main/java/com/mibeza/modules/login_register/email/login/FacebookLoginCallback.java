package com.mibeza.modules.login_register.email.login;

import android.os.Bundle;

import com.facebook.h0;
import com.facebook.login.b0;
import com.facebook.o;

/**
 * Every outcome shows a toast on the activity. Only the success path goes on to make a further
 * request.
 */
public final class FacebookLoginCallback implements o {
    public final LoginEmailActivity activity;

    public FacebookLoginCallback(LoginEmailActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public final void a() {
        LoginEmailActivity loginActivity = this.activity;
        int unused = LoginEmailActivity.requestCode;
        loginActivity.showToast("Facebook Login Error");
    }

    @Override
    public final void b() {
        LoginEmailActivity loginActivity = this.activity;
        int unused = LoginEmailActivity.requestCode;
        loginActivity.showToast("Facebook Login cancelled");
    }

    @Override
    public final void c(Object object) {
        b0 b0Var = (b0) object;
        LoginEmailActivity loginActivity = this.activity;
        int unused = LoginEmailActivity.requestCode;
        loginActivity.showToast("Facebook Login Success");
        // On success this stores the token from the login result and sets socialUserId to "2",
        // before the follow-up request is built.
        loginActivity.socialToken = b0Var.a.J;
        loginActivity.socialUserId = "2";
        h0 i = h0.j.i(b0Var.a, new com.google.android.datatransport.runtime.scheduling.jobscheduling.o(loginActivity));
        Bundle bundle = new Bundle();
        // The follow-up request asks only for the id and email fields. i.d() sends it, using the
        // callback built around the activity.
        bundle.putString("fields", "id,email");
        i.d_4 = bundle;
        i.d();
    }
}
