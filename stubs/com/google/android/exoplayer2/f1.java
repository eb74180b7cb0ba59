// Stand-in for the minified name com.google.android.exoplayer2.f1: the playback parameters that a
// media clock (util.l) reports and takes; its callers only pass it on.
package com.google.android.exoplayer2;

public final class f1 {
}
