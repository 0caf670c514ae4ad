// Stand-in for PayU's SDK (billing, not served): the timing marks of PayU's analytics.
package com.payu.ui.model.utils;

import android.content.Context;

import com.payu.base.models.PaymentOption;

public final class AnalyticsLogger {
    public static long lastEventTimestamp = System.currentTimeMillis();
    public static long lastEventTime = System.currentTimeMillis();
    public static boolean addCardClicked;

    private AnalyticsLogger() {
    }

    public static void logEvent(Context context, PaymentOption option, String page, String name) {
        Analytics.events.add(name);
    }

    public static void logPaymentDetails(Context context, PaymentOption option, String detail, int kind) {
        Analytics.events.add("Payment details " + kind);
    }
}
