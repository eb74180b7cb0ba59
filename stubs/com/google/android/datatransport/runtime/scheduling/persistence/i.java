// Stand-in for the minified name com.google.android.datatransport.runtime.scheduling.persistence.i:
// the transport's event store over its SQLite database (h). r runs a critical section in one
// transaction of that database; the other members are the store operations the uploader asks for.
package com.google.android.datatransport.runtime.scheduling.persistence;

import android.database.sqlite.SQLiteDatabase;
import com.google.android.datatransport.runtime.j;

public abstract class i implements c {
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
    public abstract void q(int count, com.google.android.datatransport.runtime.firebase.transport.c reason, String logSource);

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
}
