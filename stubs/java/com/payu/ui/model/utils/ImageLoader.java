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

    /** Tints the view with the merchant's colour when it is a valid one, else with the default colour. */
    public static void applyTint(Context context, android.view.View view, String color, int defaultColorRes) {
        int tint = ColorUtils.isValidColor(color) ? android.graphics.Color.parseColor(color)
                : androidx.core.content.ContextCompat.getColor(context, defaultColorRes);
        view.setBackgroundTintList(android.content.res.ColorStateList.valueOf(tint));
    }

    public static void applyTextColor(android.widget.TextView view, String color) {
        if (ColorUtils.isValidColor(color)) {
            view.setTextColor(android.graphics.Color.parseColor(color));
        }
    }

    public static void setupButton(android.widget.Button button) {
        if (button != null) {
            button.setAllCaps(false);
        }
    }

    public static void setButtonBackgroundColor(Context context, android.view.View button, String color, int defaultColorRes) {
        if (button != null) {
            applyTint(context, button, color, defaultColorRes);
        }
    }

    public static void setButtonTextColor(android.widget.TextView button, String color) {
        applyTextColor(button, color);
    }

    /** The analytics mark of a payment's start. */
    public static void onPaymentStarted() {
        AnalyticsLogger.lastEventTimestamp = System.currentTimeMillis();
    }

    /** The extra charges of a payment, as PayU reports them with the payment. */
    public static java.util.HashMap<String, Object> getAdditionalChargeDetails(Context context, Double additionalCharge,
                                                                               com.payu.base.models.PaymentType paymentType) {
        java.util.HashMap<String, Object> details = new java.util.HashMap<>();
        details.put("additionalCharges", additionalCharge);
        details.put("paymentType", paymentType == null ? null : paymentType.name());
        return details;
    }

    public static void updateBackgroundColor(Context context, android.view.View view, String color, int defaultColorRes) {
        if (view != null) {
            applyTint(context, view, color, defaultColorRes);
        }
    }

    public static void updateTextColor(android.widget.TextView view, String color) {
        if (view != null) {
            applyTextColor(view, color);
        }
    }

    /** Which logo to fetch, and the one to fall back on. */
    public static com.payu.ui.model.models.BankLogoInfo buildOptions(String imageUrl, String fallbackUrl, Activity activity,
                                                                     boolean isCircular, Object placeholder) {
        return new com.payu.ui.model.models.BankLogoInfo(imageUrl, fallbackUrl);
    }

    /** PayU's logo server is not reachable here: the view keeps the picture it has. */
    public static void load(Activity activity, android.widget.ImageView imageView, Object placeholder,
                            com.payu.ui.model.models.BankLogoInfo logo) {
    }

    public static void dismissSnackBar() {
        if (snackbar != null) {
            snackbar.dismiss();
        }
        snackbar = null;
        snackbarMessage = null;
        snackbarAction = null;
    }

    public static void setButtonColor(Context context, android.view.View button, String color, int defaultColorRes) {
        setButtonBackgroundColor(context, button, color, defaultColorRes);
    }

    /** The screens that call this hide the keyboard themselves when their field loses focus. */
    public static void hideKeyboard() {
    }
}
