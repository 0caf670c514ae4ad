// Stand-in for the Matomo Android SDK (not served by any registry): the tracker's settings.
package org.matomo.sdk;

import android.content.Context;

public class TrackerBuilder {
  private final String apiUrl;

  public TrackerBuilder(String apiUrl) {
    this.apiUrl = apiUrl;
  }

  public static TrackerBuilder createDefault(String apiUrl, int siteId) {
    return new TrackerBuilder(apiUrl);
  }

  public Tracker build(Context context) {
    return new Tracker(apiUrl, context);
  }
}
