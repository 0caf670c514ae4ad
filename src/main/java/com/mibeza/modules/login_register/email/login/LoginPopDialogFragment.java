/*
 * Shows a login prompt dialog built from the login_pop layout. onCreateView looks up each required
 * child by id and builds the binding, failing fast if any child is absent. onViewCreated then
 * styles the dialog window and wires the ok and cancel buttons to listeners that receive this
 * fragment. onDestroyView empties the view cache when the view goes away.
 */
package com.mibeza.modules.login_register.email.login;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.internal.h0;
import androidx.viewbinding.ViewBindings;
import com.mibeza.R;
import com.mibeza.databinding.LoginPopBinding;
import com.mibeza.exoplayer.ExoplayerClickListener;

import java.util.LinkedHashMap;

public final class LoginPopDialogFragment extends HiltLoginEmailFragment {
    public LoginPopBinding binding;
    public LinkedHashMap viewCache = new LinkedHashMap();

    public static final int ZERO_VALUE = 0;


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.login_pop, viewGroup, false);
        // view_id always names the lookup in progress, so the exception below reports the first
        // missing child; if cancel is found but ok is not, view_id is R.id.ok.
        int view_id = R.id.cancel;
        AppCompatButton appCompatButton = (AppCompatButton) ViewBindings.findChildViewById(view, R.id.cancel);
        if (appCompatButton != null) {
            view_id = R.id.ok;
            AppCompatButton appCompatButton2 = (AppCompatButton) ViewBindings.findChildViewById(view, R.id.ok);
            if (appCompatButton2 != null) {
                view_id = R.id.tvSubTitle;
                AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tvSubTitle);
                if (appCompatTextView != null) {
                    view_id = R.id.tvTitle;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.tvTitle);
                    if (imageView != null) {
                        view_id = R.id.view;
                        if (ViewBindings.findChildViewById(view, R.id.view) != null) {
                            // The binding holds four of the children; R.id.view is only checked
                            // for presence.
                            ConstraintLayout constraintLayout = (ConstraintLayout) view;
                            this.binding = new LoginPopBinding(constraintLayout, appCompatButton, appCompatButton2, appCompatTextView, imageView);
                            return constraintLayout;
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the message names that id's resource.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(view_id)));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getDialog() may be null. Each window change is skipped when the dialog or its window is absent.
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Touches outside the dialog do not dismiss it.
            dialog.setCanceledOnTouchOutside(false);
        }
        Dialog dialog2 = getDialog();
        if (dialog2 != null) {
            Window window = dialog2.getWindow();
            if (window != null) {
                // Color 0 is fully transparent, so only the layout's own background shows.
                window.setBackgroundDrawable(new ColorDrawable(ZERO_VALUE));
            }
        }
        Dialog dialog3 = getDialog();
        if (dialog3 != null) {
            Window window2 = dialog3.getWindow();
            if (window2 != null) {
                // 17 is Gravity.CENTER, which centers the dialog window.
                window2.setGravity(17);
            }
        }
        Dialog dialog4 = getDialog();
        if (dialog4 != null) {
            Window window3 = dialog4.getWindow();
            if (window3 != null) {
                // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, with height fitted to
                // the content.
                window3.setLayout(-1, -2);
            }
        }
        // onCreateView either sets binding or throws, so binding is non-null by the time
        // onViewCreated runs.
        LoginPopBinding loginPopBinding = this.binding;
        AppCompatButton appCompatButton = null;
        if (loginPopBinding == null) {
            loginPopBinding = null;
        }
        loginPopBinding.ok.setOnClickListener(new h0(this, 4));
        LoginPopBinding loginPopBinding2 = this.binding;
        if (loginPopBinding2 != null) {
            appCompatButton = loginPopBinding2.cancel;
        }
        appCompatButton.setOnClickListener(new ExoplayerClickListener(this, 3));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.viewCache.clear();
    }
}
