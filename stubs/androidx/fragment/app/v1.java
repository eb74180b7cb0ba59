// Stand-in for the minified name androidx.fragment.app.v1: a the platform transition
// implementation (null: the served fragment library runs its own).
package androidx.fragment.app;

public final class v1 {
    public static a2 a;

    private v1() {
    }
}
