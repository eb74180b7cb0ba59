// Stand-in for the minified name io.bidmachine.iab.b (BidMachine not served): an ad's event or
// failure as the MRAID/VAST views report it: a its code, b its message.
package io.bidmachine.iab;

public final class b {
    public final int a;
    public final String b;

    public b(int code, String message) {
        this.a = code;
        this.b = message;
    }

    /** A failure the view raises itself, with no network code of its own. */
    public static b a(String message) {
        return new b(0, message);
    }

    @Override
    public String toString() {
        return a + ": " + b;
    }
}
