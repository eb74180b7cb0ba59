// Stand-in for the minified name com.google.common.base.b: Guava helpers R8 merged into one class,
// handing on to the served Guava: e checks an argument (Preconditions.checkArgument), o compares
// two possibly null values (Objects.equal), x upper-cases ASCII letters (Ascii.toUpperCase, as
// for an RTSP encoding name).
package com.google.common.base;

public final class b {
    private b() {
    }

    public static void e(boolean expression) {
        Preconditions.checkArgument(expression);
    }

    public static boolean o(Object first, Object second) {
        return Objects.equal(first, second);
    }

    public static String x(String text) {
        return Ascii.toUpperCase(text);
    }
}
