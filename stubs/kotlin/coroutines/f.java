// Stand-in for the minified name kotlin.coroutines.f: a continuation, handing on to the served
// Continuation.
package kotlin.coroutines;

public interface f<T> extends Continuation<T> {
}
