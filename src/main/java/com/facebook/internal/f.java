package com.facebook.internal;

import android.text.Html;

/** The app's text and validation helpers that the minifier parked here. */
public final class f {
  private f() {
  }

  /** The text to show for a name the server sends with HTML entities. */
  @SuppressWarnings("deprecation")
  public static String b(String text) {
    return Html.fromHtml(text).toString();
  }

  /** A username: 6 to 32 letters, digits, dots or underscores; no space or other character. */
  public static boolean h(String name) {
    return name.matches("[A-Za-z0-9._]{6,32}");
  }
}
