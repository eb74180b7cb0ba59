// Minified holder androidx.core.view.a0 as the measurement SDK's job factory builds it: one value it
// wraps (the device property readers of the core job).
package androidx.core.view;

public class a0 {
    public final Object a;

    public a0(Object a) {
        this.a = a;
    }
}
