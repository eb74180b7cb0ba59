// Stand-in for the minified name kotlin.collections.h0: P(n) is the capacity a hash map is built
// with to hold n entries without growing (n / 0.75 + 1; small sizes keep n + 1, huge ones the max).
package kotlin.collections;

public final class h0 {
    private h0() {
    }

    public static int P(int expectedSize) {
        if (expectedSize < 0) {
            return expectedSize;
        }
        if (expectedSize < 3) {
            return expectedSize + 1;
        }
        if (expectedSize < (1 << 30)) {
            return (int) (expectedSize / 0.75f + 1.0f);
        }
        return Integer.MAX_VALUE;
    }
}
