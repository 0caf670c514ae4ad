// Stand-in for PayU's SDK (billing, not served): PayU's analytics, kept in memory instead of sent.
package com.payu.ui.model.utils;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class Analytics {
    public static final List<String> events = new ArrayList<>();

    private Analytics() {
    }

    public static void logEvent(Context context, String name, Map<String, ?> properties) {
        events.add(name);
    }

    public static void trackEvent(Context context, String name, Map<String, ?> properties) {
        events.add(name);
    }
}
