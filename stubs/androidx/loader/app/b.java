// Stand-in for the minified name androidx.loader.app.b: the mini player's dependency provider (id 11)
// hands out a new one made with its kind; nothing reads more of it than the kind it was made with.
package androidx.loader.app;

public final class b {
    public final int kind;

    public b(int kind) {
        this.kind = kind;
    }
}
