/*
 * Screen offering login or registration by phone, email, Google or Facebook. onCreate binds the
 * layout and gets LoginRegisterViewModel through the base class's Hilt factory. It then sets up
 * the Facebook SDK, its callback manager and an auto-managed Google API client before wiring the
 * Google and Facebook buttons. The register text toggles every label between login and register
 * wording, and that wording travels on to the phone screen as AUTH_TYPE.
 */
package com.mibeza.modules.login_register.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.facebook.CallbackManager;
import com.facebook.FacebookSdk;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.mibeza.R;
import com.mibeza.databinding.LoginOptionsBaseBinding;
import com.mibeza.model.SocialLoginRequest;
import com.mibeza.modules.dashboard.adapter.ActionClickListener;
import com.mibeza.modules.dashboard.fragments.viewtype.ClickHandler;
import com.mibeza.modules.login_register.email.register.SignUpEmailActivity;
import com.mibeza.modules.login_register.phone_number.phone_login_register.LoginRegisterPhoneNumberActivity;

import kotlin.text.StringsKt;

public final class LoginRegisterActivity extends LoginRegisterBaseActivity implements GoogleApiClient.OnConnectionFailedListener {

    public static final int DEFAULT_REQUEST_CODE = 0;

    /**
     * Set in onCreate and read by every click handler, so none of them may run before onCreate.
     */
    public LoginOptionsBaseBinding binding;

    // Facebook
    public CallbackManager callbackManager;

    // Google
    public GoogleApiClient googleApiClient;
    public final int signInRequestCode = 7;
    public LoginRegisterViewModel viewModel;
    public SocialLoginRequest socialLoginRequest = new SocialLoginRequest();

    /**
     * Registered while the activity is being constructed, which the Activity Result API requires
     * to happen before the activity is started; results go to the handler object built with this
     * activity.
     */
    public ActivityResultLauncher<android.content.Intent> activityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new androidx.core.view.inputmethod.b(this));

    /**
     * Opens SignUpEmailActivity and ignores the clicked view; the options Bundle comes from this
     * activity and the view with id img_app_logo.
     */
    public final void navigateToSignUp(View view) {
        startActivity(
                new Intent(this, SignUpEmailActivity.class),
                androidx.core.app.c.a(this, findViewById(R.id.img_app_logo)).b()
        );
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // super.onCreate dispatches the context-available callbacks, so
        // HiltActivityContextListener has already injected this activity when the ViewModel is
        // requested below.
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login_register);
        // ViewModelProvider(this) falls back to the factory overridden in
        // LoginRegisterBaseActivity, so Hilt supplies the constructor arguments; the same instance
        // survives configuration changes.
        viewModel = new ViewModelProvider(this).get(LoginRegisterViewModel.class);
        LoginOptionsBaseBinding loginRegisterBaseBinding = binding;
        loginRegisterBaseBinding.bindViews();
        ViewDataBinding viewDataBinding = binding;
        viewDataBinding.setLifecycleOwner(this);

        // The SDK is initialised with the application context before the CallbackManager is
        // created and before the button handlers that can start a Facebook login are attached.
        initialiseFacebookSDK();
        callbackManager = CallbackManager.Factory.create();

        initialiseGoogleSDK();

        LoginOptionsBaseBinding activityLoginRegisterActivityBinding = binding;

        // User Login registration using Google account
        activityLoginRegisterActivityBinding.googleButton.setOnClickListener(new ActionClickListener(this, 4));

        // User Login/Register using Facebook Account
        activityLoginRegisterActivityBinding.facebookButton.setOnClickListener(new ClickHandler(this, 2));
    }

    /**
     * enableAutoManage ties the client's connect and disconnect to this activity's lifecycle and
     * sends unresolved connection failures to onConnectionFailed; client id 0 must not be reused
     * by another auto-managed client on this activity.
     */
    private void initialiseGoogleSDK() {
        // Sign-in options built from the defaults, asking for the email
        GoogleSignInOptions signInOptions = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().build();

        // API client bound to this activity for sign-in
        googleApiClient = new GoogleApiClient.Builder(this).enableAutoManage(this, 0, this).addApi(Auth.GOOGLE_SIGN_IN_API, signInOptions).build();
    }

    private void initialiseFacebookSDK() {
        FacebookSdk.sdkInitialize(getApplicationContext());
    }

    /**
     * Toggles modes using registerText itself as the state. If its trimmed text equals the
     * register string, ignoring case, all four option labels switch to register wording and
     * registerText offers login; otherwise everything switches back to login wording. For example,
     * with a register string of "Register", a label reading " register " matches.
     */
    public final void setRegisterAccountTextClickListener(View view) {
        LoginOptionsBaseBinding loginRegisterBaseBinding = binding;
        if (StringsKt.equals(StringsKt.trim((CharSequence) loginRegisterBaseBinding.registerText.getText().toString()).toString(), getString(R.string.register), true)) {
            LoginOptionsBaseBinding loginRegisterBaseBinding2 = binding;
            loginRegisterBaseBinding2.phoneText.setText(getString(R.string.register_via_phone_number));
            LoginOptionsBaseBinding loginRegisterBaseBinding3 = binding;
            loginRegisterBaseBinding3.emailText.setText(getString(R.string.register_via_email));
            LoginOptionsBaseBinding loginRegisterBaseBinding4 = binding;
            loginRegisterBaseBinding4.googleButton.setText(getString(R.string.register_with_google));
            LoginOptionsBaseBinding loginRegisterBaseBinding5 = binding;
            loginRegisterBaseBinding5.facebookButton.setText(getString(R.string.register_with_facebook));
            LoginOptionsBaseBinding loginRegisterBaseBinding6 = binding;
            loginRegisterBaseBinding6.registerText.setText(getString(R.string.login));
        } else {
            LoginOptionsBaseBinding loginRegisterBaseBinding7 = binding;
            loginRegisterBaseBinding7.phoneText.setText(getString(R.string.login_via_phone_number));
            LoginOptionsBaseBinding loginRegisterBaseBinding8 = binding;
            loginRegisterBaseBinding8.emailText.setText(getString(R.string.login_via_email));
            LoginOptionsBaseBinding loginRegisterBaseBinding9 = binding;
            loginRegisterBaseBinding9.googleButton.setText(getString(R.string.login_with_google));
            LoginOptionsBaseBinding loginRegisterBaseBinding10 = binding;
            loginRegisterBaseBinding10.facebookButton.setText(getString(R.string.login_with_facebook));
            LoginOptionsBaseBinding loginRegisterBaseBinding11 = binding;
            loginRegisterBaseBinding11.registerText.setText(getString(R.string.register));
        }
    }

    /**
     * AUTH_TYPE carries the trimmed phone label, so after one toggle to register mode the next
     * screen receives the register_via_phone_number text instead of login_via_phone_number.
     */
    public final void navigateToLoginRegisterPhoneNumber(View view) {
        Intent intent = new Intent(this, LoginRegisterPhoneNumberActivity.class);
        LoginOptionsBaseBinding loginRegisterBaseBinding = binding;
        intent.putExtra("AUTH_TYPE", StringsKt.trim((CharSequence) loginRegisterBaseBinding.phoneText.getText().toString()).toString());
        startActivity(
                intent,
                androidx.core.app.c.a(this, findViewById(R.id.img_app_logo)).b()
        );
    }

    @Override
    public final void onConnectionFailed(ConnectionResult connectionResult) {
    }

    /**
     * Static so that callbacks holding only an activity reference, such as FacebookLoginCallback,
     * can show a short toast with that activity as context.
     */
    public static final void showToast(LoginRegisterActivity activity, String message) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }
}
