// Stand-in for the minified name com.google.android.datatransport.runtime.scheduling.persistence.g:
// a step of the event store over its database or one of its cursors (apply gives its result).
package com.google.android.datatransport.runtime.scheduling.persistence;

public interface g {
    Object apply(Object input);
}
