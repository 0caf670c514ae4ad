package com.mibeza.modules.login_register.email.login;

import android.view.View;

public final class EmptyClickListener implements View.OnClickListener {
    /**
     * One shared instance serves every view, because the listener holds no state.
     */
    public static final EmptyClickListener instance = new EmptyClickListener();

    // Only reads LoginEmailActivity's static field; the click has no other effect.
    @Override
    public final void onClick(View v) {
        int unused = LoginEmailActivity.requestCode;
    }
}
