// Stand-in for the minified name com.google.android.datatransport.runtime.time.a: a clock (wall
// time or uptime, in ms).
package com.google.android.datatransport.runtime.time;

public interface a {
    long getTime();
}
