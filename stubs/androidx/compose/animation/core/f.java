// Stand-in for the minified name androidx.compose.animation.core.f: the helpers for enums that the
// code keeps as ints (1 for the first constant, 2 for the next, ...): f(value) is the constant's
// ordinal, g(count) the values of an enum with that many constants, in order.
package androidx.compose.animation.core;

public final class f {
    private f() {
    }

    public static int f(int value) {
        return value - 1;
    }

    public static int[] g(int count) {
        int[] values = new int[count];
        for (int index = 0; index < count; index++) {
            values[index] = index + 1;
        }
        return values;
    }

    /** One step of a data class hashCode: (accumulated + hash of value) * multiplier. */
    public static int c(float value, int accumulated, int multiplier) {
        return (accumulated + Float.hashCode(value)) * multiplier;
    }
}
