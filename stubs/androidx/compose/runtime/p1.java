// Stand-in for the minified name androidx.compose.runtime.p1: a composition local (the served
// ProvidableCompositionLocal), read through u.j.
package androidx.compose.runtime;

public class p1 {
    public final CompositionLocal<Object> local;

    public p1(CompositionLocal<Object> local) {
        this.local = local;
    }
}
