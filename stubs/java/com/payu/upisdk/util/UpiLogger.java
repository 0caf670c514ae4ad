// Stand-in for PayU's UPI SDK (billing, not served): its log.
package com.payu.upisdk.util;

import android.util.Log;

public final class UpiLogger {
    private UpiLogger() {
    }

    public static void log(String message) {
        Log.d("PayUUpi", String.valueOf(message));
    }
}
