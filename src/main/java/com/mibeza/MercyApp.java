/*
 * Application class that sets up analytics at start. onCreate stores a Firebase Analytics
 * instance, sets the tracker's user id from the stored user email, reports the first launch of
 * each app version as a download to the Matomo tracker, and registers tracking and activity
 * lifecycle callbacks. The helper methods below send playback, generic, screen and search hits
 * through that tracker, while logEvent forwards to Firebase. logEvent depends on onCreate having
 * run, since firebaseAnalytics is assigned only there.
 */
package com.mibeza;

import android.os.Bundle;

import com.google.android.exoplayer2.util.Util;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.mibeza.data.repository.PreferenceStore;
import com.mibeza.modules.payment.payu.PayUConfig;

import org.matomo.sdk.QueryParams;
import org.matomo.sdk.TrackMe;
import org.matomo.sdk.Tracker;
import org.matomo.sdk.TrackerBuilder;
import org.matomo.sdk.extra.CustomDimension;
import org.matomo.sdk.extra.DimensionQueue;
import org.matomo.sdk.extra.DownloadTracker;
import org.matomo.sdk.extra.TrackHelper;

import java.io.File;

public final class MercyApp extends MercyAppBase {

    public static final int INITIAL_VALUE = 0;
    public final String downloadsKey = "downloads";
    public File downloadDirectory;
    public com.google.android.exoplayer2.database.DatabaseProvider databaseProvider = null;
    public com.google.android.exoplayer2.upstream.cache.Cache downloadCache;
    public PreferenceStore userRepository;
    public PayUConfig payuEnvironment;
    public FirebaseAnalytics firebaseAnalytics;

    /**
     * The tracker config is built from the URL in the matomo_url string resource, with site id 1.
     */
    @Override
    public TrackerBuilder onCreateTrackerConfig() {
        return TrackerBuilder.createDefault(getString(R.string.matomo_url), 1);
    }

    @Override
    public final void onCreate() {
        // The base class setup runs before anything below touches the tracker.
        super.onCreate();

        Util.getUserAgent(MercyApp.this, "ExoPlayerDemo");

        firebaseAnalytics = FirebaseAnalytics.getInstance(MercyApp.this);
        payuEnvironment = PayUConfig.PRODUCTION;

        // The stored USER_EMAIL value becomes the tracker's user id for the hits that follow.
        String userId = userRepository.getValue("USER_EMAIL");
        setUserId(userId);

        TrackHelper tracker = TrackHelper.track();
        DownloadTracker.Extra.ApkChecksum installListener = new DownloadTracker.Extra.ApkChecksum(MercyApp.this);
        DownloadTracker trackerCmd = new DownloadTracker(this.getTracker());
        TrackMe baseTrackMe = tracker.mBaseTrackMe;
        // The key is per package and version: package com.example.app at versionCode 12 gives
        // downloaded:com.example.app:12, so each new version is reported once more.
        String downloadedKey = new StringBuilder("downloaded:").append(trackerCmd.mPkgInfo.packageName).append(":")
                .append(Integer.toString(trackerCmd.mPkgInfo.versionCode)).toString();
        // The download of this app version is reported only once
        synchronized (trackerCmd.mTrackOnceLock) {
            // The flag is saved before the download is reported, and the check and the write share
            // the lock, so only one caller gets through per version.
            if (!trackerCmd.mPreferences.getBoolean(downloadedKey, false)) {
                trackerCmd.mPreferences.edit().putBoolean(downloadedKey, true).apply();
                trackerCmd.trackNewAppDownload(baseTrackMe, installListener);
            }
        }

        DimensionQueue queue = new DimensionQueue(this.getTracker());
        queue.mOneTimeDimensions.add(new CustomDimension());

        getTracker().addTrackingCallback(TrackerCallback.INSTANCE);

        registerActivityLifecycleCallbacks(new AppLifecycleCallbacks());
    }

    public final void logEvent(final String event_name, Bundle params) {
        firebaseAnalytics.logEvent(event_name, params);
    }

    /**
     * Sends an event with category Video Playback, the title as action, the category argument as
     * name and the playback time as value, under a fixed path.
     */
    public final void trackPlayback(final String title, final String category, final float time) {
        TrackHelper helper = TrackHelper.track();
        TrackHelper.EventBuilder event = new TrackHelper.EventBuilder(helper, "Video Playback", title);
        event.name(category);

        event.path("http://videosite.example/");

        event.value(time);

        event.with(this.getTracker());
    }

    /**
     * The arguments change roles: category stays the category, event becomes the action, and
     * action becomes the event name.
     */
    public final void trackEvent(final String category, final String event, final String action) {
        TrackHelper helper = TrackHelper.track();
        TrackHelper.EventBuilder eventBuilder = new TrackHelper.EventBuilder(helper, category, event);
        eventBuilder.name(action);

        eventBuilder.path("http://videosite.example/");

        eventBuilder.with(this.getTracker());
    }

    public final void trackCustom(final String key, final String value) {
        // Reports a screen view rather than an event, with the key as the screen path and the
        // value as its title.
        TrackHelper helper = TrackHelper.track();
        // Key and value are both trimmed before being sent.
        TrackHelper.Screen customEvent = new TrackHelper.Screen(helper, kotlin.text.StringsKt.trim((CharSequence) key).toString());
        customEvent.title(kotlin.text.StringsKt.trim((CharSequence) value).toString());
        customEvent.with(this.getTracker());
    }

    /**
     * Builds the request on a new TrackMe seeded from the helper's base parameters and sends it
     * with tracker.track. The search text goes in as the keyword, and the search category
     * parameter is set to null.
     */
    public final void trackSearch(final String search, final int category) {
        TrackHelper helper = TrackHelper.track();
        Integer hits = category;
        Tracker tracker = this.getTracker();
        TrackMe searchEvent = new TrackMe(helper.mBaseTrackMe);
        searchEvent.set(QueryParams.SEARCH_KEYWORD, search);
        searchEvent.set(QueryParams.SEARCH_CATEGORY, null);
        if (hits != null) {
            int hitCount = hits;
            synchronized (searchEvent) {
                searchEvent.set(QueryParams.SEARCH_NUMBER_OF_HITS, Integer.toString(hitCount));
            }
        }
        tracker.track(searchEvent);
    }

    public final void setUserId(final String userId) {
        this.getTracker().setUserId(userId);
    }
}
