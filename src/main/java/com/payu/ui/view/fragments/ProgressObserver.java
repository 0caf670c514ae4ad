/*
 * Shows or dismisses a single ProgressDialog held in the static ImageLoader.progressDialog.
 * Because that field is shared by every instance, all observers and fragments drive the same
 * dialog.
 */
package com.payu.ui.view.fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.ContextWrapper;

import androidx.lifecycle.Observer;

import com.payu.ui.R;
import com.payu.ui.model.utils.ImageLoader;

/**
 * NetBankingFragment observer for its three progress sources (kinds 0, 1 and 2 alike): true shows
 * the one please-wait dialog of ImageLoader, false dismisses it.
 */
public final class ProgressObserver implements Observer<Object> {
    public final NetBankingFragment fragment;
    public final int kind;

    public ProgressObserver(NetBankingFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onChanged(Object it) {
        // Only Boolean.TRUE shows the dialog. False, null or any other value goes to the dismiss
        // branch.
        boolean showProgress = Boolean.TRUE.equals(it);
        if (showProgress) {
            Context context = fragment.getContext();
            // A fragment with no context shows nothing.
            if (context == null) {
                return;
            }
            // The shared dialog is rebuilt when it was made with another context, so show() runs
            // on a dialog built from this fragment's context and not on one left from elsewhere.
            if (ImageLoader.progressDialog == null || !isBoundTo(ImageLoader.progressDialog, context)) {
                ImageLoader.progressDialog = new ProgressDialog(context);
                ImageLoader.progressDialog.setMessage(context.getString(R.string.payu_please_wait));
                ImageLoader.progressDialog.setCancelable(false);
            }
            ImageLoader.progressDialog.show();
        } else if (ImageLoader.progressDialog != null && ImageLoader.progressDialog.isShowing()) {
            ImageLoader.progressDialog.dismiss();
            ImageLoader.progressDialog = null;
        }
    }

    /**
     * A dialog can hold its context inside a wrapper, so one level is unwrapped before the
     * identity comparison with ==.
     */
    private static boolean isBoundTo(ProgressDialog dialog, Context context) {
        Context dialogContext = dialog.getContext();
        if (dialogContext instanceof ContextWrapper) {
            dialogContext = ((ContextWrapper) dialogContext).getBaseContext();
        }
        return dialogContext == context;
    }
}
