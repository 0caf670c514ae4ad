package com.mibeza.modules.login_register.email.forgot_password;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResultRegistry$a;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.facebook.a0;
import com.facebook.q;
import com.facebook.x;
import com.google.android.gms.tasks.z;
import com.mibeza.R;
import com.mibeza.databinding.ResetPasswordBindingBase;
import com.mibeza.exoplayer.StateObserver2;
import com.mibeza.modules.login_register.email.login.LoginEmailActivity;
import com.mibeza.utils.SmsBroadcastReceiver;

import java.util.LinkedHashMap;
import java.util.Objects;

public final class ResetPasswordActivity extends HiltResetPasswordActivity {

    public static final int NO_FLAG = 0;

    public ResetPasswordBindingBase binding;

    public SmsBroadcastReceiver smsReceiver;

    public ResetPasswordViewModel viewModel;

    /**
     * This is registered in a field initializer, during construction. AndroidX requires
     * registration before the activity reaches STARTED. ResetPasswordSmsListener launches it with
     * SMS consent intents.
     */
    public ActivityResultRegistry$a smsHintLauncher = (ActivityResultRegistry$a) registerForActivityResult(new androidx.activity.result.contract.c(), new q(this, 4));

    public ResetPasswordActivity() {
        super();
        new LinkedHashMap<>();
    }

    public final void navigateToLogin(View view) {
        Intent intent = new Intent(this, LoginEmailActivity.class);
        intent.addFlags(335544320);
        startActivity(intent);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // super.onCreate must run first. Hilt injection is triggered from it through
        // ResetPasswordContextListener, before any binding or view model work below.
        super.onCreate(bundle);

        binding = (ResetPasswordBindingBase) DataBindingUtil.setContentView(this, R.layout.activity_reset_password);
        viewModel = (ResetPasswordViewModel) new ViewModelProvider(this).get(ResetPasswordViewModel.class);
        binding.setViewModel(viewModel);
        binding.setLifecycleOwner(this);

        // Only the first three digit fields get watchers. Each one hands focus to the next field,
        // so the chain ends at otpDigit4Input.
        binding.otpDigit1Input.addTextChangedListener(new OtpFirstFieldWatcher(this));
        binding.otpDigit2Input.addTextChangedListener(new OtpSecondFieldWatcher(this));
        binding.otpDigit3Input.addTextChangedListener(new OtpThirdFieldWatcher(this));

        // Error messages reach showToast through ScreenStateObserver kind 0.
        viewModel.errorMessage.f(this, new ScreenStateObserver(this, 0));
        viewModel.resetResult.f(this, new StateObserver2(this, 5));

        z task = (z) new com.google.android.gms.internal.auth_api_phone.b(this).d();
        x listener = x.e;
        Objects.requireNonNull(task);
        task.e(com.google.android.gms.tasks.k.a, listener);
        task.q(a0.K);
        // getStringExtra yields null when the "emailid" extra was not supplied, and that null is
        // passed on as is.
        viewModel.emailOrMobile.k(getIntent().getStringExtra("emailid"));
    }

    @Override
    public final void onStart() {
        super.onStart();
        // A new receiver is made on every start. Its listener is set before registration so that
        // the first broadcast already has a target.
        smsReceiver = new SmsBroadcastReceiver();
        smsReceiver.listener = new ResetPasswordSmsListener(this);
        IntentFilter filter = new IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED");
        registerReceiver(smsReceiver, filter);
    }

    /**
     * A null message is dropped without any toast.
     */
    public final void showToast(String message) {
        if (message != null) Toast.makeText(this, message, 1).show();
    }
}
