// Minified ExoPlayer 2 name com.google.android.exoplayer2.b1 (a media source holder of the playlist):
// b its uid, c the ids of its active media periods, d the index of its first window in the playlist.
package com.google.android.exoplayer2;

import java.util.ArrayList;
import java.util.List;

public class b1 {
    public final Object b = new Object();
    public final List<Object> c = new ArrayList<>();
    public int d;
}
