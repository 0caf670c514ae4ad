/*
 * One shared Matomo tracker callback that logs each tracked event at info level and passes the
 * same event object back.
 */
package com.mibeza;

import android.util.Log;

public final class TrackerCallback implements org.matomo.sdk.Tracker.Callback {
    public static final TrackerCallback INSTANCE = new TrackerCallback();

    @Override
    public final org.matomo.sdk.TrackMe onTrack(org.matomo.sdk.TrackMe event) {
        // reading the field keeps MercyApp's static initialization in place
        int i = MercyApp.INITIAL_VALUE;
        Log.i("Tracker.Callback.onTrack(%s)", String.valueOf(event));
        return event;
    }
}
