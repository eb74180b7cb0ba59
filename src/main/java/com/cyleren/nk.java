package com.cyleren;

/**
 * A small callback the SDK's merged code builds: b_3 the object it reports to and the kind of
 * callback it is (5: an ad adapter's load callback; an error listener; a countdown's listener; a
 * UDP probe's owner, whose collector e hands a reply to).
 */
public class nk implements com.unity3d.scar.adapter.common.scarads.b {
    public final Object b_3;
    public final int kind;

    public nk(Object b_3, int kind) {
        this.b_3 = b_3;
        this.kind = kind;
    }

    /**
     * Kind 5, the ad adapter's load callback (core.provider.m case 14): the loaded ad joins the
     * adapter's ads under its key, as JobFactory's load callback does for case 13.
     */
    @Override
    public void onAdLoaded() {
        if (kind == 5) {
            new com.tordato.countryradios.screens.reorderfavorites.JobFactory(b_3).onAdLoaded();
        }
    }

    /** The probe is over: its reply (if any) joins the collector's and the waiting test goes on. */
    public void e(Object reply) {
        if (b_3 instanceof tc) {
            tc collector = (tc) b_3;
            if (reply instanceof UdpReply) {
                synchronized (collector.g) {
                    collector.g.add((UdpReply) reply);
                }
            }
            collector.j.countDown();
        }
    }
}
