// Minified holder androidx.compose.runtime.internal.b that the merged JobFactory and ResourceHolder
// build: five parts and the kind of the holder (15: the VIDEO job's network readers; 17: the SDK's
// legacy database migration). Only the members the callers read. A sets the holder's value for the
// calling thread (the recomposer's per-thread nesting level, reset after each pass).
package androidx.compose.runtime.internal;

public class b {
    public final Object b_3;
    public final Object c_3;
    public final Object d;
    public final Object e;
    public final Object f_3;
    public final int kind;
    private final ThreadLocal<Object> perThread = new ThreadLocal<>();

    public b(Object b_3, Object c_3, Object d, Object e, Object f_3, int kind) {
        this.b_3 = b_3;
        this.c_3 = c_3;
        this.d = d;
        this.e = e;
        this.f_3 = f_3;
        this.kind = kind;
    }

    public void A(Object value) {
        perThread.set(value);
    }
}
