/*
 * One Observer class serves three roles chosen by kind. Kind 0 only casts each value to String.
 * The other kinds cast it to Boolean and, when it is true, call c() on field c of the static b.d,
 * skipping the call if either is null.
 */
package com.mibeza.modules.login_register.phone_number.phone_login_register;

import androidx.lifecycle.Observer;

import com.payu.ui.view.activities.CheckoutActivity;
import com.payu.ui.view.fragments.AddCardFragment;

public final class LoginRegisterPhoneNumberObserver implements Observer<Object> {
    /**
     * The shared instances hold no state besides kind, so one instance can observe several
     * LiveData sources at once.
     */
    public static final LoginRegisterPhoneNumberObserver STRING_LISTENER = new LoginRegisterPhoneNumberObserver(0);
    public static final LoginRegisterPhoneNumberObserver CHECKOUT_DIALOG_LISTENER = new LoginRegisterPhoneNumberObserver(1);
    public static final LoginRegisterPhoneNumberObserver FRAGMENT_DIALOG_LISTENER = new LoginRegisterPhoneNumberObserver(2);
    public final int kind;

    public LoginRegisterPhoneNumberObserver(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onChanged(Object value) {
        // Kind 2, and any value other than 0 or 1, takes the default branch.
        switch(kind) {
            case 0:
                final String number = (String) value;
                int code = LoginRegisterPhoneNumberActivity.DEFAULT_CODE;
                break;
            case 1:
                final Boolean showData = (Boolean) value;
                int checkoutCode = CheckoutActivity.T0;
                // Unboxing throws NullPointerException if the LiveData emits null; the same holds
                // for loading below.
                if (showData) {
                    com.payu.ui.model.widgets.b widgetBuilder = com.payu.ui.model.widgets.b.d;
                    if (widgetBuilder != null) {
                        com.payu.ui.model.widgets.d widgetService = widgetBuilder.c;
                        if (widgetService != null)
                            widgetService.c();

                    }
                }
                break;
            default:
                final Boolean loading = (Boolean) value;
                int fragmentCode = AddCardFragment.DEFAULT_ZERO;
                if (loading) {
                    com.payu.ui.model.widgets.b builtWidgetData = com.payu.ui.model.widgets.b.d;
                    if (builtWidgetData != null) {
                        com.payu.ui.model.widgets.d loadData = builtWidgetData.c;
                        if (loadData != null)
                            loadData.c();

                    }
                }
                break;
        }
    }
}
