// Stand-in for the minified name kotlin.jvm.internal.m0: a shared reference cell holding one int
// (a), as a lambda and its caller both read and write it.
package kotlin.jvm.internal;

public final class m0 implements java.io.Serializable {
    public int a;

    @Override
    public String toString() {
        return String.valueOf(a);
    }
}
