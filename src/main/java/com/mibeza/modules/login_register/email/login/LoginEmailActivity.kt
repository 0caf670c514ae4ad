/*
 * Runs the email or mobile login screen. onCreate inflates the data-bound layout, gets three view
 * models from ViewModelProvider, wires click listeners and LiveData observers, and gives the login
 * view model the app version, Android ID and country code before any OTP request is sent. Social
 * sign-in data sits in the public socialToken, socialUserId and socialEmail fields. submitEmail
 * and continueLogin pass it to socialLogin, which sets the app version on the social view model
 * and starts socialLoginCall in that view model's scope. Google sign-in uses an auto-managed
 * GoogleApiClient and is tried silently in onStart.
 */
package com.mibeza.modules.login_register.email.login

import android.content.pm.PackageManager
import android.os.Bundle
import android.provider.Settings
import android.text.Html
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.facebook.CallbackManager
import com.facebook.FacebookSdk
import com.google.android.gms.auth.api.Auth
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.auth.api.signin.GoogleSignInResult
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.GoogleApiClient
import com.mibeza.MercyApp
import com.mibeza.R
import com.mibeza.data.repository.PreferenceStore
import com.mibeza.databinding.EmailDialogBinding
import com.mibeza.databinding.LoginEmailBinding
import com.mibeza.exoplayer.ExoplayerCallbacks
import com.mibeza.exoplayer.ExoplayerClickListener
import com.mibeza.exoplayer.ExoplayerOptionClickListener
import com.mibeza.exoplayer.ResultObserver
import com.mibeza.exoplayer.StateObserver
import com.mibeza.modules.dashboard.activity.DashBoardObserver
import com.mibeza.modules.login_register.auth.socialLoginCall
import com.mibeza.model.SocialLoginRequest
import com.mibeza.modules.login_register.auth.AuthViewModel
import com.mibeza.modules.login_register.auth.SocialLoginViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

class LoginEmailActivity : HiltLoginEmailActivity(), GoogleApiClient.OnConnectionFailedListener {
    lateinit var binding: LoginEmailBinding
    @JvmField var dialogBinding: EmailDialogBinding? = null
    private lateinit var loginViewModel: LoginEmailViewModel
    lateinit var authViewModel: AuthViewModel
    private lateinit var socialLoginViewModel: SocialLoginViewModel

    lateinit var googleApiClient: GoogleApiClient
    lateinit var callbackManager: CallbackManager
    private val RC_SIGN_IN = 7
    /**
     * These three fields are read only when socialLogin runs, and empty strings are passed on to
     * socialLoginCall unchanged.
     */
    @JvmField var socialToken: String = ""
    @JvmField var socialUserId: String = ""
    @JvmField var socialEmail: String = ""
    /**
     * Holds the address typed in the email dialog until submitEmail copies it into socialEmail.
     */
    @JvmField var email: String = ""
    @JvmField var socialLoginRequest = SocialLoginRequest()
    @Inject
    lateinit var sessionRepository: PreferenceStore

