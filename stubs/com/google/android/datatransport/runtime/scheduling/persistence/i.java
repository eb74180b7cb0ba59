// Stand-in for the minified name com.google.android.datatransport.runtime.scheduling.persistence.i:
// the transport's event store over its SQLite database (h), with its wall clock (b), limits (d)
// and the app's namespace for the client metrics (e). r and k run a critical section or a step
// over the database in one transaction of it, t runs a step over a cursor and closes it, i finds
// a transport context's row id; f is the encoding of an event stored without one. The store
// operations the uploader asks for are abstract: nothing here builds a store.
package com.google.android.datatransport.runtime.scheduling.persistence;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;
import com.google.android.datatransport.runtime.j;
import java.util.ArrayList;
import java.util.function.Supplier;

public abstract class i implements c {
    public static final com.google.android.datatransport.c f = new com.google.android.datatransport.c("proto");

    public final com.google.android.datatransport.runtime.time.a b;
    public final a d;
    public final Supplier<String> e;

    protected i(com.google.android.datatransport.runtime.time.a wallClock, a config, Supplier<String> packageName) {
        this.b = wallClock;
        this.d = config;
        this.e = packageName;
    }

    public abstract SQLiteDatabase h();

    /** Whether events wait for the context. */
    public abstract boolean hasPendingEventsFor(j transportContext);

    /** The next batch of events waiting for the context. */
    public abstract Iterable<b> loadBatch(j transportContext);

    /** Counts one more failed attempt for each event. */
    public abstract void recordFailure(Iterable<?> events);

    /** Removes the events once sent (or refused for good). */
    public abstract void recordSuccess(Iterable<?> events);

    /** When the context may send again (wall time, ms). */
    public abstract void recordNextCallTime(j transportContext, long timestampMs);

    /** Adds count events of the log source dropped for reason. */
    public abstract void q(long count, com.google.android.datatransport.runtime.firebase.transport.c reason, String logSource);

    /** Runs section in one transaction and gives its result. */
    public Object r(com.google.android.datatransport.runtime.synchronization.a section) {
        SQLiteDatabase db = h();
        db.beginTransaction();
        try {
            Object result = section.execute();
            db.setTransactionSuccessful();
            return result;
        } finally {
            db.endTransaction();
        }
    }

    /** Runs step over the database in one transaction and gives its result. */
    public Object k(g step) {
        SQLiteDatabase db = h();
        db.beginTransaction();
        try {
            Object result = step.apply(db);
            db.setTransactionSuccessful();
            return result;
        } finally {
            db.endTransaction();
        }
    }

    /** Runs step over the cursor, then closes it. */
    public static Object t(Cursor cursor, g step) {
        try {
            return step.apply(cursor);
        } finally {
            cursor.close();
        }
    }

    /** The row id of the context (same backend, priority and extras), or null when it has none. */
    public static Long i(SQLiteDatabase db, j transportContext) {
        StringBuilder selection = new StringBuilder("backend_name = ? and priority = ?");
        ArrayList<String> args = new ArrayList<>();
        args.add(transportContext.a);
        args.add(String.valueOf(com.google.android.datatransport.runtime.util.a.a(transportContext.c)));
        if (transportContext.b != null) {
            selection.append(" and extras = ?");
            args.add(Base64.encodeToString(transportContext.b, 0));
        } else {
            selection.append(" and extras is null");
        }
        Cursor cursor = db.query("transport_contexts", new String[]{"_id"}, selection.toString(),
                args.toArray(new String[0]), null, null, null);
        try {
            return cursor.moveToNext() ? cursor.getLong(0) : null;
        } finally {
            cursor.close();
        }
    }
}
