// Minified holder androidx.core.view.d as the measurement SDK's job factory builds it: one value it
// wraps (the source the config update reads).
package androidx.core.view;

public class d {
    public final Object a;

    public d(Object a) {
        this.a = a;
    }
}
