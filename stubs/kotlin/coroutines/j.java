// Stand-in for the minified name kotlin.coroutines.j: a coroutine context element, the served
// CoroutineContext.Element under the minified context type.
package kotlin.coroutines;

public interface j extends l, CoroutineContext.Element {
}
