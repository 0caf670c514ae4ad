// Stand-in for the Matomo Android SDK (not served by any registry): records what the app
// tracks instead of sending it to a Matomo server.
package org.matomo.sdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

public class Tracker {
  public interface Callback {
    TrackMe onTrack(TrackMe trackMe);
  }

  private final String apiUrl;
  private final Context context;
  private final LinkedHashSet<Callback> callbacks = new LinkedHashSet<>();
  private final List<TrackMe> tracked = new ArrayList<>();
  private String userId;

  public Tracker(String apiUrl, Context context) {
    this.apiUrl = apiUrl;
    this.context = context;
  }

  public Context getContext() {
    return context;
  }

  public String getAPIUrl() {
    return apiUrl;
  }

  public void addTrackingCallback(Callback callback) {
    callbacks.add(callback);
  }

  public Tracker setUserId(String userId) {
    this.userId = userId;
    return this;
  }

  public String getUserId() {
    return userId;
  }

  public synchronized Tracker track(TrackMe trackMe) {
    for (Callback callback : callbacks) {
      trackMe = callback.onTrack(trackMe);
      if (trackMe == null) {
        return this;
      }
    }
    tracked.add(trackMe);
    return this;
  }

  /** What the app has tracked so far, oldest first. */
  public synchronized List<TrackMe> getTracked() {
    return new ArrayList<>(tracked);
  }
}
