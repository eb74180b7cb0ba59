/*
 * Declares a four-method contract over o values. The default b evaluates o at the time that s
 * reports for the same start, end and velocity.
 */
package androidx.compose.animation.core;

public interface b1 {
    default o b(o start, o end, o velocity) {
        return o(s(start, end, velocity), start, end, velocity);
    }

    boolean a();

    o o(long nanos, o start, o end, o velocity);

    long s(o start, o end, o velocity);

    o v(long nanos, o start, o end, o velocity);
}
