// Stand-in for the minified Compose name androidx.compose.runtime.n1: a mutable int box (the
// runtime's IntRef), a its value.
package androidx.compose.runtime;

public final class n1 {
    public int a;

    public n1(int value) {
        this.a = value;
    }
}
