// Stand-in for the minified name com.tappx.ads.e5 (Tappx not served): a callback R8 merged from
// several (its kind a tells which; b the object it serves, which the render
// view's tasks read as its ad controller): the MRAID controller's ad listener (D an ad event, v the ad
// hidden) and a SCAR ad's load listener. No ad network runs here: the events reach no further
// listener.
package com.tappx.ads;

import com.unity3d.scar.adapter.common.scarads.b;

public class e5 implements b {
    public final Object b;
    public final int a;

    public e5(Object owner, int kind) {
        this.b = owner;
        this.a = kind;
    }

    public void D(io.bidmachine.iab.b event) {
    }

    public void v() {
    }

    @Override
    public void onAdLoaded() {
    }
}
