// Stand-in for the minified name kotlin.coroutines.k: the key of a coroutine context element, the
// served CoroutineContext.Key.
package kotlin.coroutines;

public interface k extends CoroutineContext.Key<CoroutineContext.Element> {
}
