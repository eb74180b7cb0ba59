// Stand-in for the minified name com.google.android.datatransport.runtime.backends.e: the
// registry of the transport's backends; a(name) gives the backend of that name, or null.
package com.google.android.datatransport.runtime.backends;

public interface e {
    Object a(String name);
}
