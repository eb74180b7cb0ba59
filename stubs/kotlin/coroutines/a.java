// Stand-in for the minified name kotlin.coroutines.a: the base of a context element stored under a
// key, handing on to the served AbstractCoroutineContextElement. A minified key that names a served
// key (kotlinx.coroutines.a0.a, the exception handler key) is replaced by it, so the coroutines find
// the app's handlers.
package kotlin.coroutines;

import java.util.function.Supplier;

public abstract class a extends AbstractCoroutineContextElement {
    public a(CoroutineContext.Key<?> key) {
        super(key instanceof Supplier ? (CoroutineContext.Key<?>) ((Supplier<?>) key).get() : key);
    }
}
