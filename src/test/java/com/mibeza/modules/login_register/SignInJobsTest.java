/*
 * Robolectric tests drive the sign-in screens against one BackendServer shared by the whole class,
 * which the app reaches through the mibeza.base_url system property. Each test starts online, with
 * a device id set. Most tests first run the splash to get a guest token, then walk one screen or
 * path: the login pop, email or mobile OTP, sign-up, forgot and reset password, phone OTP and the
 * two social results. They read the generated codes back with backend.lastOtp. The static helpers
 * move both the main looper's clock and real time forward in 100 ms and 20 ms steps. They check
 * the app's state directly in the mibeza_prefs preferences file.
 */
package com.mibeza.modules.login_register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.activity.result.ActivityResult;
import org.robolectric.RuntimeEnvironment;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;
import com.mibeza.R;
import com.mibeza.backend.BackendServer;
import com.mibeza.exoplayer.ExoplayerCallbacks;
import com.mibeza.modules.dashboard.activity.DashBoardActivity;
import com.mibeza.modules.login_register.email.forgot_password.ForgotPasswordActivity;
import com.mibeza.modules.login_register.email.forgot_password.ResetPasswordActivity;
import com.mibeza.modules.login_register.email.login.LoginEmailActivity;
import com.mibeza.modules.login_register.email.login.LoginPopDialogFragment;
import com.mibeza.modules.login_register.email.register.SignUpEmailActivity;
import com.mibeza.modules.login_register.email.register.SignUpEmailViewModel;
import com.mibeza.modules.login_register.email.verifyemail.VerifyEmailActivity;
import com.mibeza.modules.login_register.email.verifyemail.VerifyEmailViewModel;
import com.mibeza.modules.login_register.phone_number.otp_verify.VerifyPhoneNumberActivity;
import com.mibeza.modules.login_register.phone_number.phone_login_register.LoginRegisterPhoneNumberActivity;
import com.mibeza.modules.splash.SplashActivity;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * The sign-in jobs of issue 3, each from its first screen, against the backend stand-in: the
 * splash and guest token, the login pop, email or mobile OTP, sign-up, forgot and reset password,
 * phone OTP, and the social login once a sign-in result is supplied; plus the error paths they
 * rest on.
 */
@RunWith(RobolectricTestRunner.class)
public final class SignInJobsTest {
  /**
   * One server for the whole class, started before the first test and stopped after the last.
   */
  private static BackendServer backend;

  @BeforeClass
  public static void startBackend() {
    backend = BackendServer.start(0);
    // The app's requests go to this URL; the stopped-server splash test repoints it to show that.
    System.setProperty("mibeza.base_url", backend.baseUrl());
  }

  @AfterClass
  public static void stopBackend() {
    backend.stop();
  }

