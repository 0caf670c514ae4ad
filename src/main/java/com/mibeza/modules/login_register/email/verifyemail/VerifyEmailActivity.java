/*
 * Runs the one-time-code entry screen. It binds the layout and the view model, wires LiveData
 * observers, chains focus across four single-character fields and starts a 60-second resend
 * countdown. Codes can arrive through SMS user consent: a receiver registered from onStart to
 * onStop passes a consent intent to otpHintLauncher, whose result is split across the four fields.
 * The heading and the identifier shown come from the stored USER_EMAIL value, and device details
 * are copied into the view model.
 */
package com.mibeza.modules.login_register.email.verifyemail;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.mibeza.R;
import com.mibeza.data.repository.PreferenceStore;
import com.mibeza.databinding.VerifyEmailBinding;
import com.mibeza.exoplayer.ExoplayerOptionClickListener;
import com.mibeza.exoplayer.ResultObserver;
import com.mibeza.exoplayer.StateObserver;
import com.mibeza.modules.dashboard.activity.DashBoardObserver;
import com.mibeza.modules.dashboard.activity.ViewClickListener;
import com.mibeza.utils.SmsBroadcastReceiver;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.text.StringsKt;

public final class VerifyEmailActivity extends VerifyEmailBaseActivity {
    public VerifyEmailBinding binding;
    public VerifyEmailViewModel viewModel;
    public SmsBroadcastReceiver smsRetrieverReceiver;
    /**
     * At most one countdown at a time; it is replaced on each restart and cancelled in onDestroy.
     */
    private CountDownTimer resendTimer;
    public static final int INITIAL_VALUE = 0;

    /**
     * Filled by injection through the base class's context-available listener, so it is read only
     * after super.onCreate.
     */
    public PreferenceStore preferenceStore;

    // otp code auto region //
    public ActivityResultLauncher<Intent> otpHintLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        // Runs when the consent screen closes; a cancelled or data-less result leaves the fields
        // as they were.
        Intent data = result.getData();
        if (result.getResultCode() == Activity.RESULT_OK && data != null) {
            String message = data.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE);
            // Keeps only letters, digits, underscores and spaces, e.g. "Code: 1234." becomes "Code
            // 1234".
            message = message.replaceAll("[^\\w ]", "");
            // Takes kept characters 3 to 6, e.g. "ab 1234 x" gives "1234"; a body shorter than
            // seven kept characters throws.
            String code = message.substring(3, 7);

            // One character per field; each setText fires that field's watcher, so focus ends on
            // the fourth field.
            binding.otpField1.setText(code.substring(0, 1));
            binding.otpField2.setText(code.substring(1, 2));
            binding.otpField3.setText(code.substring(2, 3));
            binding.otpField4.setText(code.substring(3));
        }
    });

    public final void startResendTimer() {
        binding.loadingBar.setVisibility(View.GONE);
        // Cancelling first keeps two countdowns from writing to the same views when the timer is
        // restarted.
        if (resendTimer != null) {
            resendTimer.cancel();
        }
        resendTimer = new CountDownTimer(60000, 1000) {
            public void onTick(long millisUntilFinished) {
                binding.resendText.setVisibility(View.VISIBLE);
                // Whole seconds left, rounded down: 59500 ms shows "59 sec".
                binding.resendText.setText(millisUntilFinished / 1000 + " sec");
                // The resend view stays unclickable on every tick until onFinish enables it.
                binding.waitingCounterText.setClickable(false);
            }

            public void onFinish() {
                binding.resendText.setVisibility(View.GONE);
                binding.waitingCounterText.setText(getString(R.string.resend_otp));
                binding.waitingCounterText.setClickable(true);
            }
        }.start();
    }

    public final void showError(String message) {
        binding.loadingBar.setVisibility(View.GONE);
        // A null message only hides the loading bar.
        if (message != null) {
            Toast.makeText(this, message, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // getPackageInfo declares a checked exception; the catch passes any failure on unchanged
        // through rethrow.
        try {
            super.onCreate(savedInstanceState);
            binding = DataBindingUtil.setContentView(this, R.layout.activity_verifydetails);
            // Starts listening for an SMS under user consent; the null argument sets no sender
            // filter. Both result listeners are empty, so a failure here goes unreported.
            Task<Void> startSmsConsentTask = SmsRetriever.getClient(this).startSmsUserConsent(null);
            startSmsConsentTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, u -> {
            });
            startSmsConsentTask.addOnFailureListener(task -> {
            });

            // The view model must exist before the binding and the observers use it; it is created
            // through the base class's factory.
            viewModel = new ViewModelProvider(this).get(VerifyEmailViewModel.class);
            binding.setViewModel(viewModel);
            binding.setLifecycleOwner(this);
            viewModel.message.observe(this, new DashBoardObserver(this, 3));

            viewModel.verifyOtpResult.observe(this, new StateObserver(this, 6));


            viewModel.sendOtpResult.observe(this, new ResultObserver(this, 6));


            // After a digit is typed, focus moves from the first field to the second, then the
            // third, then the fourth.
            binding.otpField1.addTextChangedListener(new FirstOtpDigitWatcher(this));
            binding.otpField2.addTextChangedListener(new SecondOtpDigitWatcher(this));
            binding.otpField3.addTextChangedListener(new ThirdOtpDigitWatcher(this));
            startResendTimer();

            // Only digits and hyphens count as a phone number, e.g. "98765-43210"; anything else,
            // such as text with "@", takes the email heading. A missing value becomes the text
            // "null" and also takes the email branch.
            Pattern pattern = Pattern.compile("^[0-9-]+$");
            Matcher matcher = pattern.matcher(String.valueOf(StringsKt.trim((CharSequence) String.valueOf(getPreferenceStore().getValue("USER_EMAIL")))));
            if (matcher.matches()) {
                binding.headingText.setText("Please Enter your OTP code sent to your Mobile Number");
            } else {
                binding.headingText.setText("Please Enter your OTP code sent to your Email ID");
            }
            binding.editNumberText.setText(getPreferenceStore().getValue("USER_EMAIL"));
            binding.appLogo.setOnClickListener(new ExoplayerOptionClickListener(this, 5));
            binding.subheadingText.setOnClickListener(new ViewClickListener(this, 4));

            // The version name, device ID and a fixed country code are copied into the view
            // model's fields.
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            viewModel.appVersion = pInfo.versionName;
            viewModel.androidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
            viewModel.countryCode = "IN";
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // A new receiver is made on each start and registered with the SMS retriever send
        // permission, so only broadcasts from holders of that permission reach it.
        smsRetrieverReceiver = new SmsBroadcastReceiver();
        smsRetrieverReceiver.listener = new SmsRetrievedForwarder(this);
        registerReceiver(smsRetrieverReceiver, new IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION), SmsRetriever.SEND_PERMISSION, null);
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Pairs with the registration in onStart, so the receiver listens only between start and
        // stop.
        unregisterReceiver(smsRetrieverReceiver);
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so its callbacks no longer touch this activity's views.
        if (resendTimer != null) {
            resendTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Returns the injected store, or null if injection has not yet run.
     */
    public final PreferenceStore getPreferenceStore() {
        PreferenceStore preferenceStore = this.preferenceStore;
        if (preferenceStore != null) {
            return preferenceStore;
        }
        return null;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown unchanged; the
        // return type only lets callers write "throw rethrow(...)".
        throw (T) thrown;
    }

}
