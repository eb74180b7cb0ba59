package com.cyleren;

/**
 * A small callback the SDK's merged code builds: b_3 the object it reports to and the kind of
 * callback it is (5: an ad adapter's load callback; an error listener; a countdown's listener; a
 * UDP probe's owner, whose collector e hands a reply to).
 */
public class nk {
    public final Object b_3;
    public final int kind;

    public nk(Object b_3, int kind) {
        this.b_3 = b_3;
        this.kind = kind;
    }

    /** The probe is over: its reply (if any) joins the collector's and the waiting test goes on. */
    public void e(Object reply) {
        if (b_3 instanceof tc) {
            tc collector = (tc) b_3;
            if (reply instanceof t7) {
                synchronized (collector.g) {
                    collector.g.add((t7) reply);
                }
            }
            collector.j.countDown();
        }
    }
}
