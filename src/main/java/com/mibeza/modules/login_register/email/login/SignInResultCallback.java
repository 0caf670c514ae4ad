package com.mibeza.modules.login_register.email.login;

import com.google.android.gms.common.api.j;
import com.google.android.gms.common.api.k;

public final class SignInResultCallback implements k {
    public static final SignInResultCallback instance = new SignInResultCallback();

    /**
     * The result is cast to signin.b before its a() is called. A result of any other type throws
     * ClassCastException.
     */
    @Override
    public final void a(j jVar) {
        com.google.android.gms.auth.api.signin.b bVar = (com.google.android.gms.auth.api.signin.b) jVar;
        int unused = LoginEmailActivity.requestCode;
        bVar.a();
    }
}
