// Stand-in (BidMachine's renderer not served) for the minified name
// io.bidmachine.rendering.internal.controller.d: an ad's phase controller as its phase listener
// reads it: a its log tag, c its cache type (a its name), d_3 the ad view's callback, f the ad's
// state, g the phases still loading. b drops a phase, c(error) reports a failure after the ad was
// shown, i ends the loading.
package io.bidmachine.rendering.internal.controller;

import com.garlano.mytunerlib.core.AdStateManager;
import com.tordato.countryradios.screens.favoritesrecents.AdViewCallback;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public class d {
    public final String a = "AdPhaseController";
    public final CacheType c;
    public final AdViewCallback d_3;
    public final AdStateManager f = new AdStateManager();
    public final Queue<z> g = new ConcurrentLinkedQueue<>();
    public io.bidmachine.rendering.model.h0 error;

    public d(CacheType cacheType, AdViewCallback callback) {
        this.c = cacheType;
        this.d_3 = callback;
    }

    public void b(z phase) {
        g.remove(phase);
    }

    public void c(io.bidmachine.rendering.model.h0 error) {
        this.error = error;
        com.bumptech.glide.d.e(a, "onAdFailAfterShow - %s", error);
    }

    public void i() {
        com.bumptech.glide.d.e(a, "loading finished (%s phases)", g.size());
    }

    /** A cache type, by its name (a). */
    public static final class CacheType {
        public final String a;

        public CacheType(String name) {
            this.a = name;
        }
    }
}