  @Before
  public void online() {
    // Each test starts online; the offline splash test turns the connection off itself.
    setInternet(true);
    // Robolectric has no device id; the OTP requests carry one.
    android.provider.Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
        android.provider.Settings.Secure.ANDROID_ID, "robolectric-device");
  }

  // ---- job 0: splash ----

  @Test
  public void splashSavesGuestTokenThenOpensDashboard() {
    Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
    // The token arrives from the server asynchronously, so the test waits for it before checking
    // anything else.
    waitFor(() -> !prefs().getString("SESSION_TOKEN", "").isEmpty());
    // A guest session keeps IS_FIRST_LOGIN at true; the sign-in tests expect it to become false.
    assertTrue(prefs().getBoolean("IS_FIRST_LOGIN", true));
    // Five seconds of looper time cover the splash's wait after the token arrives.
    assertEquals(DashBoardActivity.class.getName(), nextStarted(splash, 5).getComponent().getClassName());
  }

  @Test
  public void splashOfflineShowsErrorAndStays() {
    setInternet(false);
    Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
    // Moves the looper clock on by more than four seconds, so any delayed navigation would already
    // have run.
    idle(4000);
    assertEquals("Internet not connected", ShadowToast.getTextOfLatestToast());
    assertNull(shadowOf(splash).getNextStartedActivity());
  }

  @Test
  public void splashWithTheStandInStoppedShowsErrorAndStays() {
    // Starting and stopping a server yields a base URL with nothing listening, so the token
    // request fails.
    BackendServer stopped = BackendServer.start(0);
    stopped.stop();
    System.setProperty("mibeza.base_url", stopped.baseUrl());
    try {
      Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
      waitFor(() -> "Internet not connected".equals(ShadowToast.getTextOfLatestToast()));
      idle(4000);
      assertNull(shadowOf(splash).getNextStartedActivity());
      assertEquals("", prefs().getString("SESSION_TOKEN", ""));
    } finally {
      // The server is shared by the class, so the URL must be restored even when the test fails.
      System.setProperty("mibeza.base_url", backend.baseUrl());
    }
  }

  // ---- job 1: login gate ----

  @Test
  public void loginPopOkOpensSignIn() {
    // The splash is used only as a host activity for the dialog.
    SplashActivity host = Robolectric.buildActivity(SplashActivity.class).setup().get();
    LoginPopDialogFragment pop = new LoginPopDialogFragment();
    pop.show(host.getSupportFragmentManager(), "LoginDialog");
    idle(0);
    pop.binding.ok.performClick();
    idle(0);
    Intent next;
    // The splash may already have started the dashboard; the loop skips such intents until
    // LoginEmailActivity appears. If none appears, next ends null and the assertion fails.
    do {
      next = shadowOf(host).getNextStartedActivity();
    } while (next != null && !LoginEmailActivity.class.getName().equals(next.getComponent().getClassName()));
    assertNotNull(next);
  }

  // ---- job 2: email or mobile OTP ----

  @Test
  public void emailOtpSignsIn() {
    signInByEmail("reader@example.com");
    assertFalse(prefs().getBoolean("IS_FIRST_LOGIN", true));
  }

  @Test
  public void wrongOtpTakesTheErrorPath() {
    startInGuestMode();
    LoginEmailActivity login = Robolectric.buildActivity(LoginEmailActivity.class).setup().get();
    login.binding.getViewModel().getEmailOrMobile().setValue("9876501234");
    login.binding.getViewModel().sendOtp();
    waitFor(() -> backend.lastOtp("9876501234") != null);
    String otp = backend.lastOtp("9876501234");
    VerifyEmailActivity verify = Robolectric.buildActivity(VerifyEmailActivity.class).setup().get();
    // Picks a code that cannot match: "1111" if the real code is "0000", otherwise "0000".
    String wrong = otp.equals("0000") ? "1111" : "0000";
    typeOtp(verify.viewModel, wrong);
    verify.binding.submitButton.performClick();
    waitFor(() -> "Invalid OTP".equals(ShadowToast.getTextOfLatestToast()));
    // After a wrong code, the first digit field is cleared.
    assertEquals("", verify.viewModel.otpDigit1.getValue());
  }

  @Test
  public void malformedIdentifiersAreRejected() {
    LoginEmailActivity login = Robolectric.buildActivity(LoginEmailActivity.class).setup().get();
    login.binding.getViewModel().sendOtp();
    // The validation runs synchronously inside sendOtp, so each message is read right after the
    // call with no idling.
    assertEquals("Enter email or mobile number", login.binding.getViewModel().getErrorMessage().getValue());
    login.binding.getViewModel().getEmailOrMobile().setValue("98765");
    login.binding.getViewModel().sendOtp();
    assertEquals("Mobile Number should be of 10 digits", login.binding.getViewModel().getErrorMessage().getValue());
    login.binding.getViewModel().getEmailOrMobile().setValue("not-an-email@");
    login.binding.getViewModel().sendOtp();
    assertEquals("Valid email id is required", login.binding.getViewModel().getErrorMessage().getValue());
    // Nine digits and a hyphen are not a 10-digit number.
    login.binding.getViewModel().getEmailOrMobile().setValue("98765-4321");
    login.binding.getViewModel().sendOtp();
    assertEquals("Mobile Number should be of 10 digits", login.binding.getViewModel().getErrorMessage().getValue());
  }

  // ---- job 3: sign-up ----

  @Test
  public void signUpLoadsCountriesThenSendsOtp() {
    startInGuestMode();
    SignUpEmailActivity signUp = Robolectric.buildActivity(SignUpEmailActivity.class).setup().get();
    SignUpEmailViewModel vm = signUp.signUpViewModel;
    vm.getUsername().setValue("newreader");
    vm.getEmailOrPhone().setValue("newreader@example.com");
    vm.getPassword().setValue("secret123");
    vm.getConfirmPassword().setValue("secret123");
    // An empty country code makes the first generateotp fail with the country message.
    prefs().edit().putString("COUNTRY_CODE", "").apply();
    vm.generateotp();
    assertEquals("Please select country", vm.getErrorMessage().getValue());

    waitFor(() -> signUp.binding.countrySpinner.getAdapter() != null && signUp.binding.countrySpinner.getAdapter().getCount() > 1);
    signUp.binding.countrySpinner.setSelection(1);
    // The listener is called directly with position 1, so the choice is handled now and
    // COUNTRY_CODE is set before the next check.
    signUp.binding.countrySpinner.getOnItemSelectedListener().onItemSelected(signUp.binding.countrySpinner, null, 1, 1);
    idle(0);
    assertNotEquals("", prefs().getString("COUNTRY_CODE", ""));
    vm.generateotp();
    waitFor(() -> backend.lastOtp("newreader@example.com") != null);
    // The sign-up OTP then leads to VerifyEmailActivity.
    assertEquals(VerifyEmailActivity.class.getName(), nextStarted(signUp, 2).getComponent().getClassName());
    // The password is not kept in the app's preferences
    assertFalse(prefs().getAll().containsValue("secret123"));
  }

  // ---- job 4: forgot and reset password ----

  @Test
  public void forgotThenResetPassword() {
    signInByEmail("forgetful@example.com");
    ForgotPasswordActivity forgot = Robolectric.buildActivity(ForgotPasswordActivity.class).setup().get();
    // The test signs in first, then asks for a reset code for the same email.
    forgot.getViewModel().getEmailOrMobile().setValue("forgetful@example.com");
    forgot.getViewModel().submitForgotPassword();
    Intent toReset = nextStarted(forgot, 2);
    assertEquals(ResetPasswordActivity.class.getName(), toReset.getComponent().getClassName());
    // The reset screen gets the email through the "emailid" extra.
    assertEquals("forgetful@example.com", toReset.getStringExtra("emailid"));

    ResetPasswordActivity reset = Robolectric.buildActivity(ResetPasswordActivity.class, toReset).setup().get();
    String code = backend.lastOtp("forgetful@example.com");
    // Reset codes have six digits, one per field, unlike the four typed by typeOtp.
    assertEquals(6, code.length());
    reset.viewModel.getOtp1().setValue(code.substring(0, 1));
    reset.viewModel.getOtp2().setValue(code.substring(1, 2));
    reset.viewModel.getOtp3().setValue(code.substring(2, 3));
    reset.viewModel.getOtp4().setValue(code.substring(3, 4));
    reset.viewModel.getOtp5().setValue(code.substring(4, 5));
    reset.viewModel.getOtp6().setValue(code.substring(5, 6));
    reset.viewModel.getNewPassword().setValue("newsecret1");
    reset.viewModel.getConfirmPassword().setValue("newsecret1");
    reset.viewModel.submitResetPassword();
    // A successful reset shows the success layout rather than starting another screen.
    waitFor(() -> reset.binding.successLayout.getVisibility() == View.VISIBLE);
  }

  @Test
  public void resetWithMismatchedPasswordsIsRejected() {
    ResetPasswordActivity reset = Robolectric.buildActivity(ResetPasswordActivity.class,
        new Intent().putExtra("emailid", "someone@example.com")).setup().get();
    reset.viewModel.getNewPassword().setValue("newsecret1");
    reset.viewModel.getConfirmPassword().setValue("othersecret");
    // Mismatched passwords are refused before any code is checked.
    reset.viewModel.submitResetPassword();
    idle(0);
    assertEquals("Password doesn't match", reset.viewModel.getErrorMessage().getValue());
  }

  // ---- job 5: phone number ----

  @Test
  public void phoneOtpSignsIn() {
    startInGuestMode();
    Intent start = new Intent(RuntimeEnvironment.getApplication(), LoginRegisterPhoneNumberActivity.class)
        .putExtra("AUTH_TYPE", "Login via Phone Number");
    LoginRegisterPhoneNumberActivity phone = Robolectric.buildActivity(LoginRegisterPhoneNumberActivity.class, start).setup().get();
    phone.viewModel.statusData.setValue("9876512345");
    phone.binding.continueButton.performClick();
    // The continue button sends the number to the server and opens the verify screen. That
    // screen's intent is then passed on to build it.
    Intent toVerify = nextStarted(phone, 2);
    assertEquals(VerifyPhoneNumberActivity.class.getName(), toVerify.getComponent().getClassName());

    VerifyPhoneNumberActivity verify = Robolectric.buildActivity(VerifyPhoneNumberActivity.class, toVerify).setup().get();
    String code = backend.lastOtp("9876512345");
    verify.viewModel.getOtpDigit1().setValue(code.substring(0, 1));
    verify.viewModel.getOtpDigit2().setValue(code.substring(1, 2));
    verify.viewModel.getOtpDigit3().setValue(code.substring(2, 3));
    verify.viewModel.getOtpDigit4().setValue(code.substring(3, 4));
    verify.viewModel.getOtpDigit5().setValue(code.substring(4, 5));
    verify.viewModel.getOtpDigit6().setValue(code.substring(5, 6));
    // Verifies the six typed digits with the server and, on success, opens the dashboard.
    verify.viewModel.generateOrVerifyOTP("0");
    assertEquals(DashBoardActivity.class.getName(), nextStarted(verify, 2).getComponent().getClassName());
    assertFalse(prefs().getBoolean("IS_FIRST_LOGIN", true));
  }

  @Test
  public void phoneOtpWithAMissingDigitIsInvalid() {
    VerifyPhoneNumberActivity verify = Robolectric.buildActivity(VerifyPhoneNumberActivity.class,
        new Intent().putExtra("USER_PHONE_NUMBER", "9876512345")).setup().get();
    verify.viewModel.getOtpDigit1().setValue("1");
    // With five digits empty, the code is refused locally, without a server call.
    verify.viewModel.generateOrVerifyOTP("0");
    assertEquals("Invalid OTP", verify.viewModel.getErrorMessage().getValue());
  }

  // ---- job 6: Google and Facebook, with a supplied sign-in result ----

  @Test
  public void googleResultGoesOnToSocialLogin() {
    startInGuestMode();
    LoginEmailActivity login = Robolectric.buildActivity(LoginEmailActivity.class).setup().get();
    Intent data = new Intent()
        .putExtra("googleSignInAccount", GoogleSignInAccount.zaa("1002", null, "googler@example.com", "Googler",
            null, null, null, Long.MAX_VALUE, "1002", new java.util.HashSet<>()))
        .putExtra("googleSignInStatus", Status.RESULT_SUCCESS);
    new ExoplayerCallbacks(login).onActivityResult(new ActivityResult(Activity.RESULT_OK, data));
    // The result handed to the login screen sets socialUserId to "3".
    assertEquals("3", login.socialUserId);
    finishSocialLogin(login, "googler@example.com");
  }

  @Test
  public void facebookResultGoesOnToSocialLogin() throws Exception {
    startInGuestMode();
    LoginEmailActivity login = Robolectric.buildActivity(LoginEmailActivity.class).setup().get();
    // The token and user id are set before the callback runs, as they are when the social login
    // reaches this point.
    login.socialToken = "facebook-access-token";
    login.socialUserId = "2";
    new com.google.android.datatransport.runtime.scheduling.jobscheduling.o(login)
        .onCompleted(new JSONObject().put("id", "1001").put("email", "fan@example.com"), null);
    // The email from the JSON object ends up in socialEmail.
    assertEquals("fan@example.com", login.socialEmail);
    finishSocialLogin(login, "fan@example.com");
  }

  // ---- helpers ----

  /** The auth-check answer opens the email dialog; its button goes on to v2/social-login and the dashboard. */
  private void finishSocialLogin(LoginEmailActivity login, String email) {
    // The email dialog opens only after the server's answer, so the test waits until it is
    // showing.
    waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
    // The root view of the email field gives access to the dialog's other views.
    View dialog = ShadowDialog.getLatestDialog().findViewById(R.id.edt_email).getRootView();
    ((EditText) dialog.findViewById(R.id.edt_email)).setText(email);
    dialog.findViewById(R.id.btnLoginDialog).performClick();
    assertEquals(DashBoardActivity.class.getName(), nextStarted(login, 2).getComponent().getClassName());
    // A completed social login leaves a session token and clears IS_FIRST_LOGIN.
    assertFalse(prefs().getString("SESSION_TOKEN", "").isEmpty());
    assertFalse(prefs().getBoolean("IS_FIRST_LOGIN", true));
  }

  /** LoginEmailActivity sends the OTP, VerifyEmailActivity checks it, and the dashboard opens. */
  private void signInByEmail(String email) {
    startInGuestMode();
    LoginEmailActivity login = Robolectric.buildActivity(LoginEmailActivity.class).setup().get();
    login.binding.getViewModel().getEmailOrMobile().setValue(email);
    login.binding.getViewModel().sendOtp();
    assertEquals(VerifyEmailActivity.class.getName(), nextStarted(login, 2).getComponent().getClassName());
    // The guest token is read after the OTP request, so the later check proves verification
    // replaced it.
    String guestToken = prefs().getString("SESSION_TOKEN", "");
    VerifyEmailActivity verify = Robolectric.buildActivity(VerifyEmailActivity.class).setup().get();
    // Email codes are typed as four digits, taken from the server's last code for this email.
    typeOtp(verify.viewModel, backend.lastOtp(email));
    verify.binding.submitButton.performClick();
    assertEquals(DashBoardActivity.class.getName(), nextStarted(verify, 2).getComponent().getClassName());
    assertNotEquals(guestToken, prefs().getString("SESSION_TOKEN", ""));
  }

  /**
   * The program's start: the splash saves the guest token (every later call carries one, or the
   * stand-in answers 401) and opens the dashboard in guest mode.
   */
  private static void startInGuestMode() {
    Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
    // The splash's 3 s wait starts once the token has come back; the clock waits for it.
    waitFor(() -> !prefs().getString("SESSION_TOKEN", "").isEmpty());
    assertEquals(DashBoardActivity.class.getName(), nextStarted(splash, 5).getComponent().getClassName());
  }

  /**
   * Fills only the first four digit fields; a code shorter than four characters makes substring
   * throw.
   */
  private static void typeOtp(VerifyEmailViewModel vm, String otp) {
    vm.otpDigit1.setValue(otp.substring(0, 1));
    vm.otpDigit2.setValue(otp.substring(1, 2));
    vm.otpDigit3.setValue(otp.substring(2, 3));
    vm.otpDigit4.setValue(otp.substring(3, 4));
  }

  /**
   * Reads the app's preferences file directly, so tests can check SESSION_TOKEN, IS_FIRST_LOGIN
   * and COUNTRY_CODE as the screens left them.
   */
  private static SharedPreferences prefs() {
    return RuntimeEnvironment.getApplication().getSharedPreferences("mibeza_prefs", Context.MODE_PRIVATE);
  }

  /** Robolectric's default network has no INTERNET capability; the app's checker asks for it. */
  private static void setInternet(boolean on) {
    Application app = RuntimeEnvironment.getApplication();
    ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
    // A fresh capability set on each call: without the INTERNET capability the set is empty, so
    // the device reads as offline.
    NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
    if (on) {
      shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }
    // The capabilities are attached to the active network, which is the one the app checks.
    shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
  }

  /** Waits (running the main looper) until the activity starts another one, at most the given seconds. */
  private static Intent nextStarted(Activity activity, int seconds) {
    // The real-time limit is always 10 seconds, whatever seconds is. The looper clock moves 100 ms
    // per round until seconds of it have passed; after that each round only runs due tasks. For
    // example, seconds 5 gives 50 rounds that advance the clock, 5000 ms in all.
    long end = System.currentTimeMillis() + 10_000;
    Intent next = null;
    long waitedMs = 0;
    while (next == null) {
      if (System.currentTimeMillis() > end) {
        // The last toast is included because a failed screen usually reports its error as a toast.
        throw new AssertionError("no activity started by " + activity.getClass().getSimpleName()
            + "; last toast: " + ShadowToast.getTextOfLatestToast());
      }
      shadowOf(Looper.getMainLooper()).idle();
      if (waitedMs < seconds * 1000L) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        waitedMs += 100;
      }
      sleep();
      // Reads only this activity's started intents, so launches from other activities are not seen
      // here.
      next = shadowOf(activity).getNextStartedActivity();
    }
    return next;
  }

  /**
   * Runs due main-looper tasks without moving the clock, checking the condition after each pass,
   * and gives up after 10 seconds of real time.
   */
  private static void waitFor(BooleanSupplier condition) {
    long end = System.currentTimeMillis() + 10_000;
    while (true) {
      shadowOf(Looper.getMainLooper()).idle();
      if (condition.getAsBoolean()) {
        return;
      }
      if (System.currentTimeMillis() > end) {
        throw new AssertionError("timed out; last toast: " + ShadowToast.getTextOfLatestToast());
      }
      sleep();
    }
  }

  private static void idle(long ms) {
    // Runs ms/100 + 1 steps of 100 ms each: idle(0) moves the clock 100 ms, and idle(4000) moves
    // it 4100 ms over 41 steps.
    for (long t = 0; t <= ms; t += 100) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
      sleep();
    }
  }

  private static void sleep() {
    try {
      Thread.sleep(20);
    } catch (InterruptedException e) {
      // Restores the interrupt flag so callers can still see the interruption.
      Thread.currentThread().interrupt();
    }
  }
}
