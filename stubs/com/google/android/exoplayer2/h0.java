// Stand-in for the minified name com.google.android.exoplayer2.h0: what a
// ForegroundLifecycleCallbacks that watches one activity (its mode 1) tells when that activity goes
// away: c().
package com.google.android.exoplayer2;

public interface h0 {
    void c();
}
