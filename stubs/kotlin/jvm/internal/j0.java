// Stand-in for the minified name kotlin.jvm.internal.j0: a shared reference cell holding one
// boolean (a), as a lambda and its caller both read and write it.
package kotlin.jvm.internal;

public final class j0 implements java.io.Serializable {
    public boolean a;

    @Override
    public String toString() {
        return String.valueOf(a);
    }
}
