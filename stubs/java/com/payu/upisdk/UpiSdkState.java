// Stand-in for PayU's UPI SDK (billing, not served): the UPI session's callback and the apps found able to pay.
package com.payu.upisdk;

import com.payu.upisdk.callbacks.PayUUPICallback;

import java.util.LinkedHashSet;
import java.util.Set;

public enum UpiSdkState {
    SINGLETON;

    public PayUUPICallback callback;
    public final Set<String> paymentNames = new LinkedHashSet<>();
    public ch.qos.logback.core.pattern.b samsungPayWrapper;
}
