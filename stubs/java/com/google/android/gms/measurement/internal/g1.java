// Stand-in for Google Analytics for Firebase's measurement internals (not served, R8 name): a flag.
package com.google.android.gms.measurement.internal;

public final class g1 {
}
