// Stand-in for the minified name com.tappx.ads.ba (Tappx not served): a banner's refresh: a cancels
// the pending refresh, b loads the next ad.
package com.tappx.ads;

public final class ba {
    private final Runnable cancel;
    private final Runnable load;

    public ba(Runnable cancel, Runnable load) {
        this.cancel = cancel;
        this.load = load;
    }

    public static void a(ba banner) {
        banner.cancel.run();
    }

    public static void b(ba banner) {
        banner.load.run();
    }
}
