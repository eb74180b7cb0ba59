// Stand-in for the minified name p.haeg.ads.o9 (AppHarbr's SDK internals are not in the tree): f is
// the item of its list whose click runs an action (AdClickListener's default branch, r9.a).
package p.haeg.ads;

public class o9 {
    public static class f {
    }
}
