package android.support.v4.media;

/** The app's outlined helper that the minifier parked here: a builder that starts with text. */
public final class b {
  private b() {
  }

  public static StringBuilder b(String start) {
    return new StringBuilder(start);
  }
}
