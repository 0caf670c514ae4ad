// Stand-in for facebook-core's integrity manager (R8 name integrity.a): its switches are private in
// the served library. Only the tree's ml.c sets them.
package com.facebook.appevents.integrity;

public final class a {
    /** Enabled. */
    public static boolean c;
    /** Whether the sampling gatekeeper is on. */
    public static boolean d_4;

    private a() {
    }
}
