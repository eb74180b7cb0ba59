// Stand-in for the minified name androidx.media3.container.g (media3 is not served here; the app's
// R8 gave the name to the base of its constant sets, e.g. DefaultContainerSpec, Brand9, SyncStep):
// a constant's number (a) within its set of b, and the key it is stored under (b_3: the set's name
// and the number).
package androidx.media3.container;

public abstract class g {
    public final int a;
    public final int b;
    public final String b_3;

    protected g(int a, int b) {
        this.a = a;
        this.b = b;
        this.b_3 = getClass().getSimpleName() + "_" + a;
    }
}
