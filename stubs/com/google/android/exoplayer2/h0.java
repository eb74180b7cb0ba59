// Stand-in for the minified name com.google.android.exoplayer2.h0 (not in the served exoplayer-core):
// the delegate that ForegroundLifecycleCallbacks calls back with c() when the activity it watches
// resumes or is destroyed. Only that member is called.
package com.google.android.exoplayer2;

public interface h0 {
    void c();
}
