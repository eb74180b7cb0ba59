// Minified name com.google.android.exoplayer2.util.b0 of ExoPlayer 2 (the app's bundled, minified
// copy): the Util helpers its callers use, handing on to the served
// com.google.android.exoplayer2.util.Util.
package com.google.android.exoplayer2.util;

public final class b0 {
    /** The device's API level (Util.SDK_INT). */
    public static final int a_3 = Util.SDK_INT;

    private b0() {
    }

    /** Integer division rounded up. */
    public static int f(int numerator, int denominator) {
        return Util.ceilDivide(numerator, denominator);
    }

    /** value held within [min, max]. */
    public static long j(long value, long min, long max) {
        return Util.constrainValue(value, min, max);
    }

    /** Index of the last element not greater than value (inclusive), or -1 unless kept in bounds. */
    public static int e(long[] array, long value, boolean stayInBounds) {
        return Util.binarySearchFloor(array, value, true, stayInBounds);
    }

    /** Index of the first element greater than value, or the array's length unless kept in bounds. */
    public static int b(long[] array, long value, boolean stayInBounds) {
        return Util.binarySearchCeil(array, value, false, stayInBounds);
    }

    /** timestamp * multiplier / divisor without overflowing. */
    public static long R(long timestamp, long multiplier, int divisor) {
        return Util.scaleLargeTimestamp(timestamp, multiplier, divisor);
    }

    public static android.os.Handler m(@androidx.annotation.Nullable android.os.Handler.Callback callback) {
        return Util.createHandlerForCurrentLooper(callback);
    }

    public static long K(long timeUs) {
        return Util.usToMs(timeUs);
    }

    public static long W(long timeMs) {
        return Util.msToUs(timeMs);
    }
}
