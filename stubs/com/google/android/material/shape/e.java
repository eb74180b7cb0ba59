// Stand-in for the minified name com.google.android.material.shape.e: a class R8 merged from
// several roles. Written here: the banner style handle that AdManager builds (e(25)) and the
// banner managers hand to the networks' banner factories, the same class built over the ad
// preferences (PreferencesFactory), and n(), the time a banner stays before the next load.
package com.google.android.material.shape;

public final class e implements com.garlano.mytunerlib.api.gateway.EndpointProvider {
    /** The role the merged class was built for (25: the banner style of AdManager). */
    public final int kind;
    /** The object the role works on, when it was built over one. */
    public final Object owner;

    public e(int kind) {
        this.kind = kind;
        this.owner = null;
    }

    public e(Object owner) {
        this.kind = -1;
        this.owner = owner;
    }

    /** Milliseconds between two banner loads of a banner manager (one minute). */
    public static long n() {
        return 60_000L;
    }
}
