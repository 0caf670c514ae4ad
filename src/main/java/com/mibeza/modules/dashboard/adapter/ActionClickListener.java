/*
 * Routes clicks from several unrelated screens through one listener class. The constructor stores
 * a target object and an integer code, and onClick casts the target to the class that code expects
 * before running that screen's action. Code 0 invokes a footer adapter's retry callback, 1 and 5
 * finish the target, 2 dismisses a dialog, 3 validates and submits an email address, 4 launches
 * Google sign-in, 6 acts on a payment widget, and any other code toggles a saved-cards list. The
 * target must match its code, or the cast throws ClassCastException when the view is tapped.
 */
package com.mibeza.modules.dashboard.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.mibeza.databinding.EmailDialogBinding;
import com.mibeza.modules.dashboard.fragments.contactUs.ContactUsFragment;
import com.mibeza.modules.dashboard.fragments.user_profile.LogOutDialogFragment;
import com.mibeza.modules.login_register.email.login.LoginEmailActivity;
import com.mibeza.modules.login_register.main.LoginRegisterActivity;
import com.mibeza.modules.payment.transactionhistory.TransactionHistoryActivity;
import com.payu.ui.view.fragments.SavedCardsFragment;

import java.util.Objects;
import java.util.regex.Pattern;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: values 0 to 6 have their own case, and every other value
     * falls to the saved-cards branch.
     */
    public final int type;
    /**
     * Held untyped and cast on each click, so a mismatched target fails only when the view is
     * tapped, not at construction.
     */
    public final Object target;

    public ActionClickListener(final Object target, final int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(final View v) {
        final int type = this.type;
        final CharSequence noText = null;
        switch (type) {
            case 0:
                ((FooterLoadStateAdapter) this.target).onRetry.invoke();
                return;
            case 1: {
                final Activity activity = (ContactUsFragment) this.target;
                activity.finish();
                return;
            }
            case 2: {
                final androidx.fragment.app.DialogFragment dialog = (LogOutDialogFragment) this.target;
                dialog.dismiss();
                return;
            }
            case 3: {
                final LoginEmailActivity activity = (LoginEmailActivity) this.target;
                final EmailDialogBinding binding = activity.dialogBinding;
                // Validate the typed address only while no email has been accepted yet
                if (activity.email.length() == 0) {
                    // A blank or all-space entry sets the "Please enter email" error, moves focus
                    // back to the field and returns without submitting.
                    if (((EditText) binding.edtEmail).getText().toString().trim().length() == 0) {
                        ((TextInputLayout) binding.tilEmail).setError("Please enter email");
                        ((EditText) binding.edtEmail).requestFocus();
                        return;
                    }
                    final Pattern pattern = Patterns.EMAIL_ADDRESS;
                    if (!pattern.matcher(((EditText) binding.edtEmail).getText().toString().trim()).matches()) {
                        ((TextInputLayout) binding.tilEmail).setError("Please enter valid email");
                        ((EditText) binding.edtEmail).requestFocus();
                        return;
                    }
                    // Storing the trimmed address makes activity.email non-empty, so later clicks
                    // skip validation and go straight to submitting.
                    activity.email = kotlin.text.StringsKt.trim((CharSequence) ((EditText) binding.edtEmail).getText().toString()).toString();
                }
                ((TextInputLayout) binding.tilEmail).setError(null);
                activity.submitEmail();
                return;
            }
            case 4: {
                final LoginRegisterActivity activity = (LoginRegisterActivity) this.target;
                final com.google.android.gms.auth.api.signin.GoogleSignInApi signInApi = com.google.android.gms.auth.api.Auth.GoogleSignInApi;
                final com.google.android.gms.common.api.GoogleApiClient client = activity.googleApiClient;
                // Throws NullPointerException before any intent is built if the static sign-in API
                // reference is null.
                Objects.requireNonNull(signInApi);
                final Intent intent = signInApi.getSignInIntent(client);
                // The built sign-in intent is handed to the activity's activityResultLauncher.
                activity.activityResultLauncher.launch(intent);
                return;
            }
            case 5: {
                final Activity activity = (TransactionHistoryActivity) this.target;
                activity.finish();
                return;
            }
            case 6: {
                final com.payu.ui.model.widgets.d widget = (com.payu.ui.model.widgets.d) this.target;
                // The widget's c method is called only while its M flag is true; otherwise the
                // click has no effect.
                if (widget.M) {
                    widget.c();
                }
                return;
            }
            default: {
                final SavedCardsFragment fragment = (SavedCardsFragment) this.target;
                if (fragment.getActivity() != null && !fragment.getActivity().isFinishing()) {
                    final TextView toggleView = fragment.viewMoreText;
                    String.valueOf(toggleView == null ? null : toggleView.getText())
                            .equals(fragment.getActivity().getApplicationContext()
                            .getString(com.payu.ui.R.string.payu_view_more_cards));
                }
                // Without a view model the click changes nothing.
                final com.payu.ui.viewmodel.SavedCardsViewModel viewModel = fragment.savedCardsViewModel;
                if (viewModel != null) {
                    final TextView toggleView = fragment.viewMoreText;
                    // With no label view the text becomes the string "null", which never equals
                    // the view-more label, so the else branch runs.
                    final String text = String.valueOf(toggleView != null ? toggleView.getText() : noText);
                    final Context context = viewModel.V;
                    final int payu_view_more_cards = com.payu.ui.R.string.payu_view_more_cards;
                    // Case-sensitive comparison against the view-more string taken from the view
                    // model's context V; a label reading exactly that string expands the list, and
                    // any other label collapses it.
                    if (kotlin.text.StringsKt.equals(text, context.getString(payu_view_more_cards), false)) {
                        // Expanding: the label switches to the view-less string, H becomes true
                        // and a0 receives the value held in X.
                        viewModel.G.setValue(viewModel.V.getString(com.payu.ui.R.string.payu_view_less_cards));
                        viewModel.H.setValue(Boolean.TRUE);
                        viewModel.a0.setValue(viewModel.X);
                    } else {
                        // Collapsing: H becomes false and the label returns to the view-more
                        // string, so the next click expands again.
                        viewModel.H.setValue(Boolean.FALSE);
                        viewModel.G.setValue(viewModel.V.getString(payu_view_more_cards));
                    }
                }
                return;
            }
        }
    }
}
