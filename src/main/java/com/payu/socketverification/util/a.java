package com.payu.socketverification.util;

/** The app's outlined helper that the minifier parked here: checks a size is not negative. */
public final class a {
  private a() {
  }

  public static int c(int value, String name) {
    if (value < 0) {
      throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
    }
    return value;
  }
}
