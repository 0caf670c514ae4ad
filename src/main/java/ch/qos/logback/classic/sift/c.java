package ch.qos.logback.classic.sift;

/** The app's outlined helper that the minifier parked here: appends text and a closing char. */
public final class c {
  private c() {
  }

  public static String a(StringBuilder builder, String text, char end) {
    return builder.append(text).append(end).toString();
  }
}
