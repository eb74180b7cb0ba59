// Stand-in for the minified name com.tappx.ads.e5 (Tappx not served): a callback R8 merged from
// several (its kind b tells which): the MRAID controller's ad listener (D an ad event, v the ad
// hidden) and a SCAR ad's load listener. No ad network runs here: the events reach no further
// listener.
package com.tappx.ads;

import com.unity3d.scar.adapter.common.scarads.b;

public class e5 implements b {
    public final Object a;
    public final int b;

    public e5(Object owner, int kind) {
        this.a = owner;
        this.b = kind;
    }

    public void D(io.bidmachine.iab.b event) {
    }

    public void v() {
    }

    @Override
    public void onAdLoaded() {
    }
}
