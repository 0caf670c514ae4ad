package com.mibeza.modules.login_register.email.login;

import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.api.ResultCallback;

public final class SignInResultCallback implements ResultCallback<GoogleSignInResult> {
    public static final SignInResultCallback instance = new SignInResultCallback();

    /**
     * The result is a GoogleSignInResult whose isSuccess() is called. A result of any other type throws
     * ClassCastException.
     */
    @Override
    public final void onResult(GoogleSignInResult jVar) {
        GoogleSignInResult bVar = jVar;
        int unused = LoginEmailActivity.requestCode;
        bVar.isSuccess();
    }
}
