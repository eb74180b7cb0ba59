// Stand-in for the minified name androidx.mediarouter.media.t0 (R8 merged it; no registry serves
// it): as BidMachine's RuleLayoutParams.applyRule reads it, one layout rule of an ad form: a, the
// kind of rule that picks the verb, and b, the id of the ad form it anchors to (empty: no anchor).
package androidx.mediarouter.media;

public final class t0 {
    public final int a;
    public final String b;

    public t0(int a, String b) {
        this.a = a;
        this.b = b;
    }
}
