package com.mibeza.modules.login_register.main;

import android.accounts.Account;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResultRegistry$a;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.facebook.d0;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.internal.n0;
import com.mibeza.R;
import com.mibeza.databinding.LoginOptionsBaseBinding;
import com.mibeza.model.SocialLoginRequest;
import com.mibeza.modules.dashboard.adapter.ActionClickListener;
import com.mibeza.modules.dashboard.fragments.viewtype.ClickHandler;
import com.mibeza.modules.login_register.email.register.SignUpEmailActivity;
import com.mibeza.modules.login_register.phone_number.phone_login_register.LoginRegisterPhoneNumberActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;

import kotlin.NotImplementedError;
import kotlin.text.l;
import kotlin.text.p;

/**
 * Entry screen for logging in or registering by phone number, email, Google or Facebook. The same
 * buttons serve both modes, and the toggle text decides which wording they show.
 */
public final class LoginRegisterActivity extends LoginRegisterBaseActivity implements com.google.android.gms.common.api.e.c {

    public static final int DEFAULT_REQUEST_CODE = 0;

    public LoginOptionsBaseBinding binding;

    // Facebook
    public com.facebook.internal.d callbackManager;

    // Google
    public n0 googleApiClient;
    public final int signInRequestCode = 7;
    public LoginRegisterViewModel viewModel;
    public SocialLoginRequest socialLoginRequest = new SocialLoginRequest(null,null,null, null, null, null,null,null, null, 511, null);

    public ActivityResultRegistry$a activityResultLauncher = (ActivityResultRegistry$a) I(new androidx.activity.result.contract.c(), new androidx.core.view.inputmethod.b(this));

    /**
     * Opens the email sign-up screen. The transition options are built from this activity and the
     * app logo view, so this layout must contain img_app_logo.
     */
    public final void navigateToSignUp(View view) {
        startActivity(
                new Intent(this, SignUpEmailActivity.class),
                androidx.core.app.c.a(this, findViewById(R.id.img_app_logo)).b()
        );
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before bindViews, setLifecycleOwner and the click listeners below
        // read it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login_register);
        viewModel = new ViewModelProvider(this).get(LoginRegisterViewModel.class);
        LoginOptionsBaseBinding loginRegisterBaseBinding = binding;
        loginRegisterBaseBinding.bindViews();
        ViewDataBinding viewDataBinding = binding;
        viewDataBinding.setLifecycleOwner(this);

        // The Facebook SDK setup runs before the callback manager is created.
        initialiseFacebookSDK();
        callbackManager = new com.facebook.internal.d();

        // The Google client is built before the Google button gets its listener, so a tap can
        // never find the client unset.
        initialiseGoogleSDK();

        LoginOptionsBaseBinding activityLoginRegisterActivityBinding = binding;

        // User Login registration using Google account
        activityLoginRegisterActivityBinding.googleOption.setOnClickListener(new ActionClickListener(this, 4));

        // User Login/Register using Facebook Account
        activityLoginRegisterActivityBinding.facebookOption.setOnClickListener(new ClickHandler(this, 2));
    }

    /**
     * Builds sign-in options from a copy of the Google defaults, adjusts the scopes and builds an
     * API client tied to this activity.
     */
    private void initialiseGoogleSDK() {
        // Sign-in options built from the defaults
        GoogleSignInOptions gso = GoogleSignInOptions.M;
        new HashSet<>();
        new HashMap<>();
        // Throws a NullPointerException with the message "null reference" if the default options
        // are absent.
        Objects.requireNonNull(gso, "null reference");
        // Copies the default scopes so the edits below never change the shared default options.
        HashSet<Scope> scopes = new HashSet<>(gso.c);
        boolean serverAuthCodeRequested = gso.F;
        boolean forceCodeForRefreshToken = gso.G;
        boolean idTokenRequested = gso.e;
        String serverClientId = gso.H;
        Account account = gso.d_4;
        String hostedDomain = gso.I;
        Map<Integer, com.google.android.gms.auth.api.signin.internal.a> extensions = GoogleSignInOptions.y(gso.J);
        String logSessionId = gso.K;
        scopes.add(GoogleSignInOptions.N);
        // When scope Q is present, scope P is dropped, so the two are never requested together.
        if (scopes.contains(GoogleSignInOptions.Q)) {
            Scope scope = GoogleSignInOptions.P;
            if (scopes.contains(scope)) {
                scopes.remove(scope);
            }
        }
        // Scope N was just added, so the scope set is never empty here. Scope O is therefore added
        // whenever an ID token is requested.
        if (idTokenRequested && (account == null || !scopes.isEmpty())) {
            scopes.add(GoogleSignInOptions.O);
        }
        // All other settings are carried over unchanged from the defaults.
        GoogleSignInOptions signInOptions = new GoogleSignInOptions(3, new ArrayList<>(scopes), account, idTokenRequested,
                serverAuthCodeRequested, forceCodeForRefreshToken, serverClientId, hostedDomain, extensions, logSessionId);

        // API client bound to this activity for sign-in
        com.google.android.gms.common.api.e.a builder = new com.google.android.gms.common.api.e.a(this);
        com.google.android.gms.common.api.internal.f activityWrapper = new com.google.android.gms.common.api.internal.f(this);
        builder.i = 0;
        builder.j = this;
        builder.h = activityWrapper;
        builder.a(com.google.android.gms.auth.api.a.b, signInOptions);
        googleApiClient = (n0) builder.b();
    }

