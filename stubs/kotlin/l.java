// Stand-in for the minified name kotlin.l: a pair of values (a, b).
package kotlin;

public final class l<A, B> implements java.io.Serializable {
    public final A a;
    public final B b;

    public l(A first, B second) {
        this.a = first;
        this.b = second;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof l)) {
            return false;
        }
        l<?, ?> that = (l<?, ?>) other;
        return java.util.Objects.equals(a, that.a) && java.util.Objects.equals(b, that.b);
    }

    /**
     * Objects.hash gives 961 + 31·hash(a) + hash(b), unlike Kotlin's Pair, whose hash is
     * 31·hash(a) + hash(b).
     */
    @Override
    public int hashCode() {
        return java.util.Objects.hash(a, b);
    }

    @Override
    public String toString() {
        return "(" + a + ", " + b + ")";
    }
}
