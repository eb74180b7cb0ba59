// Stand-in for the minified name kotlin.p_2: an outcome box (a is its value); p_2.a(outcome) is
// the exception of a failed outcome (a kotlin.o or a served Result failure), else null.
package kotlin;

public final class p_2 implements java.io.Serializable {
    public final Object value;

    public p_2(Object value) {
        this.value = value;
    }

    public static Throwable a(Object outcome) {
        if (outcome instanceof o) {
            return ((o) outcome).a;
        }
        if (outcome instanceof p_2) {
            return a(((p_2) outcome).value);
        }
        if (outcome instanceof Result.Failure) {
            return ((Result.Failure) outcome).exception;
        }
        return null;
    }
}
