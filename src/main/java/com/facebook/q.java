/*
 * Delivers two kinds of asynchronous result to app screens. An activity result carrying an SMS
 * message is scanned for a code, which is spread over the six single-digit inputs of the
 * password-reset screen. A finished task that yields an installation id starts a coroutine that
 * saves it. Each instance pairs a target with a kind, and each callback casts target to the type
 * its branch expects, so a mismatched pair fails with ClassCastException only when the callback
 * fires.
 */
package com.facebook;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.mibeza.modules.login_register.email.forgot_password.ResetPasswordActivity;
import com.mibeza.modules.login_register.main.LoginRegisterViewModel;
import com.mibeza.modules.login_register.main.SaveInstallationIdSuspendLambdaKt;
import com.mibeza.modules.splash.SaveInstallationIdContinuationKt;
import com.mibeza.modules.splash.SplashViewModel;

import java.util.regex.Pattern;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * App callbacks that the minifier parked under this name; kind picks the branch and the type
 * target is cast to.
 */
public final class q implements ActivityResultCallback<ActivityResult>, OnCompleteListener<String> {
    public final Object target;
    /**
     * In onComplete, 5 selects the login/register view model and every other value selects the
     * splash view model; onActivityResult does not read it.
     */
    public final int kind;

    public q(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    /** Kind 4: the SMS consent result of the reset screen fills its code boxes. */
    @Override
    public final void onActivityResult(ActivityResult result) {
        // The cast runs before the result code is checked, so a wrong target fails even on a
        // cancelled result.
        ResetPasswordActivity activity = (ResetPasswordActivity) target;
        Intent data = result.getData();
        if (result.getResultCode() == Activity.RESULT_OK && data != null) {
            // Every non-digit becomes a space; the last group of digits is the code.
            String spaced = Pattern.compile("[^\\d]").matcher(String.valueOf(data.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE))).replaceAll(" ").trim();
            String[] groups = spaced.split(" ");
            // For "Code 123456, valid 10 min" the spaced text is "123456 10", so the last group is
            // "10", which is too short and fills nothing; with no digits at all the only group is
            // empty.
            String code = groups[groups.length - 1];
            // A longer run of digits uses only its first six, e.g. "12345678" fills the boxes with
            // 1 through 6.
            if (code.length() >= 6) {
                activity.binding.otpDigit1Input.setText(code.substring(0, 1));
                activity.binding.otpDigit2Input.setText(code.substring(1, 2));
                activity.binding.otpDigit3Input.setText(code.substring(2, 3));
                activity.binding.otpDigit4Input.setText(code.substring(3, 4));
                activity.binding.otpDigit5Input.setText(code.substring(4, 5));
                activity.binding.otpDigit6Input.setText(code.substring(5, 6));
            }
        }
    }

    /** Kinds 5 and 6: the Firebase installation id is saved once the task succeeds. */
    @Override
    public final void onComplete(Task<String> task) {
        // A failed task saves nothing and is not retried here.
        if (!task.isSuccessful()) {
            return;
        }
        String installationId = task.getResult();
        switch (kind) {
            case 5: {
                LoginRegisterViewModel viewModel = (LoginRegisterViewModel) target;
                // The save runs in the view model's scope, so clearing the view model cancels it
                // if it has not finished.
                BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        (scope, continuation) -> SaveInstallationIdSuspendLambdaKt.saveInstallationId(viewModel, installationId, continuation));
                return;
            }
            default: {
                SplashViewModel viewModel = (SplashViewModel) target;
                BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        (scope, continuation) -> SaveInstallationIdContinuationKt.saveInstallationIdInSession(viewModel, installationId, continuation));
                return;
            }
        }
    }
}
