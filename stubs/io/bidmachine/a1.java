// Minified library name io.bidmachine.a1 (written by the cloudx part in the form the minified part
// uses): y(throwable) gives the throwable's stack trace as text, handing on to the Kotlin standard
// library. Only the member the in-build callers use.
package io.bidmachine;

public final class a1 {
    private a1() {}

    public static String y(Throwable throwable) {
        return kotlin.ExceptionsKt.stackTraceToString(throwable);
    }
}
