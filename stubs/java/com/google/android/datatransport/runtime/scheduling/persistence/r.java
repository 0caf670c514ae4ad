// Stand-in for the datatransport event store's private members (R8 name r = SQLiteEventStore):
// transport-runtime serves SQLiteEventStore, but keeps the members that ml.e (a lambda of the
// store, merged there) calls private or package-private, so ml.e calls these; nothing is stored here.
package com.google.android.datatransport.runtime.scheduling.persistence;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.android.datatransport.runtime.TransportContext;

public class r {
    /** A step run on the store's database. */
    public interface a {
        Object apply(Object input);
    }

    /** The function that reads a query's cursor. */
    public interface CursorFunction {
        Object apply(Cursor cursor);
    }

    /** The row id of the transport context, or null when it has none. */
    public Long k(SQLiteDatabase database, TransportContext transportContext) {
        return null;
    }

    public SQLiteDatabase i() {
        return SQLiteDatabase.create(null);
    }

    /** Applies the function to the cursor and closes it. */
    public static Object y(Cursor cursor, CursorFunction function) {
        try {
            return function.apply(cursor);
        } finally {
            cursor.close();
        }
    }
}
