// Stand-in for the minified name kotlin.s: a value computed once on first use by its initializer,
// handing on to the served synchronized lazy.
package kotlin;

import kotlin.jvm.functions.Function0;

public final class s<T> implements Lazy<T>, java.io.Serializable {
    private final Lazy<T> lazy;

    public s(Function0<? extends T> initializer) {
        this.lazy = LazyKt.lazy(initializer);
    }

    @Override
    public T getValue() {
        return lazy.getValue();
    }

    @Override
    public boolean isInitialized() {
        return lazy.isInitialized();
    }

    @Override
    public String toString() {
        return lazy.toString();
    }
}
