package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.mibeza.modules.login_register.auth.SocialEmailCheckCoroutineKt;
import com.mibeza.modules.login_register.email.login.LoginEmailActivity;

import org.json.JSONObject;

/**
 * App callbacks that the minifier parked under this name; the target's type picks the branch.
 */
public final class o implements GraphRequest.GraphJSONObjectCallback {
    public final Object target;

    public o(Object target) {
        this.target = target;
    }

    /** LoginEmailActivity: the Graph "me" answer gives the email, then the social email check runs as on the Google path. */
    @Override
    public final void onCompleted(JSONObject json, GraphResponse response) {
        LoginEmailActivity activity = (LoginEmailActivity) target;
        if (json != null) {
            activity.socialEmail = json.optString("email");
        }
        SocialEmailCheckCoroutineKt.socialEmailCheck(activity.authViewModel, activity.socialToken);
    }
}
