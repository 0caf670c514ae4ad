package androidx.constraintlayout.core.widgets;

/** The app's outlined string helper that the minifier parked here. */
public final class f {
  private f() {
  }

  /** Appends value, then suffix, and returns the text. */
  public static String a(StringBuilder builder, int value, String suffix) {
    return builder.append(value).append(suffix).toString();
  }
}
