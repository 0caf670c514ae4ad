package com.mibeza.modules.dashboard.activity;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.o;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import coil.request.ImageRequest;

import com.google.android.material.textfield.TextInputLayout;
import com.mibeza.R;
import com.mibeza.databinding.EmailDialogBinding;
import com.mibeza.databinding.MainLayoutBinding;
import com.mibeza.data.repository.PreferenceStore;
import com.mibeza.model.AuthCheckResponse;
import com.mibeza.model.Data;
import com.mibeza.model.UserProfileDataResponse;
import com.mibeza.model.WatchHistory;
import com.mibeza.modules.dashboard.adapter.ActionClickListener;
import com.mibeza.modules.dashboard.fragments.watchlist.WatchHistoryFragment;
import com.mibeza.modules.dashboard.fragments.watchlist.adapter.WatchlistAdapter;
import com.mibeza.modules.login_register.email.login.LoginEmailActivity;
import com.mibeza.modules.login_register.email.verifyemail.VerifyEmailActivity;
import com.mibeza.utils.Resource;
import com.payu.ui.view.fragments.CheckoutPaymentOptionsFragment;
import com.payu.ui.viewmodel.Event;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * One observer serves several screens. The type code decides how both target and the observed
 * value are cast, so both must match the code.
 */
public final class DashBoardObserver implements Observer<Object> {

    public final int type;
    public final Object target;

