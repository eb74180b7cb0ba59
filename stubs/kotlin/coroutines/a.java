// Stand-in for the minified name kotlin.coroutines.a: the base of a context element stored under a
// key, handing on to the served AbstractCoroutineContextElement. The minified exception handler key
// (kotlinx.coroutines.a0.a) stands for the served CoroutineExceptionHandler key, so the coroutines
// find the app's handlers.
package kotlin.coroutines;

import kotlinx.coroutines.CoroutineExceptionHandler;

public abstract class a extends AbstractCoroutineContextElement {
    public a(CoroutineContext.Key<?> key) {
        super(key instanceof kotlinx.coroutines.a0 ? CoroutineExceptionHandler.Key : key);
    }
}
