// Minified media3 name androidx.media3.exoplayer.util.d (the SNTP time holder, media3 not served):
// the locks (a, b), whether the time is known (c) and the offset of the device's elapsed time
// from the wall clock (d). a() resolves the offset; with no time server reachable here it is the
// device's own wall clock.
package androidx.media3.exoplayer.util;

import android.os.SystemClock;

public final class d {
    public static final Object a = new Object();
    public static final Object b = new Object();
    public static boolean c;
    public static long d;

    private d() {
    }

    public static long a() {
        return System.currentTimeMillis() - SystemClock.elapsedRealtime();
    }
}
