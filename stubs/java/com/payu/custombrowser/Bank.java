// Stand-in for PayU's CustomBrowser (billing, not served): the bank page's snooze window state the
// app's lambda groups reach. No bank page is ever shown here.
package com.payu.custombrowser;

import android.view.View;

public class Bank {
    public static String Version = "stand-in";

    public int snoozeCount;
    public int snoozeCountBackwardJourney;
    public boolean backwardJourneyStarted;
    public final java.util.Map<String, String> events = new java.util.LinkedHashMap<>();
    public boolean snoozeWindowShown;

    public void dismissSnoozeWindow() {
        snoozeWindowShown = false;
    }

    public void addEventAnalytics(String key, String value) {
        events.put(key, value);
    }

    public void showBackButtonDialog() {
    }

    public void killSnoozeService() {
    }

    /** A click on the snooze window's view. */
    public static void R(Bank bank, View view) {
        bank.dismissSnoozeWindow();
    }
}
