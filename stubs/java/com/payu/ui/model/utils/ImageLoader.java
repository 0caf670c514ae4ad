// Stand-in for PayU's SDK (billing, not served): the checkout's shared screen helpers.
package com.payu.ui.model.utils;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import com.google.android.material.snackbar.Snackbar;

public final class ImageLoader {
    public static ProgressDialog progressDialog;
    public static Snackbar snackbar;
    public static String snackbarMessage;
    public static String snackbarAction;
    public static Dialog activeDialog;
    public static int savedHeight;
    public static int savedHeightFallback;

    private ImageLoader() {
    }

    @SuppressWarnings("deprecation")
    public static boolean isNetworkAvailable(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** Shows the message at the foot of the activity's screen. */
    public static void showSnackBar(String message, int iconRes, Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        snackbarMessage = message;
        snackbar = Snackbar.make(activity.findViewById(android.R.id.content), message == null ? "" : message, Snackbar.LENGTH_LONG);
        snackbar.show();
    }

    public static void showErrorMessage(String message, int iconRes, Activity activity) {
        showSnackBar(message, iconRes, activity);
    }

    public static void showMessage(String message, int iconRes, Activity activity) {
        if (activity != null) {
            Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
        }
    }

    public static void dismissSnackBar() {
        if (snackbar != null) {
            snackbar.dismiss();
        }
        snackbar = null;
        snackbarMessage = null;
        snackbarAction = null;
    }
}
