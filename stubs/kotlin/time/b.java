// Stand-in for the minified name kotlin.time.b: the duration class, reached through its companion
// and built from a raw value (a).
package kotlin.time;

public final class b {
    public static final a Companion = new a();

    public final long a;

    public b(long rawValue) {
        this.a = rawValue;
    }
}
