// Stand-in for PayU's socket verification library (billing, not served): its log.
package com.payu.socketverification.util;

import android.util.Log;

public final class PayULogger {
    private PayULogger() {
    }

    public static void log(String message) {
        Log.d("PayU", String.valueOf(message));
    }
}
