// Stand-in for the Matomo Android SDK (not served by any registry): builds hits and hands them
// to the tracker.
package org.matomo.sdk.extra;

import org.matomo.sdk.QueryParams;
import org.matomo.sdk.TrackMe;
import org.matomo.sdk.Tracker;

public class TrackHelper {
  public final TrackMe mBaseTrackMe = new TrackMe();

  public static TrackHelper track() {
    return new TrackHelper();
  }

  public static class EventBuilder {
    private final TrackHelper helper;
    private final String category;
    private final String action;
    private String name;
    private String path;
    private Float value;

    public EventBuilder(TrackHelper helper, String category, String action) {
      this.helper = helper;
      this.category = category;
      this.action = action;
    }

    public EventBuilder name(String name) {
      this.name = name;
      return this;
    }

    public EventBuilder path(String path) {
      this.path = path;
      return this;
    }

    public EventBuilder value(Float value) {
      this.value = value;
      return this;
    }

    public void with(Tracker tracker) {
      tracker.track(new TrackMe(helper.mBaseTrackMe)
          .set(QueryParams.URL_PATH, path)
          .set(QueryParams.EVENT_CATEGORY, category)
          .set(QueryParams.EVENT_ACTION, action)
          .set(QueryParams.EVENT_NAME, name)
          .set(QueryParams.EVENT_VALUE, value == null ? null : value.toString()));
    }
  }

  public static class Screen {
    private final TrackHelper helper;
    private final String path;
    private String title;

    public Screen(TrackHelper helper, String path) {
      this.helper = helper;
      this.path = path;
    }

    public Screen title(String title) {
      this.title = title;
      return this;
    }

    /**
     * This stub tracks a null path as it is, unlike the Matomo SDK, which throws
     * IllegalArgumentException when a screen hit has no path.
     */
    public void with(Tracker tracker) {
      tracker.track(new TrackMe(helper.mBaseTrackMe)
          .set(QueryParams.URL_PATH, path)
          .set(QueryParams.ACTION_NAME, title));
    }
  }
}
