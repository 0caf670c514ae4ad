// Stand-in for a datatransport cursor lambda the minifier parked under com.facebook (R8 name w):
// e is "does the cursor have a row".
package com.facebook;

import com.google.android.datatransport.runtime.scheduling.persistence.r;

public final class w {
    public static final r.CursorFunction e = cursor -> cursor.moveToNext();

    private w() {
    }
}