    private void initialiseFacebookSDK() {
        d0.l(getApplicationContext());
    }

    /**
     * If the toggle text matches the register string, all four options switch to register wording
     * and the toggle then offers login. Any other text switches everything to login wording and
     * the toggle offers register.
     */
    public final void setRegisterAccountTextClickListener(View view) {
        LoginOptionsBaseBinding loginRegisterBaseBinding = binding;
        if (l.f0(p.P0(loginRegisterBaseBinding.toggleModeText.getText().toString()).toString(), getString(R.string.register), true)) {
            LoginOptionsBaseBinding loginRegisterBaseBinding2 = binding;
            loginRegisterBaseBinding2.phoneNumberOption.setText(getString(R.string.register_via_phone_number));
            LoginOptionsBaseBinding loginRegisterBaseBinding3 = binding;
            loginRegisterBaseBinding3.emailOption.setText(getString(R.string.register_via_email));
            LoginOptionsBaseBinding loginRegisterBaseBinding4 = binding;
            loginRegisterBaseBinding4.googleOption.setText(getString(R.string.register_with_google));
            LoginOptionsBaseBinding loginRegisterBaseBinding5 = binding;
            loginRegisterBaseBinding5.facebookOption.setText(getString(R.string.register_with_facebook));
            LoginOptionsBaseBinding loginRegisterBaseBinding6 = binding;
            loginRegisterBaseBinding6.toggleModeText.setText(getString(R.string.login));
        } else {
            LoginOptionsBaseBinding loginRegisterBaseBinding7 = binding;
            loginRegisterBaseBinding7.phoneNumberOption.setText(getString(R.string.login_via_phone_number));
            LoginOptionsBaseBinding loginRegisterBaseBinding8 = binding;
            loginRegisterBaseBinding8.emailOption.setText(getString(R.string.login_via_email));
            LoginOptionsBaseBinding loginRegisterBaseBinding9 = binding;
            loginRegisterBaseBinding9.googleOption.setText(getString(R.string.login_with_google));
            LoginOptionsBaseBinding loginRegisterBaseBinding10 = binding;
            loginRegisterBaseBinding10.facebookOption.setText(getString(R.string.login_with_facebook));
            LoginOptionsBaseBinding loginRegisterBaseBinding11 = binding;
            loginRegisterBaseBinding11.toggleModeText.setText(getString(R.string.register));
        }
    }

    /**
     * Sends the phone option's current label as AUTH_TYPE. The next screen learns login or
     * register only from this text, so changing the string resources changes the value it
     * receives.
     */
    public final void navigateToLoginRegisterPhoneNumber(View view) {
        Intent intent = new Intent(this, LoginRegisterPhoneNumberActivity.class);
        LoginOptionsBaseBinding loginRegisterBaseBinding = binding;
        intent.putExtra("AUTH_TYPE", p.P0(loginRegisterBaseBinding.phoneNumberOption.getText().toString()).toString());
        startActivity(
                intent,
                androidx.core.app.c.a(this, findViewById(R.id.img_app_logo)).b()
        );
    }

    @Override
    public final void h(com.google.android.gms.common.b connectionResult) {
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    /**
     * Static so that callback classes such as FacebookLoginCallback can show messages on this
     * activity.
     */
    public static final void showToast(LoginRegisterActivity activity, String message) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }
}
