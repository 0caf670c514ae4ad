/*
 * Two-payload callback for file downloads and for r.a; each method casts b and c to the types it
 * needs. onComplete(File) gives the request in b the model in c and the file, then runs its
 * completion runnable if set; apply checks whether any event row exists for a transport context.
 */
package com.facebook.appevents.ml;

import android.database.sqlite.SQLiteDatabase;

import com.facebook.w;
import com.google.android.datatransport.runtime.scheduling.persistence.r;

import java.io.File;

public final class e implements com.facebook.appevents.internal.FileDownloadTask.Callback, r.a {

    public final Object b;

    public final Object c;

    public e(Object first, Object second) {
        super();
        this.b = first;
        this.c = second;
    }

    @Override
    public final void onComplete(File file) {
        d.b request = (d.b) b;
        request.g = (b) c;
        request.f = file;
        Runnable onComplete = request.h_2;
        if (onComplete != null) {
            onComplete.run();
        }
    }

    @Override
    public final Object apply(Object input) {
        r store = (r) b;
        com.google.android.datatransport.runtime.TransportContext transportContext = (com.google.android.datatransport.runtime.TransportContext) c;
        SQLiteDatabase database = (SQLiteDatabase) input;
        Long contextId = store.k(database, transportContext);
        // A context without a stored id yields FALSE without querying; otherwise the cursor goes
        // to r.y with w.e and the result is cast to Boolean.
        return contextId == null ? Boolean.FALSE
                : (Boolean) r.y(store.i()
                .rawQuery("SELECT 1 FROM events WHERE context_id = ? LIMIT 1", new String[]{contextId.toString()}), w.e);
    }

}
