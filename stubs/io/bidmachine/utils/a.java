// Stand-in (the ad SDK is not served) for the minified name io.bidmachine.utils.a: an ad error, its
// code and message, and the kind it refines (a_3; null for a kind itself). p: an ad network's load
// failure, q: a failure to show, f: no response to an ad request; c(message): an internal error, e(message, cause) one with its cause.
package io.bidmachine.utils;

public class a {
    public static final int INTERNAL = 0;

    public static final a p = new a(100, "Ad network failed to load");
    public static final a q = new a(107, "Ad failed to show");
    /** An ad request the server gave no response to. */
    public static final a f = new a(INTERNAL, "No ad response");

    public final a a_3;
    public final int b;
    public final String message;
    public final Throwable cause;
    /** The code (a), description (b_3) and the error it was caused by (d_3), as SDK events report them. */
    public final int a;
    public final String b_3;
    public a d_3;

    public a(int code, String message) {
        this(null, code, message, null);
    }

    public a(a kind, int code, String message) {
        this(kind, code, message, null);
    }

    protected a(a kind, int code, String message, Throwable cause) {
        this.a_3 = kind;
        this.b = code;
        this.message = message;
        this.cause = cause;
        this.a = code;
        this.b_3 = message;
    }

    public static a c(String message) {
        return new a(null, INTERNAL, message, null);
    }

    public static a e(String message, Throwable cause) {
        return new a(null, INTERNAL, message, cause);
    }

    @Override
    public String toString() {
        return (a_3 != null ? a_3.message + ": " : "") + "(" + b + ") " + message;
    }
}
