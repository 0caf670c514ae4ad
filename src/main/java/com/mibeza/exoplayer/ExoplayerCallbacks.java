package com.mibeza.exoplayer;

import android.net.Uri;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.core.widget.NestedScrollView;

import com.brightcove.player.event.Event;
import com.brightcove.player.event.EventListener;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.measurement.internal.l0;
import com.mibeza.liveplayer.LivePlayer;
import com.mibeza.modules.login_register.auth.AuthViewModel;
import com.mibeza.modules.login_register.auth.SocialEmailCheckCoroutine;
import com.mibeza.modules.login_register.email.login.LoginEmailActivity;

import java.util.Objects;

//region callbacks
public final class ExoplayerCallbacks implements EventListener, ActivityResultCallback<ActivityResult>, NestedScrollView.OnScrollChangeListener {
    /**
     * One object serves three callback interfaces. The type of target depends on which callback it
     * was built for, and a mismatch throws ClassCastException.
     */
    public final Object target;

    public ExoplayerCallbacks(Object obj) {
        this.target = obj;
    }

    @Override
    public final void processEvent(Event event) {
        LivePlayer livePlayer = (LivePlayer) this.target;
        int defaultValue = LivePlayer.DEFAULT_VALUE;
        // Applies the activity's stored videoWidth and videoHeight to the render view.
        livePlayer.videoView.getRenderView().setVideoSize(livePlayer.videoWidth, livePlayer.videoHeight);
    }


    @Override
    public final void d(Object obj) {
        // The activity result goes to the Facebook callbackManager first when one exists. It is
        // then read as a Google sign-in result either way.
        androidx.activity.result.a activityResult = (androidx.activity.result.a) obj;
        LoginEmailActivity loginEmailActivity = (LoginEmailActivity) this.target;
        com.facebook.internal.d callbackmanager = loginEmailActivity.callbackManager;
        if (callbackmanager != null) {
            callbackmanager.a(loginEmailActivity.requestCode, activityResult.b_3, activityResult.c);
        }
        com.google.android.gms.auth.api.signin.b intent = com.google.android.gms.auth.api.a.c.a(activityResult.c);
        if (intent.a()) {
            GoogleSignInAccount account = intent.c;
            Uri uri = account.G;
            // The picture is set only when the account has a photo URI.
            if (uri != null) {
                uri.toString();
                loginEmailActivity.socialLoginRequest.setPicture(account.G.toString());
            }
            String token = account.c;
            loginEmailActivity.socialToken = token;
            loginEmailActivity.socialEmail = account.e;
            // socialUserId is always "3" on this path.
            loginEmailActivity.socialUserId = "3";
            AuthViewModel authViewModel = loginEmailActivity.authViewModel;
            if (authViewModel == null) {
                authViewModel = null;
            }
            // Throws NullPointerException when authViewModel was never set.
            Objects.requireNonNull(authViewModel);
            // Starts SocialEmailCheckCoroutine with the Google token stored just above.
            l0.i(androidx.lifecycle.ViewModelKt.getViewModelScope(authViewModel), null, null, new SocialEmailCheckCoroutine(authViewModel, token, null), 3);
            return;
        }
        // Reached whenever the sign-in result reports failure. No account fields are stored.
        loginEmailActivity.showToast("Could not sign in through google");
    }

    @Override
    public final void b(NestedScrollView nestedScrollView, int scrollY, int oldScrollY) {
        View view = ((com.payu.ui.model.widgets.b) this.target).c;
        // The view moves against the scroll delta. Scrolling from 100 to 130 lowers translationY
        // by 30.
        view.setTranslationY(view.getTranslationY() - (scrollY - oldScrollY));
    }
    //endregion
}
