// Stand-in for the minified name com.tappx.ads.d7 (Tappx not served): an ad's components: e keeps
// the ad's view (weakly), b the runner its follow-up tasks go to (the main thread).
package com.tappx.ads;

import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;

public final class d7 {
    /** Runs a follow-up task. */
    public interface Runner {
        void a(Runnable task);
    }

    private final Runner runner;
    private WeakReference view;

    public d7() {
        Handler main = new Handler(Looper.getMainLooper());
        this.runner = main::post;
    }

    public static void e(d7 components, WeakReference view) {
        components.view = view;
    }

    public static Runner b(d7 components) {
        return components.runner;
    }
}
