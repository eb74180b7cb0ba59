// Stand-in for the minified name androidx.compose.runtime.l1: a state holder whose value
// composition observes (the served MutableState).
package androidx.compose.runtime;

public interface l1<T> extends MutableState<T>, x3 {
}
