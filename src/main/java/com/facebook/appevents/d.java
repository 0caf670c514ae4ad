package com.facebook.appevents;

import java.util.regex.Pattern;

/** The PayU screens' outlined regex check that the minifier parked here. */
public final class d {
  private d() {
  }

  /** Whether the whole input matches the pattern. */
  public static boolean a(String regex, CharSequence input) {
    return Pattern.compile(regex).matcher(input).matches();
  }
}
