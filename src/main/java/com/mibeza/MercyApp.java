package com.mibeza;

import android.os.Bundle;

import com.google.android.exoplayer2.util.Util;
import com.google.android.gms.internal.measurement.e2;
import com.google.android.gms.internal.measurement.x1;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.mibeza.data.repository.PreferenceStore;
import com.mibeza.modules.payment.payu.PayUConfig;

import org.matomo.sdk.QueryParams;

import java.io.File;
import java.util.Objects;

/**
 * Application entry point: sets up analytics and the tracker on start, and offers helpers that
 * send tracking events.
 */
public final class MercyApp extends MercyAppBase {

    public static final int INITIAL_VALUE = 0;
    public final String downloadsKey = "downloads";
    public File downloadDirectory;
    public com.google.android.exoplayer2.database.c databaseProvider = null;
    public com.google.android.exoplayer2.upstream.cache.r downloadCache;
    public PreferenceStore userRepository;
    public PayUConfig payuEnvironment;
    public FirebaseAnalytics firebaseAnalytics;

    @Override
    public final void onCreate() {
        super.onCreate();

        Util.getUserAgent(MercyApp.this, "ExoPlayerDemo");

        firebaseAnalytics = FirebaseAnalytics.getInstance(MercyApp.this);
        payuEnvironment = PayUConfig.PRODUCTION;

        // The stored "USER_EMAIL" value becomes the tracker's user id, so later tracked events
        // carry it.
        String userId = userRepository.getValue("USER_EMAIL");
        setUserId(userId);

        org.matomo.sdk.extra.h tracker = new org.matomo.sdk.extra.h();
        org.matomo.sdk.extra.f.a.a_2 installListener = new org.matomo.sdk.extra.f.a.a_2(MercyApp.this);
        org.matomo.sdk.extra.f trackerCmd = new org.matomo.sdk.extra.f(this.getTracker());
        androidx.appcompat.app.t baseTrackMe = tracker.a_4;
        // The key is "downloaded:" + package name + ":" + version code, e.g.
        // "downloaded:<package>:42" for version code 42, so each new version code is reported once
        // more.
        String downloadedKey = new StringBuilder("downloaded:").append(trackerCmd.f_2.packageName).append(":")
                .append(Integer.toString(trackerCmd.f_2.versionCode)).toString();
        // The download of this app version is reported only once
        synchronized (trackerCmd.b) {
            // Check and write happen under one lock, so callers on that lock cannot both see
            // false. The flag is set before the report call, so a report that throws is not
            // attempted again for this key.
            if (!trackerCmd.d.getBoolean(downloadedKey, false)) {
                trackerCmd.d.edit().putBoolean(downloadedKey, true).apply();
                trackerCmd.a(baseTrackMe, installListener);
            }
        }

        org.matomo.sdk.extra.d queue = new org.matomo.sdk.extra.d(this.getTracker());
        queue.a_4.add(new org.matomo.sdk.extra.a());

        getTracker().o.add(TrackerCallback.INSTANCE);

        registerActivityLifecycleCallbacks(new AppLifecycleCallbacks());
    }

    /**
     * Needs onCreate to have run first, since firebaseAnalytics is null before that.
     */
    public final void logEvent(final String event_name, Bundle params) {
        e2 measurement = firebaseAnalytics.a;
        Objects.requireNonNull(measurement);
        measurement.b(new x1(measurement, null, event_name, params, false));
    }

    /**
     * Sends a playback event with the fixed category "Video Playback"; the title, category and
     * time fill the event's other fields.
     */
    public final void trackPlayback(final String title, final String category, final float time) {
        org.matomo.sdk.extra.h helper = new org.matomo.sdk.extra.h();
        org.matomo.sdk.extra.h.b event = new org.matomo.sdk.extra.h.b(helper, "Video Playback", title);
        event.e = category;

        event.d = "http://videosite.example/";

        event.f = time;

        event.b(this.getTracker());
    }

    public final void trackEvent(final String category, final String event, final String action) {
        org.matomo.sdk.extra.h helper = new org.matomo.sdk.extra.h();
        org.matomo.sdk.extra.h.b eventBuilder = new org.matomo.sdk.extra.h.b(helper, category, event);
        eventBuilder.e = action;

        eventBuilder.d = "http://videosite.example/";

        eventBuilder.b(this.getTracker());
    }

    public final void trackCustom(final String key, final String value) {
        org.matomo.sdk.extra.h helper = new org.matomo.sdk.extra.h();
        // Key and value both pass through kotlin.text.p.P0 before being sent.
        org.matomo.sdk.extra.h.c customEvent = new org.matomo.sdk.extra.h.c(helper, kotlin.text.p.P0(key).toString());
        customEvent.e = kotlin.text.p.P0(value).toString();
        customEvent.b(this.getTracker());
    }

    /**
     * The int argument is boxed, so hits is never null and the hit count is always sent. Its value
     * is the category argument, while the search category parameter itself is sent as null.
     */
    public final void trackSearch(final String search, final int category) {
        org.matomo.sdk.extra.h helper = new org.matomo.sdk.extra.h();
        Integer hits = category;
        org.matomo.sdk.c tracker = this.getTracker();
        androidx.appcompat.app.t searchEvent = new androidx.appcompat.app.t(helper.a_4);
        searchEvent.j(QueryParams.SEARCH_KEYWORD, search);
        searchEvent.j(QueryParams.SEARCH_CATEGORY, null);
        if (hits != null) {
            int hitCount = hits;
            synchronized (searchEvent) {
                searchEvent.j(QueryParams.SEARCH_NUMBER_OF_HITS, Integer.toString(hitCount));
            }
        }
        tracker.f(searchEvent);
    }

    public final void setUserId(final String userId) {
        this.getTracker().e(userId);
    }
}
