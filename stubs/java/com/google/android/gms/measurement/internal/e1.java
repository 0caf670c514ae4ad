// Stand-in for Google Analytics for Firebase's measurement internals (not served, R8 name): a
// supplier of a flag's value, which the tree's androidx.lifecycle.p implements.
package com.google.android.gms.measurement.internal;

public interface e1 {
    Object zza();
}
