// Stand-in for ExoPlayer v1 (not served by any registry): the one helper DashAudioTrackSelector calls.
package com.google.android.exoplayer.util;

public final class Util {
    private Util() {
    }

    /** Returns {0, 1, ..., length - 1}. */
    public static int[] firstIntegersArray(int length) {
        int[] result = new int[length];
        for (int i = 0; i < length; i++) {
            result[i] = i;
        }
        return result;
    }
}