    public DashBoardObserver(Object target,int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onChanged(Object obj) {
            switch (type){
                    case 0: {
                        DashBoardActivity activity = (DashBoardActivity) target;
                        Resource resource = (Resource) obj;
                        // Status is matched as a string. A null status makes the switch throw
                        // NullPointerException, and any unlisted status is ignored.
                        switch (resource.status) {
                            case "SUCCESS": {
                                UserProfileDataResponse response = (UserProfileDataResponse) resource.data;
                                MainLayoutBinding binding = activity.binding;
                                CircleImageView profileImage = (CircleImageView) binding.avatarImage;
                                Data data;
                                String imageUrl;
                                // A missing response or data leaves imageUrl null, but the request
                                // is still built and sent with the placeholders set below.
                                if (response != null && (data = response.getData()) != null) {
                                    imageUrl = data.getImage_url();
                                } else {
                                    imageUrl = null;
                                }
                                coil.ImageLoader imageLoader = coil.Coil.imageLoader(profileImage.getContext());
                                ImageRequest.Builder request = new ImageRequest.Builder(profileImage.getContext());
                                request.data(imageUrl);
                                request.target(profileImage);
                                request.crossfade(true);
                                request.placeholder(R.mipmap.loader_h);
                                request.error(R.mipmap.loader_h);
                                request.transformations(new coil.transform.CircleCropTransformation());
                                imageLoader.enqueue(request.build());
                                // name stays null when there is no response data, so setText
                                // clears the label.
                                String name = null;
                                if (response != null) {
                                    Data userData = response.getData();
                                    if (userData != null) {
                                        name = userData.getName();
                                    }
                                }
                                ((TextView) binding.subtitleText).setText(name);
                                break;
                            }
                            case "ERROR": {
                                String message = resource.message;
                                // A null error message shows no toast.
                                if (message != null) {
                                    Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
                                }
                                break;
                            }
                            default:
                                break;
                        }
                        break;
                    }
                    case 1: {
                        WatchHistoryFragment fragment = (WatchHistoryFragment) target;
                        Resource resource = (Resource) obj;
                        // LOADING shows the progress bar and SUCCESS hides it. ERROR leaves the
                        // bar as it is and only calls showError.
                        switch (resource.status) {
                            case "LOADING": {
                                androidx.browser.customtabs.f binding = fragment.binding;
                                // The binding is re-read and null-checked before each view. A
                                // fragment without a binding therefore skips the view updates but
                                // still builds the adapter.
                                ProgressBar progressBar = binding != null ? (ProgressBar) binding.c : null;
                                if (progressBar != null) {
                                    progressBar.setVisibility(View.VISIBLE);
                                }
                                break;
                            }
                            case "ERROR":
                                fragment.showToast(resource.message);
                                break;
                            case "SUCCESS": {
                                WatchHistory history = (WatchHistory) resource.data;
                                androidx.browser.customtabs.f binding = fragment.binding;
                                View progressBar = binding != null ? (ProgressBar) binding.c : null;
                                if (progressBar != null) {
                                    progressBar.setVisibility(View.GONE);
                                }
                                // history and its data list are used without a null check, so both
                                // must be present on SUCCESS.
                                boolean empty = history.getData().isEmpty();
                                androidx.browser.customtabs.f emptyBinding = fragment.binding;
                                View emptyText = emptyBinding != null ? (TextView) emptyBinding.e : null;
                                if (emptyText != null) {
                                    // The empty label is visible only when the list has no items.
                                    emptyText.setVisibility(empty ? View.VISIBLE : View.GONE);
                                }
                                FragmentActivity activity = fragment.requireActivity();
                                List<Data> data = history.getData();
                                PreferenceStore preferenceStore = fragment.repository;
                                // Every SUCCESS builds a new adapter, stores it in
                                // fragment.adapter, and only then sets it on the list.
                                WatchlistAdapter adapter = fragment.adapter = new WatchlistAdapter(activity, fragment, data, preferenceStore);
                                androidx.browser.customtabs.f listBinding = fragment.binding;
                                RecyclerView recyclerView = listBinding != null ? (RecyclerView) listBinding.d : null;
                                if (recyclerView != null) {
                                    recyclerView.setAdapter(adapter);
                                }
                                break;
                            }
                            default:
                                break;
                        }
                        break;
                    }
                    case 2: {
                        LoginEmailActivity activity = (LoginEmailActivity) target;
                        Resource resource = (Resource) obj;
                        switch (resource.status) {
                            case "SUCCESS": {
                                AuthCheckResponse response = (AuthCheckResponse) resource.data;
                                // The b.d check against "200 OK" chooses between the login path
                                // and showError with the response's data.
                                if (kotlin.jvm.internal.Intrinsics.areEqual(response != null ? response.getResponse() : null, "200 OK")) {
                                    // With no stored email, a dialog asks for one before login.
                                    // Otherwise continueLogin runs at once.
                                    if (activity.email.length() == 0) {
                                        Dialog dialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
                                        View root = activity.getLayoutInflater().inflate(R.layout.dialog_email_check, null, false);
                                        // Binds the dialog's views, failing with the id of the first one that is missing
                                        int missingId = R.id.btnLoginDialog;
                                        AppCompatButton btnLoginDialog = (AppCompatButton) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.btnLoginDialog);
                                        if (btnLoginDialog != null) {
                                            missingId = R.id.edt_email;
                                            EditText edtEmail = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.edt_email);
                                            if (edtEmail != null) {
                                                missingId = R.id.rlSpinner;
                                                RelativeLayout rlSpinner = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.rlSpinner);
                                                if (rlSpinner != null) {
                                                    missingId = R.id.spCountry;
                                                    // spCountry, tvTitle and view are only checked for
                                                    // presence; EmailDialogBinding keeps the other
                                                    // views.
                                                    if (androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.spCountry) != null) {
                                                        missingId = R.id.tilEmail;
                                                        TextInputLayout tilEmail = (TextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.tilEmail);
                                                        if (tilEmail != null) {
                                                            missingId = R.id.tvTitle;
                                                            if (androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.tvTitle) != null) {
                                                                missingId = R.id.view;
                                                                if (androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.view) != null) {
                                                                    ConstraintLayout dialogRoot = (ConstraintLayout) root;
                                                                    activity.dialogBinding = new EmailDialogBinding(dialogRoot, btnLoginDialog, edtEmail, rlSpinner, tilEmail);
                                                                    dialog.setContentView(dialogRoot);
                                                                    if (activity.email.length() > 0) {
                                                                        ((TextInputLayout) activity.dialogBinding.tilEmail).setVisibility(View.GONE);
                                                                    } else {
                                                                        ((TextInputLayout) activity.dialogBinding.tilEmail).setVisibility(View.VISIBLE);
                                                                        ((EditText) activity.dialogBinding.edtEmail).requestFocus();
                                                                    }
                                                                    ((AppCompatButton) activity.dialogBinding.btnLoginDialog)
                                                                            .setOnClickListener(new ActionClickListener(activity, 3));
                                                                    // Returning here skips the throw below, so the throw
                                                                    // runs only when a lookup came back null.
                                                                    dialog.show();
                                                                    return;
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                        // The message carries the resource name of missingId,
                                        // which is the last id set before the failing lookup.
                                        throw new NullPointerException("Missing required view with ID: "
                                                .concat(root.getResources().getResourceName(missingId)));
                                    }
                                    // This runs only when email is non-empty, because the empty
                                    // case either returns or throws above.
                                    activity.continueLogin();
                                } else {
                                    activity.showError(response != null ? Boolean.valueOf(response.getData()).toString() : null);
                                }
                                break;
                            }
                            // ERROR passes resource.message on unchanged, which may be null.
                            case "ERROR":
                                activity.showError(resource.message);
                                break;
                            default:
                                break;
                        }
                        break;
                    }
                    // The observed value must be a String for this code.
                    case 3:
                        ((VerifyEmailActivity) target).showError((String) obj);
                        break;
                    default: {
                        // Any code other than 0 to 3 expects a CheckoutPaymentOptionsFragment target
                        // and an Event value.
                        androidx.fragment.app.Fragment fragment = (CheckoutPaymentOptionsFragment) target;
                        Event event = (Event) obj;
                        com.payu.ui.model.utils.ImageLoader.showSnackBar((String) event.getContentIfNotHandled(),
                                com.payu.ui.R.drawable.payu_cards_placeholder, fragment.getActivity());
                        break;
                    }
            }
    }
}
