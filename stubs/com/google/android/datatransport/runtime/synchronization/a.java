// Stand-in for the minified name com.google.android.datatransport.runtime.synchronization.a: work
// run under the transport store's guard (execute gives its result).
package com.google.android.datatransport.runtime.synchronization;

public interface a {
    Object execute();
}
