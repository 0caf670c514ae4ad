// Stand-in for Google's datatransport runtime (not served): runs a critical section under the
// event store's lock. Only the tree's com.facebook.appevents.ml.f implements its CriticalSection.
package com.google.android.datatransport.runtime.synchronization;

public interface SynchronizationGuard {
    interface CriticalSection<T> {
        T execute();
    }

    <T> T runCriticalSection(CriticalSection<T> criticalSection);
}
