// Stand-in for the Matomo Android SDK (not served by any registry): custom dimensions waiting
// for the next hit.
package org.matomo.sdk.extra;

import org.matomo.sdk.Tracker;

import java.util.ArrayList;
import java.util.List;

public class DimensionQueue {
  public final List<CustomDimension> mOneTimeDimensions = new ArrayList<>();

  public DimensionQueue(Tracker tracker) {
  }
}
