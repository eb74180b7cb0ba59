// Stand-in for the minified name kotlin.y: an unsigned int boxed as a value (a), equal to another
// box of the same value; the ad SDKs' countdowns send their seconds in it.
package kotlin;

public final class y {
    public final int a;

    public y(int value) {
        this.a = value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof y && ((y) other).a == a;
    }

    @Override
    public int hashCode() {
        return a;
    }

    @Override
    public String toString() {
        return Integer.toUnsignedString(a);
    }
}
