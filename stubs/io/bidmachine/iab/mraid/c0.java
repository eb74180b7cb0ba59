// Stand-in (BidMachine not served) for the minified name io.bidmachine.iab.mraid.c0: an MRAID
// controller as its close-click listener reads it: o its measurer, n the ad's callback bridge; as
// its close task reads it (exoplayer2.upstream.v kind 27 and the countdown): i its ad view, j the
// container it is expanded in, H the orientation to restore, F its countdown indicator, v whether it
// closes by itself once the countdown is over after s seconds, q() its activity, n() closes it.
package io.bidmachine.iab.mraid;

public class c0 {
    public io.bidmachine.iab.measurer.a o;
    public com.tappx.ads.e5 n;
    public l i;
    public android.view.ViewGroup j;
    public Integer H;
    public io.bidmachine.iab.utils.u F;
    public boolean v;
    public float s;
    public android.app.Activity activity;

    public android.app.Activity q() {
        return activity;
    }

    public void n() {
        if (i != null) {
            i.setViewState(d0.HIDDEN);
        }
        if (n != null) {
            n.v();
        }
    }
}
