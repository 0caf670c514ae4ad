/*
 * Phone login/register screen. It inflates a data-bound layout, gets its view model through the
 * provider and binds it with this activity as lifecycle owner. It then sets the heading from the
 * optional AUTH_TYPE extra and observes two of the view model's LiveData fields.
 */
package com.mibeza.modules.login_register.phone_number.phone_login_register;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.mibeza.R;
import com.mibeza.databinding.PhoneLoginBaseBinding;
import com.mibeza.modules.login_register.email.forgot_password.ScreenStateObserver;

import java.util.LinkedHashMap;

import kotlin.text.StringsKt;

public final class LoginRegisterPhoneNumberActivity extends BaseLoginRegisterPhoneNumberActivity {
    /**
     * Read by the kind-0 branch of LoginRegisterPhoneNumberObserver.
     */
    public static final int DEFAULT_CODE = 0;

    public PhoneLoginBaseBinding binding;
    public LoginRegisterPhoneNumberViewModel viewModel;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (PhoneLoginBaseBinding) DataBindingUtil.setContentView(this, R.layout.activity_login_register_phone_number);

        viewModel = new ViewModelProvider(this).get(LoginRegisterPhoneNumberViewModel.class);
        binding.setViewModel(viewModel);
        // Without a lifecycle owner the binding would not observe LiveData used in the layout, so
        // bound views would not update.
        binding.setLifecycleOwner(this);

        if (getIntent() != null && getIntent().hasExtra("AUTH_TYPE")) {
            String authType = getIntent().getStringExtra("AUTH_TYPE");
            // Leading and trailing whitespace is trimmed, so an extra of "  Login " shows "Login";
            // a null extra sets the heading to null.
            binding.headingText.setText(authType != null ? StringsKt.trim((CharSequence) authType).toString() : null);
        }

        viewModel.phoneNumberData.observe(this, LoginRegisterPhoneNumberObserver.STRING_LISTENER);
        viewModel.responseData.observe(this, new ScreenStateObserver(this, 1));
    }

    public LoginRegisterPhoneNumberActivity() {
        super();
        new LinkedHashMap<>();
    }
}
