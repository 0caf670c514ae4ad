package com.facebook.internal;

/**
 * Text helpers the app's adapters share.
 */
public final class f {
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
