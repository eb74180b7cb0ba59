// Stand-in for the minified name com.google.android.datatransport.runtime.scheduling.persistence.c:
// the store of the transport's client health metrics (the event store i is one).
package com.google.android.datatransport.runtime.scheduling.persistence;

public interface c {
}
