package com.mibeza;

import android.util.Log;

public final class TrackerCallback implements org.matomo.sdk.c.a {
    public static final TrackerCallback INSTANCE = new TrackerCallback();

    /**
     * Logs each event and returns the same event it received, leaving it unaltered.
     */
    @Override
    public final androidx.appcompat.app.t a(androidx.appcompat.app.t event) {
        // reading the field keeps MercyApp's static initialization in place
        int i = MercyApp.initMarker;
        Log.i("Tracker.Callback.onTrack(%s)", String.valueOf(event));
        return event;
    }
}
