// Stand-in for the minified name kotlin.h0: the no-value result that the code returns (h0.a).
package kotlin;

public final class h0 {
    public static final h0 a = new h0();

    private h0() {
    }

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
