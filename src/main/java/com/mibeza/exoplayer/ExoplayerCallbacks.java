package com.mibeza.exoplayer;

import android.net.Uri;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.core.widget.NestedScrollView;

import com.brightcove.player.event.Event;
import com.brightcove.player.event.EventListener;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.mibeza.liveplayer.LivePlayer;
import com.mibeza.modules.login_register.auth.AuthViewModel;
import com.mibeza.modules.login_register.auth.SocialEmailCheckCoroutineKt;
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
    public final void onActivityResult(androidx.activity.result.ActivityResult obj) {
        // The activity result goes to the Facebook callbackManager first when one exists. It is
        // then read as a Google sign-in result either way.
        androidx.activity.result.ActivityResult activityResult = obj;
        LoginEmailActivity loginEmailActivity = (LoginEmailActivity) this.target;
        com.facebook.CallbackManager callbackmanager = loginEmailActivity.callbackManager;
        if (callbackmanager != null) {
            callbackmanager.onActivityResult(loginEmailActivity.requestCode, activityResult.getResultCode(), activityResult.getData());
        }
        com.google.android.gms.auth.api.signin.GoogleSignInResult intent = com.google.android.gms.auth.api.Auth.GoogleSignInApi.getSignInResultFromIntent(activityResult.getData());
        if (intent != null && intent.isSuccess()) {
            GoogleSignInAccount account = intent.getSignInAccount();
            Uri uri = account.getPhotoUrl();
            // The picture is set only when the account has a photo URI.
            if (uri != null) {
                uri.toString();
                loginEmailActivity.socialLoginRequest.setPicture(account.getPhotoUrl().toString());
            }
            String token = account.getId();
            loginEmailActivity.socialToken = token;
            loginEmailActivity.socialEmail = account.getEmail();
            // socialUserId is always "3" on this path.
            loginEmailActivity.socialUserId = "3";
            AuthViewModel authViewModel = loginEmailActivity.authViewModel;
            if (authViewModel == null) {
                authViewModel = null;
            }
            // Throws NullPointerException when authViewModel was never set.
            Objects.requireNonNull(authViewModel);
            // Starts the social email check with the Google token stored just above.
            SocialEmailCheckCoroutineKt.socialEmailCheck(authViewModel, token);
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
