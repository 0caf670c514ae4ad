package androidx.appcompat.view;

import java.util.Map;
import java.util.concurrent.TimeUnit;

/** The PayU screens' outlined analytics timing helper that the minifier parked here. */
public final class g {
  private g() {
  }

  /**
   * Puts the whole seconds from start to now (as text) under secondsKey, and now, in milliseconds,
   * under millisKey.
   */
  public static void b(long now, long start, TimeUnit unit, Map<String, Object> map, String secondsKey, int unitsPerSecond,
                       String millisKey) {
    map.put(secondsKey, String.valueOf(unit.toMillis(now - start) / unitsPerSecond));
    map.put(millisKey, unit.toMillis(now));
  }
}
