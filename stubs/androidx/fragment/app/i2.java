// Stand-in for the minified name androidx.fragment.app.i2: an operation on a fragment's view in a
// container (c the fragment).
package androidx.fragment.app;

public class i2 {
    public final Fragment c;

    public i2(Fragment fragment) {
        this.c = fragment;
    }
}
