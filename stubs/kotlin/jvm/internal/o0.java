// Stand-in for the minified name kotlin.jvm.internal.o0: a shared reference cell holding one object
// (a), as a lambda and its caller both read and write it.
package kotlin.jvm.internal;

public final class o0 implements java.io.Serializable {
    public Object a;

    @Override
    public String toString() {
        return String.valueOf(a);
    }
}
