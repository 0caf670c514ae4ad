/*
 * Gathers into one abstract type, with no members of its own, the injector, entry-point and
 * callback interfaces of the activity screens. It adds Hilt's ActivityComponent, its view-model
 * factory entry point and the builder entry point for fragment components. A concrete subclass has
 * to implement every method these interfaces declare, so one object can be cast to whichever
 * interface a screen asks for. Adding a screen's interface to this list makes that subclass supply
 * it as well.
 */
package com.mibeza;

import com.mibeza.exoplayer.ExoplayerActivityCallback;
import com.mibeza.modules.dashboard.activity.DashBoardInitCallback;
import com.mibeza.modules.dashboard.activity.pdf.PdfInjector;
import com.mibeza.modules.dashboard.activity.subscription.SubscriptionInjector;
import com.mibeza.modules.dashboard.activity.ticket.TicketActivityInjector;
import com.mibeza.modules.dashboard.activity.viewMore.ViewMoreActivityEntryPoint;
import com.mibeza.modules.dashboard.activity.viewMore.ViewMoreSeasonsActivityEntryPoint;
import com.mibeza.modules.dashboard.activity.watchlist.WatchListActivityEntryPoint;
import com.mibeza.modules.dashboard.fragments.contactUs.ContactUsListener;
import com.mibeza.modules.login_register.email.forgot_password.ForgotPasswordEntryPoint;
import com.mibeza.modules.login_register.email.forgot_password.ResetPasswordEntryPoint;
import com.mibeza.modules.login_register.email.verifyemail.VerifyEmailInjector;
import com.mibeza.modules.login_register.phone_number.otp_verify.VerifyPhoneActivityInjector;
import com.mibeza.modules.login_register.phone_number.phone_login_register.LoginRegisterPhoneNumberEntryPoint;
import com.mibeza.modules.payment.transactionhistory.TransactionHistoryEntryPoint;
import com.mibeza.modules.seasons.SeasonsInjector;
import com.mibeza.modules.splash.ContextReadyListener;

/**
 * Three of the interfaces share the simple name ActivityInjector (email login, email register and
 * main login-register), so they are written with full package names; a single import could name
 * only one of them.
 */
public abstract class MercyBaseActivity implements
    ExoplayerActivityCallback,
    DashBoardInitCallback,
    PdfInjector,
    SubscriptionInjector,
    TicketActivityInjector,
    ViewMoreActivityEntryPoint,
    ViewMoreSeasonsActivityEntryPoint,
    WatchListActivityEntryPoint,
    ContactUsListener,
    ForgotPasswordEntryPoint,
    ResetPasswordEntryPoint,
    com.mibeza.modules.login_register.email.login.ActivityInjector,
    com.mibeza.modules.login_register.email.register.ActivityInjector,
    VerifyEmailInjector,
    com.mibeza.modules.login_register.main.ActivityInjector,
    VerifyPhoneActivityInjector,
    LoginRegisterPhoneNumberEntryPoint,
    TransactionHistoryEntryPoint,
    SeasonsInjector,
    ContextReadyListener,
    dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint,
    dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint,
    dagger.hilt.android.components.ActivityComponent,
    dagger.hilt.internal.GeneratedComponent {
}
