/*
 * Handles the options screen's activity result in two passes. First it hands the result to the
 * activity's callbackManager, when that is set. Then it reads the same data as a Google sign-in
 * result. On success it copies the account's id and email into socialLoginRequest and shows a
 * success toast; in every other case it shows a failure toast.
 */
package androidx.core.view.inputmethod;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.mibeza.modules.login_register.main.LoginRegisterActivity;

/**
 * The options screen's sign-in result: handed to Facebook's callback manager first, then read as
 * a Google sign-in result.
 */
public final class b implements ActivityResultCallback<ActivityResult> {
    public final LoginRegisterActivity activity;

    public b(LoginRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        if (activity.callbackManager != null) {
            // The activity's stored signInRequestCode is passed because an ActivityResult carries
            // only the result code and the data.
            activity.callbackManager.onActivityResult(activity.signInRequestCode, result.getResultCode(), result.getData());
        }
        GoogleSignInResult signInResult = Auth.GoogleSignInApi.getSignInResultFromIntent(result.getData());
        // A null result and an unsuccessful one both fall through to the failure toast.
        if (signInResult != null && signInResult.isSuccess()) {
            GoogleSignInAccount account = signInResult.getSignInAccount();
            activity.socialLoginRequest.setUserID(account.getId());
            activity.socialLoginRequest.setEmail(account.getEmail());
            LoginRegisterActivity.showToast(activity, "Google Login Success");
            // Returning here keeps the failure toast from showing after a success.
            return;
        }
        LoginRegisterActivity.showToast(activity, "Could not sign in through google");
    }
}
