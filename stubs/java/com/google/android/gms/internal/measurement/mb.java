// Stand-in for Google Analytics for Firebase's measurement internals (not served, R8 name): the
// flag source; with no measurement service here every flag reads as off.
package com.google.android.gms.internal.measurement;

public final class mb {
    public static final mb c = new mb();

    public final Flags zza() {
        return new Flags();
    }

    public static final class Flags {
        public Boolean n() {
            return Boolean.FALSE;
        }
    }
}
