// Stand-in for the minified name kotlin.coroutines.l: a coroutine context, handing on to the served
// CoroutineContext (kotlinx.coroutines.CoroutineContextRef wraps a served one under this name).
package kotlin.coroutines;

public interface l extends CoroutineContext {
}
