// Stand-in for the minified name com.google.android.exoplayer2.util.a, under which the code calls
// ExoPlayer's Assertions (state, argument and not-null checks); hands on to the served
// com.google.android.exoplayer2.util.Assertions.
package com.google.android.exoplayer2.util;

public final class a {
    private a() {
    }

    /** checkState: throws IllegalStateException when the expression is false. */
    public static void k(boolean expression) {
        Assertions.checkState(expression);
    }

    /** checkArgument: throws IllegalArgumentException when the expression is false. */
    public static void f(boolean expression) {
        Assertions.checkArgument(expression);
    }

    /** checkNotNull with a message: throws NullPointerException when the reference is null. */
    public static <T> T m(T reference, Object errorMessage) {
        return Assertions.checkNotNull(reference, errorMessage);
    }

    // r: a track was asked for after the tracks ended (logged; the caller hands out a dummy output).
    public static void r() {
        Log.w("ExoPlayer", "Extractor added new track after endTracks() was called");
    }

    public static void c(String sectionName) {
        TraceUtil.beginSection(sectionName);
    }

    public static void t() {
        TraceUtil.endSection();
    }

    /** An error logged with its throwable (the served Log). */
    public static void s(String message, Throwable throwable) {
        Log.e("ExoPlayer", message, throwable);
    }
}
