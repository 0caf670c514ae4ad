package com.facebook.internal;

import android.text.TextUtils;
import android.util.Patterns;

/**
 * The app's input checks and text helpers that the minifier parked under this name.
 */
public final class f {
    private f() {
    }

    /** A non-empty, well-formed email address. */
    public static boolean f(String email) {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /** A password of 6 to 32 characters. */
    public static boolean g(String password) {
        return password.length() >= 6 && password.length() <= 32;
    }

    /** A user name of more than 6 and fewer than 32 letters or digits, with no space or special character. */
    public static boolean h(String name) {
        return name.matches("^[A-Za-z0-9]{7,31}$");
    }

    /** The password and its confirmation are the same. */
    public static boolean i(String password, String confirmPassword) {
        return password.equals(confirmPassword);
    }

    /** Every OTP box holds a digit. */
    public static boolean k(String[] digits) {
        for (String digit : digits) {
            if (digit == null || digit.trim().isEmpty()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Display text for a title or a name: null becomes "", and the first letter is upper case.
     */
    public static String b(String text) {
        if (text == null || text.isEmpty()) {
            return "";
        }
        return Character.toUpperCase(text.charAt(0)) + text.substring(1);
    }
}
