// Stand-in for Google Analytics for Firebase's measurement internals (not served, R8 name): the flag table.
package com.google.android.gms.measurement.internal;

public final class h1 {
    public static final g1 b_3 = new g1();

    private h1() {
    }
}
