// Stand-in for the minified name kotlin.o: a failed outcome holding its exception (a). kotlin.p_2.a
// reads it back.
package kotlin;

public final class o implements java.io.Serializable {
    public final Throwable a;

    public o(Throwable exception) {
        this.a = exception;
    }

    @Override
    public String toString() {
        return "Failure(" + a + ")";
    }
}
