// Stand-in for the minified name com.google.android.exoplayer2.util.x: the pooled holder of a
// handler Message that com.google.android.exoplayer2.util.y hands out.
package com.google.android.exoplayer2.util;

import android.os.Message;

public final class x {
    public Message a;
}
