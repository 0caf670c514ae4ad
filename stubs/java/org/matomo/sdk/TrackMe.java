// Stand-in for the Matomo Android SDK (not served by any registry): one hit's parameters.
package org.matomo.sdk;

import java.util.LinkedHashMap;
import java.util.Map;

public class TrackMe {
  private final Map<QueryParams, String> values = new LinkedHashMap<>();

  public TrackMe() {
  }

  public TrackMe(TrackMe base) {
    if (base != null) {
      values.putAll(base.values);
    }
  }

  public synchronized TrackMe set(QueryParams key, String value) {
    if (value == null) {
      values.remove(key);
    } else {
      values.put(key, value);
    }
    return this;
  }

  public synchronized String get(QueryParams key) {
    return values.get(key);
  }

  @Override
  public synchronized String toString() {
    return values.toString();
  }
}
