// Stand-in for the Matomo Android SDK (not served by any registry): an Application that holds
// one tracker, built from the subclass's settings on first use.
package org.matomo.sdk.extra;

import android.app.Application;

import org.matomo.sdk.Tracker;
import org.matomo.sdk.TrackerBuilder;

public abstract class MatomoApplication extends Application {
  private Tracker tracker;

  public abstract TrackerBuilder onCreateTrackerConfig();

  public synchronized Tracker getTracker() {
    if (tracker == null) {
      tracker = onCreateTrackerConfig().build(this);
    }
    return tracker;
  }
}
