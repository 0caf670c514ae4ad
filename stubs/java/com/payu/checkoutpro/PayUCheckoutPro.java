// Stand-in for PayU's CheckoutPro (billing, not served). It asks the merchant for the payment hash
// as the real SDK does, opens the checkout (CheckoutActivity with the tree's checkout fragments),
// and answers unpaid: a failure when the user pays, a cancel when the checkout is left.
// Only a test's own call to setTestPaymentSuccess(true) makes a payment succeed.
package com.payu.checkoutpro;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import android.content.Intent;

import com.payu.base.models.BaseApiLayer;
import com.payu.base.models.ErrorResponse;
import com.payu.base.models.PayUPaymentParams;
import com.payu.checkoutpro.utils.PayUCheckoutProConstants;
import com.payu.ui.SdkUiInitializer;
import com.payu.ui.model.listeners.PayUCheckoutProListener;
import com.payu.ui.view.activities.CheckoutActivity;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public final class PayUCheckoutPro {
    /** The hash name the stand-in asks for: PayU's payment hash. */
    public static final String PAYMENT_HASH = "payment";

    private static boolean testPaymentSuccess;
    private static PayUPaymentParams currentParams;
    private static PayUCheckoutProListener currentListener;
    private static WeakReference<Activity> checkoutScreen;

    private PayUCheckoutPro() {
    }

    /** For tests only: makes the next payments succeed (true) or answer unpaid again (false). */
    public static void setTestPaymentSuccess(boolean success) {
        testPaymentSuccess = success;
    }

    public static PayUPaymentParams getPaymentParams() {
        return currentParams;
    }

    public static void open(Activity activity, PayUPaymentParams params, PayUCheckoutProListener listener) {
        currentParams = params;
        currentListener = listener;
        HashMap<String, String> hashRequest = new HashMap<>();
        hashRequest.put(PayUCheckoutProConstants.CP_HASH_NAME, PAYMENT_HASH);
        hashRequest.put(PayUCheckoutProConstants.CP_HASH_STRING, paymentHashString(params));
        listener.generateHash(hashRequest, map -> {
            String hash = map == null ? null : map.get(PAYMENT_HASH);
            if (currentListener != listener) {
                return;
            }
            if (hash == null || hash.isEmpty()) {
                finish(() -> listener.onError(new ErrorResponse(1, "Could not get the payment hash")));
            } else if (activity != null && !activity.isFinishing()) {
                SdkUiInitializer.apiLayer = new BaseApiLayer(params);
                activity.startActivity(new Intent(activity, CheckoutActivity.class));
            }
        });
    }

    /** The checkout's pay step: the stand-in charges nothing, so it reports a failure (or a test's success). */
    public static void completePayment() {
        PayUCheckoutProListener listener = currentListener;
        PayUPaymentParams params = currentParams;
        if (listener == null) {
            return;
        }
        boolean success = testPaymentSuccess;
        HashMap<String, Object> response = new HashMap<>();
        response.put(PayUCheckoutProConstants.CP_PAYU_RESPONSE, payuResponse(params, success).toString());
        response.put(PayUCheckoutProConstants.CP_MERCHANT_RESPONSE, "");
        finish(() -> {
            if (success) {
                listener.onPaymentSuccess(response);
            } else {
                listener.onPaymentFailure(response);
            }
        });
    }

    /** The checkout left without paying. */
    public static void cancelPayment() {
        PayUCheckoutProListener listener = currentListener;
        if (listener != null) {
            finish(() -> listener.onPaymentCancel(false));
        }
    }

    /** The checkout screen on show (CheckoutActivity), closed when the payment ends. */
    public static void setCheckoutScreen(Activity screen) {
        checkoutScreen = new WeakReference<>(screen);
    }

    private static void finish(Runnable answer) {
        currentListener = null;
        Activity screen = checkoutScreen == null ? null : checkoutScreen.get();
        if (screen != null && !screen.isFinishing()) {
            screen.finish();
        }
        new Handler(Looper.getMainLooper()).post(answer);
    }

    private static String udf(PayUPaymentParams params, int n) {
        Object value = params.getAdditionalParams() == null ? null : params.getAdditionalParams().get("udf" + n);
        return value == null ? "" : value.toString();
    }

    /** key|txnid|amount|productinfo|firstname|email|udf1..udf5|||||| : the merchant's server appends the salt. */
    static String paymentHashString(PayUPaymentParams params) {
        StringBuilder sb = new StringBuilder();
        sb.append(params.getKey()).append('|').append(params.getTransactionId()).append('|').append(params.getAmount())
                .append('|').append(params.getProductInfo()).append('|').append(params.getFirstName()).append('|')
                .append(params.getEmail());
        for (int i = 1; i <= 5; i++) {
            sb.append('|').append(udf(params, i));
        }
        return sb.append("||||||").toString();
    }

    private static JSONObject payuResponse(PayUPaymentParams params, boolean success) {
        JSONObject json = new JSONObject();
        try {
            json.put("status", success ? "success" : "failure");
            json.put("unmappedstatus", success ? "captured" : "failed");
            json.put("field9", success ? "Transaction Completed Successfully" : "Not paid: PayU is a stand-in here");
            json.put("mihpayid", "STANDIN" + System.currentTimeMillis());
            if (params != null) {
                json.put("txnid", params.getTransactionId());
                json.put("amount", params.getAmount());
                json.put("productinfo", params.getProductInfo());
                json.put("firstname", params.getFirstName());
                json.put("email", params.getEmail());
                json.put("phone", params.getPhone());
                for (int i = 1; i <= 5; i++) {
                    json.put("udf" + i, udf(params, i));
                }
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json;
    }
}
