// Stand-in for the minified name com.google.android.datatransport.runtime.scheduling.a: the
// transport's scheduler: a new event is decorated by its backend (from the registry c), stored in
// the event store d under the store's guard e, and the context's upload handed to the work
// scheduler a; f is its logger.
package com.google.android.datatransport.runtime.scheduling;

import com.google.android.datatransport.runtime.j;
import java.util.logging.Logger;

public final class a {
    public static final Logger f = Logger.getLogger("TransportRuntime");

    public final WorkScheduler a;
    public final com.google.android.datatransport.runtime.backends.e c;
    public final com.google.android.datatransport.runtime.scheduling.persistence.i d;
    public final com.google.android.datatransport.runtime.scheduling.persistence.i e;

    public a(WorkScheduler workScheduler, com.google.android.datatransport.runtime.backends.e backendRegistry,
            com.google.android.datatransport.runtime.scheduling.persistence.i eventStore,
            com.google.android.datatransport.runtime.scheduling.persistence.i guard) {
        this.a = workScheduler;
        this.c = backendRegistry;
        this.d = eventStore;
        this.e = guard;
    }

    /** Runs a context's upload (attempt number, whether to run even when one is already planned). */
    public interface WorkScheduler {
        void z(j transportContext, int attemptNumber, boolean force);
    }
}