    /**
     * Registered as a field initializer so the launcher exists before the activity reaches
     * STARTED, which registerForActivityResult requires; results go to ExoplayerCallbacks built
     * with this activity.
     */
    @JvmField var activityResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ExoplayerCallbacks(this))

    companion object {
        const val REQUEST_CODE_UNUSED = 0
        /** Facebook's login request code: the callback manager answers only to it. */
        const val requestCode = 64206
    }

    /** The email is known: go on with the social login. */
    fun continueLogin() {
        socialLogin()
    }

    /** The email typed in the email dialog is the social email. */
    fun submitEmail() {
        // socialEmail must be set before continueLogin, because socialLogin reads the field at the
        // moment it is called.
        socialEmail = email
        continueLogin()
    }

    fun showError(message: String?) {
        showToast(message)
    }

    /**
     * Needs onCreate to have run first, since socialLoginViewModel is lateinit and would throw if
     * read earlier.
     */
    fun socialLogin() {
        val viewModel = socialLoginViewModel
        val token = socialToken
        val userId = socialUserId
        val email = socialEmail
        // If the package lookup fails, the stack trace is printed, appVersion keeps its previous
        // value and the login call still goes ahead.
        try {
            viewModel.appVersion = viewModel.context.packageManager
                .getPackageInfo(viewModel.context.packageName, 0).versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        // The call runs in the view model's scope, so a configuration change does not cancel it;
        // it is cancelled only when that view model is cleared.
        viewModel.viewModelScope.launch {
            viewModel.socialLoginCall(token, userId, email)
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // finishAffinity also finishes the activities below this one in the task that share its
        // affinity, so back does not return to an earlier screen.
        finishAffinity()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come first, because every binding access below needs the inflated layout.
        binding =
            DataBindingUtil.setContentView(this@LoginEmailActivity, R.layout.activity_login_email)
        loginViewModel =
            ViewModelProvider(this@LoginEmailActivity).get(LoginEmailViewModel::class.java)
        authViewModel = ViewModelProvider(this@LoginEmailActivity).get(AuthViewModel::class.java)
        socialLoginViewModel =
            ViewModelProvider(this@LoginEmailActivity).get(SocialLoginViewModel::class.java)

        binding.viewModel = loginViewModel
        // Without a lifecycle owner, LiveData expressions in the layout would not update.
        binding.lifecycleOwner = this@LoginEmailActivity
        binding.errorText.text = Html.fromHtml(resources.getString(R.string.login_terms_conditions))
        FacebookSdk.sdkInitialize(applicationContext)

        callbackManager = CallbackManager.Factory.create()

        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestEmail()
            .build()
        // enableAutoManage ties connect and disconnect to this activity's lifecycle and sends
        // connection failures to onConnectionFailed.
        googleApiClient = GoogleApiClient.Builder(this)
            .enableAutoManage(this, this)
            .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
            .build()


        binding.run {
            forgotPasswordButton.setOnClickListener(ExoplayerClickListener(this@LoginEmailActivity, 4))
            signupButton.setOnClickListener(ExoplayerOptionClickListener(this@LoginEmailActivity, 4))
            errorText.setOnClickListener(EmptyClickListener.instance)
        }


        // These observers get values only while the activity is at least started, and they are
        // removed when it is destroyed.
        loginViewModel.errorMessage.observe(this, Observer { message -> showToast(message) })
        loginViewModel.otpResult.observe(this@LoginEmailActivity, StateObserver(this@LoginEmailActivity, 5))
        authViewModel.authCheckResult.observe(this@LoginEmailActivity, DashBoardObserver(this@LoginEmailActivity, 2))

        socialLoginViewModel.genericResult.observe(this, ResultObserver(this, 4))

        val manager = packageManager
        val info = manager.getPackageInfo(
            packageName, 0
        )
        val version = info.versionName
        val query  = contentResolver

        // sendOtp puts these values into every OTP request, so they are set here before the user
        // can trigger it; a null versionName becomes an empty string.
        loginViewModel.apply {
            appVersion = version ?: ""
            androidId = Settings.Secure.getString(query, Settings.Secure.ANDROID_ID)
            // The country code is fixed here, and sendOtp also adds the 91 prefix to mobile
            // numbers.
            countryCode = "IN"

        }
    }

    override fun onConnectionFailed(connectionResult: ConnectionResult) {}

    /**
     * A null message shows nothing, so observers can pass an absent error without checking it.
     */
    fun showToast(message: String?) {
        message?.let {
            Toast.makeText(this@LoginEmailActivity, it, Toast.LENGTH_LONG)
                .show()
        }
    }

    override fun onResume() {
        super.onResume()
        val application = application as MercyApp
        // Runs on every resume, so coming back to this screen records the Login event again.
        application.trackCustom("http://streaming.example/", "Login")
    }

    override fun onStart() {
        super.onStart()
        // silentSignIn can finish at once from a cached sign-in or finish later. A finished result
        // is read synchronously; otherwise SignInResultCallback.instance receives it.
        val opr = Auth.GoogleSignInApi.silentSignIn(googleApiClient)
        if (opr.isDone) {
            val result: GoogleSignInResult = opr.get()
        } else {
            opr.setResultCallback(SignInResultCallback.instance)
        }
    }

}
