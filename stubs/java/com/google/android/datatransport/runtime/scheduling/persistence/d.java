// Stand-in for Google's datatransport runtime (not served, R8 name): the event store's cleanup
// step that ml.f's critical section runs; nothing is stored here, so it removes nothing.
package com.google.android.datatransport.runtime.scheduling.persistence;

public class d {
    /** Removes old events; returns how many were removed. */
    public Object j() {
        return 0;
    }
}
