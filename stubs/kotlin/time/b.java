// Stand-in for the minified name kotlin.time.b: the duration class, of which only the companion is
// reached.
package kotlin.time;

public final class b {
    public static final a Companion = new a();

    private b() {
    }
}
