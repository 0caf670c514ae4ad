package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.view.MenuItem;

import androidx.navigation.ui.NavigationUI;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.mibeza.modules.dashboard.activity.DashBoardActivity;
import com.mibeza.modules.login_register.auth.SocialEmailCheckCoroutineKt;
import com.mibeza.modules.login_register.email.login.LoginEmailActivity;

import org.json.JSONObject;

/**
 * App callbacks that the minifier parked under this name; the target's type picks the branch.
 */
public final class o implements GraphRequest.GraphJSONObjectCallback,
        BottomNavigationView.OnNavigationItemSelectedListener {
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

    /**
     * DashBoardActivity: the bottom navigation's listener. It replaces the one NavigationUI sets,
     * so it navigates to the tapped tab's destination itself.
     */
    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {
        return NavigationUI.onNavDestinationSelected(item, ((DashBoardActivity) target).navController);
    }
}
