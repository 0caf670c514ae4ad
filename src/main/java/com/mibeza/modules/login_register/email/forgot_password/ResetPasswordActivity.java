/*
 * Runs the reset-password screen. onCreate binds the layout and ResetPasswordViewModel, chains the
 * first three OTP boxes, observes errors and reset results, starts SMS user consent and seeds the
 * view model from the "emailid" extra. Between onStart and onStop, an SmsBroadcastReceiver hands
 * each consent intent through ResetPasswordSmsListener to smsHintLauncher.
 */
package com.mibeza.modules.login_register.email.forgot_password;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.facebook.q;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.mibeza.R;
import com.mibeza.databinding.ResetPasswordBindingBase;
import com.mibeza.exoplayer.StateObserver2;
import com.mibeza.modules.login_register.email.login.LoginEmailActivity;
import com.mibeza.utils.SmsBroadcastReceiver;

import java.util.LinkedHashMap;
import java.util.Objects;

public final class ResetPasswordActivity extends HiltResetPasswordActivity {

    public static final int NO_FLAG = 0;

    /**
     * Set in onCreate, and read by the OTP watchers on each keystroke.
     */
    public ResetPasswordBindingBase binding;

    /**
     * A new receiver is created in every onStart and unregistered in the matching onStop.
     */
    public SmsBroadcastReceiver smsReceiver;

    public ResetPasswordViewModel viewModel;

    /**
     * Registered as a field initializer, before the activity is started, which
     * registerForActivityResult requires.
     */
    public ActivityResultLauncher<Intent> smsHintLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new q(this, 4));

    public ResetPasswordActivity() {
        super();
        new LinkedHashMap<>();
    }

    /**
     * The View argument lets this serve as a click handler, but the view itself is never read.
     */
    public final void navigateToLogin(View view) {
        Intent intent = new Intent(this, LoginEmailActivity.class);
        intent.addFlags(335544320);
        startActivity(intent);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        binding = (ResetPasswordBindingBase) DataBindingUtil.setContentView(this, R.layout.activity_reset_password);
        // ViewModelProvider uses getDefaultViewModelProviderFactory, which the Hilt base class
        // overrides, so the view model comes from Hilt's factory.
        viewModel = (ResetPasswordViewModel) new ViewModelProvider(this).get(ResetPasswordViewModel.class);
        binding.setViewModel(viewModel);
        binding.setLifecycleOwner(this);

        binding.otpDigit1Input.addTextChangedListener(new OtpFirstFieldWatcher(this));
        binding.otpDigit2Input.addTextChangedListener(new OtpSecondFieldWatcher(this));
        binding.otpDigit3Input.addTextChangedListener(new OtpThirdFieldWatcher(this));

        // Errors go to ScreenStateObserver kind 0, which casts each value to String and calls
        // showToast.
        viewModel.getErrorMessage().observe(this, new ScreenStateObserver(this, 0));
        viewModel.getResetPasswordResult().observe(this, new StateObserver2(this, 5));

        // A null sender lets a message from any number start the consent flow; the success and
        // failure callbacks do nothing.
        Task<Void> task = SmsRetriever.getClient(this).startSmsUserConsent(null);
        Objects.requireNonNull(task);
        task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, u -> {
        });
        task.addOnFailureListener(e -> {
        });
        viewModel.getEmailOrMobile().setValue(getIntent().getStringExtra("emailid"));
    }

    @Override
    public final void onStart() {
        super.onStart();
        smsReceiver = new SmsBroadcastReceiver();
        smsReceiver.listener = new ResetPasswordSmsListener(this);
        IntentFilter filter = new IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED");
        // Only broadcasters holding SmsRetriever.SEND_PERMISSION can deliver to this receiver.
        registerReceiver(smsReceiver, filter, SmsRetriever.SEND_PERMISSION, null);
    }

    @Override
    public final void onStop() {
        super.onStop();
        unregisterReceiver(smsReceiver);
    }

    public final void showToast(String message) {
        // Null messages are dropped without a toast.
        if (message != null) Toast.makeText(this, message, 1).show();
    }
}
