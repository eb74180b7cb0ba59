// Stand-in for the minified name com.tappx.a.e (Tappx not served): the SDK's cache of entries by
// key (a), with the clock that gives the age limit's cutoff (b), the handler (c) its sweep (d) is
// posted on.
package com.tappx.a;

import android.os.Handler;
import android.os.Looper;

import com.tappx.ads.ce;

import java.util.HashMap;
import java.util.Map;

public final class e {
    /** Gives the time before which an entry has expired. */
    public interface Cutoff {
        long b();
    }

    private final Map<String, ce> entries = new HashMap<>();
    private final Cutoff cutoff;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable sweep;

    public e(Cutoff cutoff, Runnable sweep) {
        this.cutoff = cutoff;
        this.sweep = sweep;
    }

    public static Map<String, ce> a(e cache) {
        return cache.entries;
    }

    public static Cutoff b(e cache) {
        return cache.cutoff;
    }

    public static Handler c(e cache) {
        return cache.handler;
    }

    public static Runnable d(e cache) {
        return cache.sweep;
    }
}
